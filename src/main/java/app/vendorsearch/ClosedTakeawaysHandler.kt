/*
 * Shows a count on the fragment's closed-takeaways view; the binding is forced, so it throws if
 * null.
 */
package app.vendorsearch

class ClosedTakeawaysHandler(private val fragment: VendorListFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val closedTakeaways = fragment.binding!!.closedTakeaways
        val count = it
        VendorListFragment.bindTakeawaysCount(closedTakeaways, count)
    }
}
