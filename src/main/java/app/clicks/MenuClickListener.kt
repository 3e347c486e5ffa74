/*
 * Dispatches a click by kind. Kind 0 re-fires a short news card view's own click, and kind 1
 * passes the menu item in payload to the MenuItemAdapter listener, skipping the call when no
 * listener is set. Any other kind throws IllegalArgumentException.
 */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braze.ui.widget.ShortNewsCardView
import menu.items.MenuItemAdapter
import org.openapitools.client.model.APIMenuItem

class MenuClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The card view's own click listener (set in onSetCard) handles the card's click.
            0 -> (owner as ShortNewsCardView).callOnClick()
            1 -> {
                val adapter = owner as MenuItemAdapter
                val item = payload as APIMenuItem
                adapter.listener?.onItemSelected(item)
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
