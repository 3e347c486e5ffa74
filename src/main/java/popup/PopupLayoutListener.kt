/*
 * Callers pass the window manager and params to reposition the popup, report each new size, and
 * supply a Rect that the implementation fills with the allowed frame.
 */
package popup

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

/**
 * Places a popup's window: moves it, hears of its size, and finds the frame it may take.
 */
interface PopupLayoutListener {
    fun updateLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams)

    fun onSizeChanged(composeView: View, width: Int, height: Int)

    fun getVisibleFrame(composeView: View, outRect: Rect)
}
