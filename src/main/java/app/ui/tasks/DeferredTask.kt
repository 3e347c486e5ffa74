package app.ui.tasks

import android.net.ConnectivityManager
import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

/**
 * Wraps various methods to execute in run() method. Based on the type of task,
 * we call a different method.
 */
class DeferredTask: Runnable {
    /**
     * Fixed by the constructor used: 0 for an upload attempt, 1 for the item callback.
     */
    val type: Int
    val target: Any?
    val data: Any?
    val index: Int
    val extra: Any?

    override fun run() {
        when(type) {
            else -> {
                val listener = target as MaterialDrawerSliderView
                val view = data as View?
                val item = extra as IDrawerItem<*>
                // Here index carries the item position; the slider's click listener is told of the
                // tap after the drawer has closed.
                listener.onDrawerItemClickListener?.invoke(view, item, index)
            }
        }
    }

    constructor(listener: MaterialDrawerSliderView, view: View?, item: IDrawerItem<*>, position: Int) {
        type = 1
        target = listener
        data = view
        extra = item
        index = position
    }
}
