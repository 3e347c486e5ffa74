/*
 * Builder.show does the swap once and returns a SkeletonScreen holding both the real view and the
 * skeleton now in its place. layoutResId and color are read only when show runs, so set them
 * first.
 */
package app.skeleton

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A loading placeholder: the view is swapped, in its parent and with its layout parameters, for a
 * skeleton layout whose shapes are drawn in one colour.
 */
class SkeletonScreen private constructor(val view: View, val skeleton: View) {

    class Builder(private val view: View) {
        /** The skeleton's layout. */
        var layoutResId = 0

        /** The colour the skeleton's shapes are tinted with. */
        var color = 0

        /** A view that has no parent is left in place and the skeleton is not shown. */
        fun show(): SkeletonScreen {
            val parent = view.parent as? ViewGroup
            // Inflated against the parent so layout params of the right type are made, but not
            // attached, since addView places it at the view's index below.
            val skeleton = LayoutInflater.from(view.context).inflate(layoutResId, parent, false)
            // Only direct children are tinted: e.g. a skeleton with three child shapes gets three
            // tints and nested views keep theirs, while a single-view skeleton is tinted itself.
            val shapes = if (skeleton is ViewGroup) (0 until skeleton.childCount).map { skeleton.getChildAt(it) } else listOf(skeleton)
            shapes.forEach { it.backgroundTintList = ColorStateList.valueOf(color) }
            if (parent != null) {
                val index = parent.indexOfChild(view)
                parent.removeView(view)
                // Same index and the view's own layout params, so the skeleton takes the view's
                // exact slot and size.
                parent.addView(skeleton, index, view.layoutParams)
            }
            return SkeletonScreen(view, skeleton)
        }
    }
}
