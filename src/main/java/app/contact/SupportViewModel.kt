package app.contact

import androidx.lifecycle.MutableLiveData
import mvp.BasePresenter
import org.openapitools.client.model.APICustomerSupportStatus
import org.openapitools.client.model.APIUser

/**
 * State comes out through the MutableLiveData properties, while submit, reload and startChat trigger work
 * without returning results.
 */
interface SupportViewModel : BasePresenter<SupportPresenter> {
    val supportEnabled: MutableLiveData<Boolean>

    val user: MutableLiveData<APIUser>

    val loading: MutableLiveData<Boolean>

    val formData: MutableLiveData<Map<String, String>>

    fun submit()

    fun reload()

    val status: MutableLiveData<APICustomerSupportStatus>

    val available: MutableLiveData<Boolean>

    fun startChat()
}
