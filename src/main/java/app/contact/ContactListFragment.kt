/*
 * Inflates the contact options layout and makes its send-message view call refresh on the hosting
 * ContactActivity's screenPresenter.
 */
package app.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalnono.R
import com.jalnono.activities.contact.ContactActivity

/**
 * The contact screen's first content: the ways to reach support. Sending a message opens the
 * contact form through the screen's presenter.
 */
class ContactListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_contact_list, container, false)
        // The cast assumes the fragment sits in a ContactActivity; with any other host, or none,
        // the tap throws.
        view.findViewById<View>(R.id.contact_send_message).setOnClickListener {
            (activity as ContactActivity).screenPresenter.refresh()
        }
        return view
    }
}
