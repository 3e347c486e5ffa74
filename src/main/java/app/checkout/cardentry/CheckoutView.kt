/*
 * Contract of the counterpart to CheckoutPresenterView, exposing checkout results as LiveData and
 * reacting to card-entry and address events.
 */
package app.checkout.cardentry

import androidx.lifecycle.LiveData
import mvp.BasePresenter
import app.mvp.LifecycleView
import androidx.lifecycle.MutableLiveData
import org.openapitools.client.model.APIAddress
import com.stripe.android.model.PaymentMethodCreateParams

interface CheckoutView : BasePresenter<CheckoutPresenterView>, LifecycleView {
    /**
     * Nullable, so observers must handle the state where no card parameters are held.
     */
    val checkoutState: MutableLiveData<PaymentMethodCreateParams?>
    val errorMessage: MutableLiveData<String>
    fun finish()
    fun hideKeyboard()
    val selectedAddress: LiveData<APIAddress?>
    fun cardDetailsComplete(cardDetails: PaymentMethodCreateParams?)
    fun cardDetailsIncomplete()
    fun addNewBillingAddress()
    fun setSaveCard()
}
