/*
 * On dialog dismissal, re-applies the drawer badge to the activity's drawer slider, if it has one.
 */
package app.base

import android.content.DialogInterface

class DrawerDismissListener(private val activity: MvpActivity<*, *, *>)
    : DialogInterface.OnDismissListener
{
    override fun onDismiss(di: DialogInterface) {
        activity.drawerSlider?.let {
            activity.applyDrawerBadge(it)
        }
    }
}
