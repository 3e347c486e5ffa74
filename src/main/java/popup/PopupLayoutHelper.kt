/*
 * Pushes layout params to the window manager and reads the window's visible display frame, keeping
 * those two final. onSizeChanged is an empty hook that subclasses may override.
 */
package popup

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

/**
 * An implementation of [PopupLayoutListener].
 */
open class PopupLayoutHelper : PopupLayoutListener {

    final override fun updateLayout(
        windowManager: WindowManager,
        popupView: View,
        params: WindowManager.LayoutParams
    ) {
        windowManager.updateViewLayout(popupView, params)
    }

    override fun onSizeChanged(composeView: View, width: Int, height: Int) {
        // Do nothing.
    }

    final override fun getVisibleFrame(composeView: View, outRect: Rect) {
        composeView.getWindowVisibleDisplayFrame(outRect)
    }
}
