/*
 * Dialog button handler chosen by kind. Kind 0 reads the text of the given TextInputEditText and
 * passes it to the target Consumer, and any other kind throws.
 */
package app.paymentmethods

import android.content.DialogInterface
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.functions.Consumer

class DialogActionListener(
        private val target: Any,
        private val kind: Int,
        private val argument: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, index: Int) {
        when (kind) {
            0 -> {
                // The clicked button index is ignored, and a target or argument of the wrong type
                // fails with ClassCastException at click time.
                val c: Consumer<String> = target as Consumer<String>
                val editText: TextInputEditText = argument as TextInputEditText
                c.accept(editText.text.toString())
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

}
