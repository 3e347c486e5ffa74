package app.vendorsearch.listeners

import mvp.BaseView
import com.jalnono.activities.vendorsearch.VendorSearchPresenter

/**
 * Interface describing the surface required by [VendorSearchPresenter] to communicate with the
 * vendor search screen.
 *
 * @see com.jalnono.activities.vendorsearch.VendorSearchActivity
 */
interface VendorSearchView : BaseView<VendorSearchPresenter> {
    /**
     * Updates the location status text.
     *
     * @param location User-facing location label.
     * @param hideSuffix Display flag for the status text.
     */
    fun setStatusText(location: String, hideSuffix: Boolean)

    /**
     * Requests that the connected view dismiss any visible software keyboard.
     */
    fun dismissKeyboard()

    /**
     * Signals the view to clear the current search query.
     */
    fun clearSearch()

    /**
     * Signals that location updates may begin.
     */
    fun startLocationUpdates()

    /**
     * Reads the search text currently displayed to the user.
     *
     * @return The current search string held by the view.
     */
    fun getSearchText(): String?

    /**
     * Makes sure the displayed postcode is visible.
     */
    fun showDisplayedPostcode()

    /**
     * Retrieves the number of items currently visible.
     *
     * @return The visible item count.
     */
    fun getVisibleCount(): Int
}
