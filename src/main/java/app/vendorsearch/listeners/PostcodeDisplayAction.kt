package app.vendorsearch.listeners

import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Shows a postcode in the location header.
 *
 * @property activity Reference to the enclosing [VendorSearchActivity].
 * @property postcode Postcode that should be displayed to the user.
 */
class PostcodeDisplayAction(
    val activity: VendorSearchActivity,
    val postcode: String
) : () -> Unit {

    /**
     * Shows the provided postcode and makes sure it is visible.
     */
    override fun invoke() {
        // Shows the postcode captured at construction, even if the location has changed since.
        activity.setStatusText(postcode, true)
        activity.showDisplayedPostcode()
    }
}
