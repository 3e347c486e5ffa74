package app.vendorsearch.listeners

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.google.android.gms.internal.measurement.PostcodeFormatter
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import app.util.CommonUtils.setIfChanged

/**
 * Formats location text with optional labels and triggers postcode display once available.
 *
 * @property activity Activity providing presenter state and text utilities.
 */
class LocationLabelFormatter(
    private val activity: VendorSearchActivity
) : (String?) -> Unit {

    /**
     * Builds the location string for display, applying styled labels and postcode actions as needed.
     *
     * @param location Raw location string to display.
     */
    override fun invoke(location: String?) {
        val text = SpannableStringBuilder()
        // A null or empty result from PostcodeFormatter.format takes the else branch and clears the
        // status text.
        val postcode = PostcodeFormatter.format(location)
        if (postcode != null && postcode.isNotEmpty()) {
            text.apply {
                // List visibility wins over search enabled; if neither is true, the bare postcode
                // is shown without a label.
                if (activity.presenter?.isListVisible()?.value == true) {
                    append("Current Location")
                    // The span covers only the label because the suffix is appended afterwards;
                    // "Current Location" styles exactly its first 16 characters.
                    setSpan(VendorSearchActivity.createBoldSpan(activity), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(" ($postcode)")
                } else if (activity.presenter?.isSearchEnabled()?.value == true) {
                    append("Last Location")
                    setSpan(VendorSearchActivity.createBoldSpan(activity), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append(" ($postcode)")
                } else {
                    append(postcode)
                }
            }
            activity.applySearchText(
                text,
                false,
                PostcodeDisplayAction(activity, postcode)
            )
        } else {
            activity.setStatusText("", true)
            // An empty result also resets the permission flag to false.
            activity.presenter?.isPermissionGranted()?.setIfChanged(false)
        }
    }
}
