package app.vendorsearch.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jalnono.activities.vendorsearch.VendorSearchActivity

/**
 * Listener that passes the search text on when the user submits it through the keyboard.
 *
 * @see TextView.OnEditorActionListener
 */
class SearchEditorActionListener(
    val activity: VendorSearchActivity
) : TextView.OnEditorActionListener {

    /**
     * On the "next" or "done" IME action, hands the current search text to the presenter.
     *
     * @param view The view that received the action.
     * @param actionId The identifier of the action invoked.
     * @param event The key event triggering the action, if any.
     * @return Always false so default behavior remains active.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only NEXT and DONE pass the text on; any other action, such as IME_ACTION_SEARCH, is
        // ignored.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            // binding!! throws if the binding is null, while a null presenter silently drops the
            // query.
            activity.presenter?.setSearchQuery(activity.binding!!.postcodeEntry.text.toString())
        }
        // Returning false leaves the action unconsumed, so the keyboard keeps its normal focus or
        // close behaviour.
        return false
    }
}
