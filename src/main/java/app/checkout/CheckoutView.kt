package app.checkout

import androidx.lifecycle.LiveData
import mvp.BasePresenter
import org.openapitools.client.model.APIAddress

/**
 * Observable checkout state is exposed as LiveData, plus UI actions. The error message and
 * selected address may be null.
 */
interface CheckoutView : BasePresenter<Any> {
    fun getErrorMessage(): LiveData<String?>
    fun getIsSubmitEnabled(): LiveData<Boolean>
    fun getEmailLiveData(): LiveData<String>
    fun getNameLiveData(): LiveData<String>
    fun getCountryLiveData(): LiveData<String>
    fun getSelectedAddress(): LiveData<APIAddress?>
    fun getIsEmailValid(): LiveData<Boolean>
    fun getIsVisible(): LiveData<Boolean>
    fun getIsValidLiveData(): LiveData<Boolean>
    fun getIsProcessing(): LiveData<Boolean>
    fun getIsLoading(): LiveData<Boolean>
    fun showAddressSelection()
    /**
     * ToggleClickListener passes the consent checkbox's checked state here.
     */
    fun setTermsChecked(b: Boolean)
    fun openPrivacyPolicy()
    fun showTermsDialog()
    fun openVendorPage()
    fun hideKeyboard()
}
