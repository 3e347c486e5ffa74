/*
 * Hosts the payment-method list inside the checkout activity. onCreateView inflates the binding
 * and sets up a vertical RecyclerView with fixed size and nested scrolling turned off. The
 * presenter, created through a delegate, later calls showPaymentMethods, which builds a fresh
 * adapter with the presenter as its tap callback. The fragment also hands the presenter the
 * activity's CheckoutPresenter and pops the back stack to the checkout screen.
 */
package app.checkout.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CheckoutFragment
import app.contract.PaymentMethodCallback
import app.databinding.PaymentMethodsBinding
import app.ui.presenter.FragmentPresenterDelegate
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.checkout.CheckoutPresenter
import org.openapitools.client.model.APIPaymentMethod

class PaymentMethodsFragment : Fragment(), PaymentMethodsView {
    private var binding: PaymentMethodsBinding? = null

    override fun getCheckout(): CheckoutPresenter {
        // Requires the hosting activity to be a CheckoutActivity; the cast fails otherwise.
        return (activity as CheckoutActivity).presenter
    }

    override fun showPaymentMethods(paymentMethods: ArrayList<APIPaymentMethod>) {
        // Must run after onCreateView, because binding is set only there and is dereferenced with
        // !!.
        val adapter = PaymentMethodAdapter(paymentMethods, presenter.presenter as PaymentMethodCallback?)
        val recyclerView = binding!!.recyclerView
        // A later call replaces the existing adapter through swapAdapter; the first call installs
        // one with setAdapter.
        if (recyclerView.getAdapter() != null) {
            recyclerView.swapAdapter(adapter, false)
        } else {
            recyclerView.setAdapter(adapter)
        }
    }

    private var presenter = FragmentPresenterDelegate<PaymentMethodsPresenter, PaymentMethodsView>(this) { PaymentMethodsPresenter() }

    override fun goBack() {
        // popBackStack with flags 0 removes the entries above the one named after CheckoutFragment
        // and keeps that entry. If there is no fragment manager, nothing happens.
        fragmentManager?.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentMethodsBinding.inflate(inflater, container)
        val rootView = binding!!.getRoot()
        val recyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView

        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)

        val linearLayoutManager = LinearLayoutManager(rootView.context)

        recyclerView.setLayoutManager(linearLayoutManager)

        return rootView
    }

}
