/*
 * Forwards a click to the fragment's presenter, if one is held: action 0 opens filters, and any
 * other value opens takeaways.
 */
package app.vendorsearch

import android.view.View

/**
 * Click listener for vendor list actions
 */
class VendorListClickListener(private val fragment: VendorListFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.presenterHolder.presenter?.openFilters()
            }
            else -> {
                fragment.presenterHolder.presenter?.openTakeaways()
            }
        }
    }
}
