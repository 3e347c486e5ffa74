/*
 * configureRecycler sets a fixed-size, top-to-bottom linear layout on a RecyclerView, and
 * setupTakeawaysRecycler applies it to the takeaways list with nested scrolling on.
 */
package app.model

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnono.R

fun ConstraintLayout.setupTakeawaysRecycler() {
    (findViewById<View>(R.id.takeaways_recycler_view) as RecyclerView).configureRecycler(true)
}



fun RecyclerView.configureRecycler(isNestedScrolling: Boolean) {
    setHasFixedSize(true)
    isNestedScrollingEnabled = isNestedScrolling
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}
