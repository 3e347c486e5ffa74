/*
 * Offers a vendor's number two ways in a list dialog. build stores the number and the cancel flag
 * in the arguments bundle, and onCreateDialog reads them back, so both outlive the fragment being
 * recreated. The first item dials through Honestly, and the second opens a text-message screen
 * addressed to the number; Cancel just closes.
 */
package app.order.reorder

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.jalnono.R

/**
 * Lets the user either call the vendor or send it a text message.
 */
class PhoneOrMessageDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null when build got a null number: the dialog then has no title, and neither item does
        // anything.
        val telephoneNumber = requireArguments().getString("telephoneNumber")
        // Set from the arguments on every creation; false stops back presses and outside taps from
        // closing the dialog.
        isCancelable = requireArguments().getBoolean("cancelable")
        val choices = arrayOf(getString(R.string.phone_vendor), getString(R.string.message_vendor))
        return AlertDialog.Builder(requireContext())
            .setTitle(telephoneNumber)
            .setItems(choices) { _, which ->
                if (which == 0) {
                    // Index 0 follows the order of choices; Honestly itself ignores a blank
                    // number.
                    Honestly.startPhoneCallIntent(requireContext(), telephoneNumber)
                } else if (!telephoneNumber.isNullOrBlank()) {
                    // SENDTO with smsto: opens a messaging app addressed to the number; nothing is
                    // sent until the user sends it.
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(telephoneNumber))))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        /**
         * Use this rather than the constructor, so the arguments are in place before the fragment
         * is shown.
         */
        fun build(telephoneNumber: String?, cancelable: Boolean): PhoneOrMessageDialogFragment {
            val fragment = PhoneOrMessageDialogFragment()
            val arguments = Bundle()
            arguments.putString("telephoneNumber", telephoneNumber)
            arguments.putBoolean("cancelable", cancelable)
            fragment.arguments = arguments
            return fragment
        }
    }
}
