/*
 * Attaches the given install id, possibly null, as Branch request metadata under the
 * $braze_install_id key.
 */
package app.model

import android.app.Application
import io.branch.referral.Branch

class BrazeInitialiser (
    private val application: Application,
    private val installId: String?,
) {
    fun initialise() {
        Branch.getAutoInstance(application).setRequestMetadata("\$braze_install_id", installId)
    }
}
