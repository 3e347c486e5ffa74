/*
 * Infers soft keyboard visibility from layout passes and reports each change of visibility once to
 * a callback.
 */
package app.model

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.roundToInt

class KeyboardVisibilityListener(
    val view: View?,
    val onVisibilityChanged: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    var keyboardVisible = false
    override fun onGlobalLayout() {
        view?.let {
            // The height taken by the keyboard is the gap between the root view's height and this
            // view's height.
            val heightDifference = it.rootView.height - it.height
            // 200dp is converted to pixels, so on a 2.0 density screen a gap over 400px counts as
            // visible.
            val keyboardHeightThreshold = (
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 200F, it.resources.displayMetrics
                )
            ).roundToInt()
            val isVisible = heightDifference > keyboardHeightThreshold
            // Only transitions are reported, and a null view means nothing is checked.
            if (keyboardVisible != isVisible) {
                onVisibilityChanged.invoke(isVisible)
                keyboardVisible = isVisible
            }
        }
    }
}
