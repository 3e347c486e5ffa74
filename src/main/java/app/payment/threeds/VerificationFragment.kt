/*
 * Hosts the 3-D Secure challenge web view and carries out the presenter's commands: loading the
 * bank's ACS page, attaching the listener that reports the result, hiding the view, and popping
 * the back stack on success or failure. The binding is built by hand in onCreateView, and the
 * methods here that touch it assert it non-null, so they are valid only after the view has been
 * created. A VerificationPresenter is supplied through FragmentPresenterDelegate.
 */
package app.payment.threeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.checkout.CheckoutFragment
import app.checkout.cardentry.CardEntryFragment
import app.ui.binding.FragmentVerification3dsBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.checkout.CheckoutActivity2
import eu.livotov.labs.android.d3s.D3SView

class VerificationFragment: Fragment(), VerificationView {
    var binding: FragmentVerification3dsBinding? = null
    val presenter = FragmentPresenterDelegate<VerificationEvents, VerificationView>(this) {
        VerificationPresenter()
    }

    override fun showFailureScreen() {
        // Flag 0 pops back to the card entry screen while keeping that entry itself on the stack.
        fragmentManager?.popBackStack(CardEntryFragment::class.java.name, 0)
    }

    override fun loadAcsPage(id: String, url: String, creq: String) {
        // The creq path passes the request and the payment ID and leaves the other two arguments
        // null; loadAcsForm does the reverse with md and pareq.
        binding!!.d3sView.authorize(url, creq, null, null, id)
    }

    override fun loadAcsForm(id: String, url: String, md: String, pareq: String) {
        binding!!.d3sView.authorize(url, null, md, pareq, null)
    }

    override fun getCheckoutView(): CheckoutActivity2? {
        // The cast throws if the fragment is detached or hosted by any activity other than
        // CheckoutActivity.
        return (activity as CheckoutActivity).presenter
    }

    override fun showSuccessScreen() {
        fragmentManager?.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    override fun listenForAuthorization(id: String) {
        val listener = ChallengeWebListener(this, id)
        binding!!.d3sView.setAuthorizationListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_verification_3ds, container, false)
        val d3sView = ViewBindings.findChildViewById<D3SView>(root, R.id.d3s_view)
        // Throws with the resource name, so a layout lacking the d3s_view child fails at inflation
        // rather than later.
        if (d3sView == null) {
            val resourceName = root.resources.getResourceName(R.id.d3s_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws if the inflated root is not a RelativeLayout; the same layout fills two
        // of the binding's arguments.
        val layout = root as RelativeLayout
        val view = FragmentVerification3dsBinding(layout, d3sView, layout)
        binding = view
        return view.root
    }

    override fun hideWebView() {
        binding!!.container.visibility = View.GONE
    }
}
