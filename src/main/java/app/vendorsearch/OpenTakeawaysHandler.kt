/*
 * Shows a count on the fragment's open-takeaways view; the binding is forced, so it throws if
 * null.
 */
package app.vendorsearch

class OpenTakeawaysHandler(private val fragment: VendorListFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        val openTakeaways = fragment.binding!!.openTakeaways
        val count = it
        VendorListFragment.bindTakeawaysCount(openTakeaways, count)
    }
}
