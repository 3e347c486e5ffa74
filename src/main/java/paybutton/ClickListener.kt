/*
 * Adapts a no-argument lambda to a View click listener, ignoring the view.
 */
package paybutton

import android.view.View

/**
 * Generic click listener
 */
class ClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}
