/*
 * Click handler that ignores the clicked view and passes its fixed row position to the adapter's
 * shared clickListener.
 */
package addtoorder

import android.view.View

class OptionRowClickListener(private val adapter: OptionCategoryAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(_v: View) {
        adapter.clickListener.accept(position)
    }
}
