/*
 * Two address-row events for one listener; a selection may pass a null APIAddress, so implementers
 * must allow it.
 */
package app.mvp

import org.openapitools.client.model.APIAddress

/**
 * Told when an address row is picked or, where rows can be unticked, let go.
 */
interface LifecycleView {
    fun onAddressSelected(address: APIAddress?)
    fun onAddressDeselected()
}
