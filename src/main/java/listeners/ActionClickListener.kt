/*
 * Dispatches one button click on the numeric action: only 5 and 8 do anything, and every other
 * value is ignored. Both branches cast target to AnnouncementFragment and call requireActivity, so
 * the fragment must still be attached when the click arrives, or requireActivity throws.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import announcement.AnnouncementFragment

/**
 * One listener for the announcement's button: action picks the branch, and target must be the
 * type that branch casts to, or onClick throws ClassCastException.
 */
class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            5 -> {
                // Upgrade: the app's page in the store, or on the web when no store app is there.
                val activity = (target as AnnouncementFragment).requireActivity()
                val packageName = activity.packageName
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
            8 -> {
                // Continue: the service is available, so on to the app's first screen.
                val fragment = target as AnnouncementFragment
                val activity = fragment.requireActivity()
                // getLaunchIntentForPackage may give null; then nothing is started, but the
                // presenter is still finished on the next line.
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                    activity.startActivity(it)
                }
                fragment.presenter.finish()
            }
        }
    }
}
