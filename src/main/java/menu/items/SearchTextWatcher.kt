/*
 * Sends every edit of the search field, as the full current text, to the host menu screen's search
 * query; the before and after callbacks do nothing.
 */
package menu.items

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: MenuItemsFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val query = s.toString()
        fragment.menuPresenter?.setSearchQuery(query)
    }
}
