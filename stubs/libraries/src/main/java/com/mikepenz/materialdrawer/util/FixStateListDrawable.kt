// Stand-in for MaterialDrawer's util.FixStateListDrawable (not served): a state list drawable whose states are
// tinted with the colour that its tint list gives for the current state, a drawer item's icon in all states.
package com.mikepenz.materialdrawer.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class FixStateListDrawable() : StateListDrawable() {
    /** The colours by state; null leaves the drawables untinted. */
    var tintList: ColorStateList? = null
        @JvmName("getStateTint") get
        @JvmName("setStateTint") set(value) {
            field = value
            onStateChange(state)
        }

    constructor(drawable: Drawable, color: ColorStateList?) : this() {
        addState(intArrayOf(), drawable)
        tintList = color
    }

    override fun onStateChange(states: IntArray): Boolean {
        tintList?.let { super.setColorFilter(it.getColorForState(states, it.defaultColor), PorterDuff.Mode.SRC_IN) }
        return super.onStateChange(states)
    }

    override fun isStateful(): Boolean = true
}
