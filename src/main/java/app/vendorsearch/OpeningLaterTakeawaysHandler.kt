/*
 * Shows a count on the fragment's opening-later-takeaways view; the binding is forced, so it
 * throws if null.
 */
package app.vendorsearch

class OpeningLaterTakeawaysHandler(private val fragment: VendorListFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        val openingLaterTakeaways = fragment.binding!!.openingLaterTakeaways
        val count = it
        VendorListFragment.bindTakeawaysCount(openingLaterTakeaways, count)
    }
}
