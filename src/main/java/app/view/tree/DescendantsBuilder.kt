package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 * Depth-first and pre-order: each child is yielded before its own descendants.
 */
fun ViewGroup.descendants(): Sequence<View> = sequence {
    for (idx in 0 until childCount) {
        val child = getChildAt(idx)
        yield(child)
        if (child is ViewGroup) {
            // Recursion in sequences:
            yieldAll(child.descendants())
            // We call generator function inside of itself
        }
    }
}
