package app.view.tree

import android.view.View
import android.view.ViewGroup

// The view itself first, then every view below it
val View.allViews: Sequence<View> get()
{
    val root = this
    return sequence {
        yield(root)
        // A plain View has no children, so only itself is yielded.
        if (root is ViewGroup)
            yieldAll(root.descendants())
    }
}
