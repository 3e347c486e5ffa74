/*
 * Declares the LiveData the checkout screen observes, covering errors, submit state, contact and
 * address fields, validity, processing and loading, plus actions such as the terms dialog, address
 * selection and keyboard hiding.
 */
package app.checkout

import androidx.lifecycle.LiveData
import mvp.BasePresenter
import org.openapitools.client.model.APIAddress

interface CheckoutView : BasePresenter<Any> {
    val errorMessage: LiveData<String>
    val isSubmitEnabled: LiveData<Boolean>
    val emailLiveData: LiveData<String>
    val nameLiveData: LiveData<String>
    val countryLiveData: LiveData<String>
    val selectedAddress: LiveData<APIAddress?>
    val isEmailValid: LiveData<Boolean>
    val isVisible: LiveData<Boolean>
    val isValidLiveData: LiveData<Boolean>
    val isProcessing: LiveData<Boolean>
    val isLoading: LiveData<Boolean>
    fun showAddressSelection()
    /**
     * The click listeners pass the save-card checkbox's checked state here.
     */
    fun setTermsChecked(b: Boolean)
    fun openPrivacyPolicy()
    fun showTermsDialog()
    fun openVendorPage()
    fun hideKeyboard()
}
