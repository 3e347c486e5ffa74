// Stand-in for MaterialDrawer's holder.ImageHolder (not served): a drawer item's icon, as a drawable resource
// (-1: none), put into an ImageView that is hidden when there is no icon.
package com.mikepenz.materialdrawer.holder

import android.view.View
import android.widget.ImageView

class ImageHolder() {
    var iconRes: Int = -1

    constructor(iconRes: Int) : this() {
        this.iconRes = iconRes
    }

    /** Shows the icon and returns true, or hides the view and returns false when there is none. */
    fun applyTo(imageView: ImageView): Boolean {
        if (iconRes == -1) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
            return false
        }
        imageView.setImageResource(iconRes)
        imageView.visibility = View.VISIBLE
        return true
    }
}
