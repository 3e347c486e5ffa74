/*
 * Receives a fetched signature and hands it to Braze for SDK authentication, using an empty
 * signature on failure or on a null result.
 */
package app.model

import android.app.Application
import api.ApiCallback
import com.braze.Braze
import org.openapitools.client.model.APIString

class SdkSignatureCallback(
    val application: Application
) : ApiCallback<Any?>() {
    override fun onFailure(e: Throwable) {
        Braze.getInstance(application).setSdkAuthenticationSignature("")
    }

    override fun onSuccess(result: Any?) {
        // A result that is not an APIString throws a ClassCastException here.
        val signatureResponse = result as APIString?
        val signature = signatureResponse?.value ?: ""

        Braze.getInstance(application).setSdkAuthenticationSignature(signature)
    }
}
