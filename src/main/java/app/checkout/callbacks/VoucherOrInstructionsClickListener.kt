/*
 * Passes the text input, as a string, to a consumer when the dialog button is clicked. Both kind
 * branches send the same text, so kind does not change the outcome.
 */
package app.checkout.callbacks

import android.content.DialogInterface
import android.widget.EditText
import io.reactivex.functions.Consumer

class VoucherOrInstructionsClickListener(
    private val callback: Consumer<in String>,
    private val input: EditText,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                callback.accept(input.text.toString())
            }
            else -> {
                callback.accept(input.text.toString())
            }
        }
    }
}
