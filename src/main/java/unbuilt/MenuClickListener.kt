// Not built (kept out of build/sources.txt): branches that the obfuscator merged into
// app.clicks.MenuClickListener and that no screen constructs: kind 2 selects a row of an adapter the
// app does not have (adapters.SelectableAdapter exists nowhere), and the former else branch is a
// library-internal copy of Stripe's payment-methods adapter click (Stripe is not served).
package app.clicks

import adapters.SelectableAdapter
import com.stripe.android.view.w_2

/**
 * Dispatches on kind and casts owner and payload to the types that kind expects, so a mismatched
 * pairing fails with a ClassCastException when the view is clicked, not when the listener is
 * built.
 */
class MenuClickListener(val owner: Any, val kind: Int, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val adapter = owner as SelectableAdapter
                // bindingAdapterPosition is read at click time, so it reflects moves made since
                // the holder was bound.
                val position = (payload as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position != adapter.selectedPosition) {
                    // Redraws the old selection first, skipping -1 (nothing selected), then the
                    // new row. onSelect runs only on a change.
                    if (adapter.selectedPosition != -1) adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.notifyItemChanged(position)
                    adapter.onSelect(position)
                }
                // Stored even when unchanged, so selectedPosition always ends equal to the tapped
                // row. Tapping row 3 while row 1 is selected redraws rows 1 and 3 and calls
                // onSelect(3).
                adapter.selectedPosition = position
            }
            else -> {
                val adapter = owner as w_2
                val holder = payload as RecyclerView.ViewHolder
                val position = (holder as w_2.b_2.d_2).bindingAdapterPosition
                // Finds the row whose b_5 matches the stored f so it can be redrawn when another
                // row is tapped.
                val current = adapter.e.indexOfFirst { it.b_5 == adapter.f }
                // Example: f matches row 0 and row 2 is tapped, so row 0 is redrawn and f takes
                // row 2's b_5.
                if (current != position) {
                    adapter.notifyItemChanged(current)
                    // getOrNull sets f to null if position lies outside e.
                    adapter.f = adapter.e.getOrNull(position)?.b_5
                }
                // The tapped row is redrawn and g is notified even when that row was already
                // selected.
                adapter.notifyItemChanged(position)
                // g receives a(position). A null g skips only this call, and the redraw above has
                // already happened.
                adapter.g?.c(adapter.a(position))
            }
        }
    }
}
