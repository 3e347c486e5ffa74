package app.contact

import androidx.lifecycle.o0_2
import mvp.BasePresenter
import org.openapitools.client.model.APICustomerSupportStatus
import org.openapitools.client.model.APIUser

/**
 * State comes out through the o0_2 getters, while submit, reload and startChat trigger work
 * without returning results.
 */
interface SupportViewModel : BasePresenter<SupportPresenter> {
    fun getSupportEnabled(): o0_2<Boolean>

    fun getUser(): o0_2<APIUser>

    fun getLoading(): o0_2<Boolean>

    fun getFormData(): o0_2<Map<String, String>>

    fun submit()

    fun reload()

    fun getStatus(): o0_2<APICustomerSupportStatus>

    fun getAvailable(): o0_2<Boolean>

    fun startChat()
}
