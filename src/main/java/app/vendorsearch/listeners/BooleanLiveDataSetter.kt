package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity
import app.util.CommonUtils.setIfChanged

/**
 * Passes a boolean value on to the presenter's refreshing live data.
 *
 * @property activity Activity whose presenter hosts the live data.
 */
class BooleanLiveDataSetter(
    private val activity: VendorSearchActivity
) : (Boolean) -> Unit {

    /**
     * Sets the value on the refreshing live data provided by the presenter.
     *
     * @param p1 New boolean value to apply.
     */
    override fun invoke(p1: Boolean) {
        // A null presenter or live data drops the value without error.
        activity.presenter?.refreshingLiveData()?.setIfChanged(p1)
    }
}
