/*
 * Resolves splash screen attributes from the activity's theme, then switches the activity to the
 * theme named by postSplashScreenTheme if that attribute resolves.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue

import com.jalnono.R

open class SplashThemeHelper(val activity: Activity) {

    open fun applySplashTheme() {
        val theme = activity.theme
        val typedValue = TypedValue()

        theme.resolveAttribute(
            R.attr.windowSplashScreenBackground, typedValue, true
        )
        if (theme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon, typedValue, true
            )
        ) {
            theme.getDrawable(typedValue.resourceId)
        }

        theme.resolveAttribute(
            R.attr.splashScreenIconSize, typedValue, true
        )

        applyPostSplashTheme(theme, typedValue)
    }

    fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        // typedValue is shared with the earlier lookups and overwritten here; passing true follows
        // attribute references to the final resource.
        val postSplashTheme = theme.resolveAttribute(
            R.attr.postSplashScreenTheme, typedValue, true
        )

        if (postSplashTheme) {
            val themeId = typedValue.resourceId
            // A resolved value with resource id 0 names no theme, so setTheme is skipped.
            if (themeId != 0) {
                activity.setTheme(themeId)
            }
        }
    }
}
