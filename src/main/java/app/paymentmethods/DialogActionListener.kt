package app.paymentmethods

import android.content.DialogInterface
import cards.CardListDelegate
import com.google.android.material.textfield.TextInputEditText
import stripe.StripeConstants
import app.payment.h0_2
import io.reactivex.functions.Consumer

/**
 * kind 0 passes the edit text's contents to target. Any other kind removes argument from the card
 * list and then calls onRemove.
 */
class DialogActionListener(
        private val target: Any,
        private val kind: Int,
        private val argument: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, index: Int) {
        when (kind) {
            0 -> {
                val c: Consumer<String> = target as Consumer<String>
                val editText: TextInputEditText = argument as TextInputEditText
                c.accept(editText.text.toString())
            }
            else -> {
                val delegate: CardListDelegate = target as CardListDelegate
                val toDelete: h0_2 = argument as h0_2

                // The item is removed and the removal notified only when the adapter's b returns a
                // position for it.
                delegate.adapter.b(toDelete)?.let {
                    delegate.adapter.e.remove(toDelete)
                    delegate.adapter.notifyItemRemoved(it)
                }

                toDelete.b_5?.let {
                    val srVal: StripeConstants? = delegate.lastResult.getOrNull()
                    srVal?.let {
                        throw NullPointerException()
                    }
                }

                delegate.onRemove(toDelete)
            }
        }
    }

}
