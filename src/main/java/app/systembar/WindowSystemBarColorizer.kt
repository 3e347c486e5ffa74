/*
 * Applies system bar colours to an Android Window: each setter first requests light or dark bar
 * icons through the insets controller, then writes the bar colour, passing it through the supplied
 * transform when light icons were asked for but did not take effect.
 */
package app.systembar

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class WindowSystemBarColorizer(
    view: View,
    val window: Window?
) : SystemBarColorizer {

    /**
     * Null when window is null, in which case both setters do nothing.
     */
    val insetsController = window?.let { WindowInsetsControllerCompat(it, view) }

    override fun setNavigationBarColor(
        color: Color,
        iconsLight: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Must run before the check below, which reads this flag back.
        insetsController?.apply {
            isAppearanceLightNavigationBars = iconsLight
        }
        // isNavigationBarContrastEnforced exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforceContrast
        }
        window?.let {
            // Scrim the colour when light bars were requested but the system did not apply them
            val isLight = iconsLight &&
                            insetsController?.isAppearanceLightNavigationBars != true
            val shouldScrim = isLight
            val scrimmed = if (shouldScrim) transformColorForLightContent(color) else color
            // toArgb packs the possibly transformed Compose colour into the int the Window
            // expects.
            it.navigationBarColor = scrimmed.toArgb()
        }
    }

    override fun setStatusBarColor(
        color: Color,
        iconsLight: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        insetsController?.apply {
            isAppearanceLightStatusBars = iconsLight
        }
        window?.let {
            // Scrim the colour when light bars were requested but the system did not apply them
            val isLight = iconsLight &&
                            insetsController?.isAppearanceLightStatusBars != true
            val shouldScrim = isLight
            val scrimmed = if (shouldScrim) transformColorForLightContent(color) else color
            it.statusBarColor = scrimmed.toArgb()
        }
    }
}
