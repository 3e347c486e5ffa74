// Not built (kept out of build/sources.txt): a library-internal copy that the obfuscator merged into
// app.paymentmethods.DialogActionListener, for a library that is not served: the delete confirmation
// of Stripe's payment-methods list (the former else branch). No screen constructs it (the stored
// cards screen builds kind 0, the rename).
package app.paymentmethods

import cards.CardListDelegate
import stripe.StripeConstants
import app.payment.h0_2

/**
 * kind is never consulted, so every click takes the else branch. dialog and index are not read,
 * and argument must be a non-null h0_2.
 */
class DialogActionListener(
        private val target: Any,
        private val kind: Int,
        private val argument: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, index: Int) {
        when (kind) {
            else -> {
                val delegate: CardListDelegate = target as CardListDelegate
                val toDelete: h0_2 = argument as h0_2

                // The item is removed and the removal notified only when the adapter's b returns a
                // position for it.
                delegate.adapter.b(toDelete)?.let {
                    delegate.adapter.e.remove(toDelete)
                    // The item leaves e before notifyItemRemoved, so the adapter's data already
                    // lacks it when the removal is announced at position it.
                    delegate.adapter.notifyItemRemoved(it)
                }

                toDelete.b_5?.let {
                    val srVal: StripeConstants? = delegate.lastResult.getOrNull()
                    srVal?.let {
                        throw NullPointerException()
                    }
                }

                // onRemove runs even when b found no position and nothing was removed from the
                // list.
                delegate.onRemove(toDelete)
            }
        }
    }
}
