package app.checkout.cardentry

import androidx.lifecycle.LiveData
import mvp.BasePresenter
import mvp.LifecycleView
import org.openapitools.client.model.APIAddress
import app.payment.CheckoutState

/**
 * Checkout state is exposed as LiveData so observers get updates tied to the lifecycle.
 */
interface CheckoutView : BasePresenter<CheckoutPresenterView>, LifecycleView {
    fun getCheckoutState(): LiveData<CheckoutState>
    fun getErrorMessage(): LiveData<String?>
    fun finish()
    fun hideKeyboard()
    fun getSelectedAddress(): LiveData<APIAddress?>
}
