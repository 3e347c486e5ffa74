/*
 * Builds the contact form screen. It inflates the layout, requires every listed view to exist, and
 * wraps the input and status views in a binding. Text watchers on name, email and message add or
 * remove error strings in the presenter's formData map, and a formData observer copies them into
 * the input layouts. Observers on status, user, loading and available drive the status banner,
 * prefill the fields and set supportEnabled, whose changes call submit or reload. Every presenter
 * call is skipped while presenterHolder.presenter is null, and binding is only set once
 * onCreateView has run.
 */
package app.contact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import app.ui.binding.ContactBinding
import app.ui.presenter.FragmentPresenterDelegate
import app.screen.ScreenPresenter
import app.util.CommonUtils
import util.ViewFinder as ViewLookup

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalnono.R
import com.jalnono.activities.contact.ContactActivity

import org.openapitools.client.model.APISupportRequest

class ContactFragment : Fragment(), SupportPresenter {

    /**
     * Puts the text in one of the two status views and hides the other, so exactly one is visible
     * afterwards. In the ok branch the unavailable view keeps its old text.
     */
    fun showStatus(text: String, ok: Boolean) {
        if (ok) {
            binding!!.statusAvailable.text = text
            binding!!.statusAvailable.visibility = View.VISIBLE
            binding!!.statusUnavailable.visibility = View.GONE
        }
        else {
            binding!!.statusUnavailable.text = text
            binding!!.statusAvailable.visibility = View.GONE
            binding!!.statusUnavailable.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the three fields as they are at call time and does not consult the formData errors.
     * The subject is always the general enquiry value.
     */
    override fun getSupportRequest(): APISupportRequest {
        val supportRequest = APISupportRequest()
        supportRequest.name = binding!!.name.text.toString()
        supportRequest.email = binding!!.emailAddress.text.toString()
        supportRequest.message = binding!!.message.text.toString()
        supportRequest.subject = APISupportRequest.SubjectEnum.GENERAL_ENQUIRY
        return supportRequest
    }

    /**
     * Stays null until onCreateView assigns it. Every use goes through !!, so a call that arrives
     * before then throws.
     */
    var binding: ContactBinding? = null

    /**
     * Hands this fragment and a factory for ContactPresenterImpl to the delegate. The presenter
     * read through it can be null, and then each ?. chain below does nothing.
     */
    val presenterHolder = FragmentPresenterDelegate<SupportViewModel,SupportPresenter>(this) { ContactPresenterImpl() }

    /**
     * Read from the hosting activity on every access. A host of any other type, or a detached
     * fragment, makes the cast fail.
     */
    override val screenPresenter : ScreenPresenter
        get() = (activity as ContactActivity).screenPresenter

    override fun onSend() {
        // INVISIBLE keeps the form's space in the layout while hiding it. onClose makes it visible
        // again.
        binding!!.root.visibility = View.INVISIBLE
    }

    override fun onClose() {
        binding!!.root.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
    }

    companion object {
        const val defaultValue = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here. Its root must be a NestedScrollView because
        // of the cast when the binding is built.
        val view = inflater.inflate(R.layout.fragment_contact, container, false)

        // Fails when the inflated layout lacks a required view
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views whose result is discarded, such as the card, the disclaimer, the labels and the
        // status container, are still looked up. A layout lacking any of them then fails here,
        // with the resource name in the message.
        ViewLookup.findChild<CardView>(view, R.id.contact_card) ?: missing(R.id.contact_card)
        ViewLookup.findChild<TextView>(view, R.id.contact_disclaimer) ?: missing(R.id.contact_disclaimer)
        val emailAddress = ViewLookup.findChild<TextInputEditText>(view, R.id.contact_email_address)
            ?: missing(R.id.contact_email_address)
        ViewLookup.findChild<TextView>(view, R.id.contact_email_address_label)
            ?: missing(R.id.contact_email_address_label)
        val emailAddressLayout = ViewLookup.findChild<TextInputLayout>(view, R.id.contact_email_address_layout)
            ?: missing(R.id.contact_email_address_layout)
        val message = ViewLookup.findChild<TextInputEditText>(view, R.id.contact_message)
            ?: missing(R.id.contact_message)
        ViewLookup.findChild<TextView>(view, R.id.contact_message_label) ?: missing(R.id.contact_message_label)
        val messageLayout = ViewLookup.findChild<TextInputLayout>(view, R.id.contact_message_layout)
            ?: missing(R.id.contact_message_layout)
        val name = ViewLookup.findChild<TextInputEditText>(view, R.id.contact_name)
            ?: missing(R.id.contact_name)
        ViewLookup.findChild<TextView>(view, R.id.contact_name_label) ?: missing(R.id.contact_name_label)
        val nameLayout = ViewLookup.findChild<TextInputLayout>(view, R.id.contact_name_layout)
            ?: missing(R.id.contact_name_layout)
        ViewLookup.findChild<ConstraintLayout>(view, R.id.contact_status) ?: missing(R.id.contact_status)
        val statusAvailable = ViewLookup.findChild<TextView>(view, R.id.contact_status_available)
            ?: missing(R.id.contact_status_available)
        val statusUnavailable = ViewLookup.findChild<TextView>(view, R.id.contact_status_unavailable)
            ?: missing(R.id.contact_status_unavailable)

        // Throws ClassCastException if the layout's root is not a NestedScrollView.
        binding = ContactBinding(view as NestedScrollView,
                                 emailAddress,
                                 emailAddressLayout,
                                 message,
                                 messageLayout,
                                 name,
                                 nameLayout,
                                 statusAvailable,
                                 statusUnavailable)
        // Only onTextChanged does work. Empty text stores "Required" under contact_name, and any
        // other text removes that key. The map is copied and a new value assigned so that formData
        // observers see the change. While formData's value is null, null is written back, so no
        // entry appears.
        name.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val text = charSequence.toString()
                presenterHolder.presenter?.let {
                    it.formData?.let { data ->
                        if (text.isEmpty()) {
                            data.value = (data.value?.toMutableMap()?.apply { set("contact_name", "Required") })
                        }
                        else {
                            data.value = (data.value?.toMutableMap()?.apply { remove("contact_name") })
                        }
                    }
                }
            }
        })
        binding!!.emailAddress.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val text = charSequence.toString()
                presenterHolder.presenter?.let {
                    it.formData?.let { data ->
                        if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                            data.value = (data.value?.toMutableMap()?.apply { set("email_address", "Invalid email address") })
                        }
                        else {
                            data.value = (data.value?.toMutableMap()?.apply { remove("email_address") })
                        }
                    }
                }
            }
        })
        // Mirrors the name watcher, storing "Message required" under contact_message when the text
        // is empty.
        binding!!.message.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val text = charSequence.toString()
                presenterHolder.presenter?.let {
                    it.formData?.let { data ->
                        if (text.isEmpty()) {
                            data.value = (data.value?.toMutableMap()?.apply { set("contact_message", "Message required") })
                        }
                        else {
                            data.value = (data.value?.toMutableMap()?.apply { remove("contact_message") })
                        }
                    }
                }
            }
        })
        // Only available == true counts as available, so false and null both use the unavailable
        // view. For example, available true with responseTime "2h" shows "Status: Available (2h
        // response)". A null status shows "Status: Unknown" in the unavailable view.
        presenterHolder.presenter?.status?.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                val isAvailable = (status.available == true)
                val enabled = (isAvailable)

                if (enabled) {
                    showStatus("Status: Available (${status.responseTime} response)", true)
                }
                else {
                    showStatus("Status: Unavailable (${status.responseTime} response)", false)
                }
            }
            else {
                showStatus("Status: Unknown", false)
            }
        }
        // setText fires the watchers above, so a prefilled name and email also update the formData
        // errors.
        presenterHolder.presenter?.user?.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                val name = "${user.firstName} ${user.surname}"
                binding!!.name.setText(name)
                binding!!.emailAddress.setText(user.emailAddress)
            }
        }
        // While loading, the value is true. Otherwise it falls back to available, or false if that
        // is unset. Together with the next observer, this makes supportEnabled the result of
        // loading OR available. For example, loading false and available false give false.
        presenterHolder.presenter?.loading?.observe(viewLifecycleOwner) { isLoading ->
            val isEnabledAsBusy = if (!isLoading) presenterHolder.presenter?.available?.value ?: false else true

            presenterHolder.presenter?.supportEnabled?.let { supportEnabled ->
                CommonUtils.setIfChanged(supportEnabled, isEnabledAsBusy)
            }
        }
        // Mirror of the loading observer: true when available, otherwise the current loading
        // value, or false if that is unset.
        presenterHolder.presenter?.available?.observe(viewLifecycleOwner) { isAvailable ->
            val isEnabledAsOk = if (!isAvailable) presenterHolder.presenter?.loading?.value ?: false else true

            presenterHolder.presenter?.supportEnabled?.let { supportEnabled ->
                CommonUtils.setIfChanged(supportEnabled, isEnabledAsOk)
            }
        }
        // Each emitted value triggers one action: true calls submit and false calls reload.
        presenterHolder.presenter?.supportEnabled?.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled) {
                presenterHolder.presenter?.submit()
            }
            else {
                presenterHolder.presenter?.reload()
            }
        }
        // A key missing from the map yields null, which clears that layout's error. startChat runs
        // on every emission, including each watcher-driven update.
        presenterHolder.presenter?.formData?.observe(viewLifecycleOwner) { data ->
            val email = data["email_address"]
            binding!!.emailAddressLayout.error = email

            val name = data["contact_name"]
            binding!!.nameLayout.error = name

            val message = data["contact_message"]
            binding!!.messageLayout.error = message

            presenterHolder.presenter?.startChat()
        }
        // This is the inflated view, the same object passed to the binding.
        return binding!!.root
    }
}
