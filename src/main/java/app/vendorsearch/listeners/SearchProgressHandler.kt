package app.vendorsearch.listeners

import android.graphics.Color
import android.graphics.drawable.Animatable
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Responds to search progress changes by toggling animated compound drawables.
 *
 * @property activity Activity that hosts the search input UI elements.
 */
class SearchProgressHandler(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Starts or stops the compound drawable animation and adjusts field focus.
     *
     * @param inProgress True if a location fetch is active.
     */
    override fun invoke(inProgress: Boolean) {
        if (inProgress) {
            activity.setStatusText("Finding Location ...", false)
            // Index 0 of compoundDrawablesRelative is the start drawable; the cast throws if it is
            // null or not Animatable.
            activity.updateClearIconAlpha()
            (activity.binding!!.postcodeEntry.compoundDrawablesRelative[0] as Animatable).start()
            // Start and stop keep the drawable animation and the flash animator running together.
            activity.textFlashAnimator.start()
            activity.binding!!.postcodeEntry.clearFocus()
        } else {
            activity.updateClearIconAlpha()
            (activity.binding!!.postcodeEntry.compoundDrawablesRelative[0] as Animatable).stop()
            // After the flash stops, the text colour is forced back to white so no intermediate
            // colour remains.
            activity.textFlashAnimator.end()
            activity.binding!!.postcodeEntry.setTextColor(Color.WHITE)
            activity.binding!!.postcodeEntry.clearFocus()
        }
        // Runs for both states so search availability tracks the progress flag.
        VendorSearchActivity.updateSearchEnabled(activity)
    }
}
