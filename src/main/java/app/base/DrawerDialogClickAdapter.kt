/*
 * Dialog click listener chosen by kind: 0 treats the target as an activity and re-applies the
 * drawer badge when a drawer slider exists; any other kind confirms an optional JsResult.
 */
package app.base

import android.content.DialogInterface
import android.webkit.JsResult

class DrawerDialogClickAdapter(
    private val kind: Int,
    private val target: Any?
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as MvpActivity<*, *, *>
                activity.drawerSlider?.let {
                    activity.applyDrawerBadge(it)
                }
            }
            else -> (target as JsResult?)?.confirm()
        }
    }
}
