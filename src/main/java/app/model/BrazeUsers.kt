/*
 * Links a Braze user to an app user id. It fetches a signature first and switches the Braze user
 * only when the current id differs.
 */
package app.model

import android.content.Context
import api.ApiCallback
import app.basket.BasketStore
import com.braze.Braze
import com.braze.BrazeUser
import org.openapitools.client.model.APIString

object BrazeUsers {

    object UserLinker {
        fun linkUser(context: Context, userId: String) {
            val braze = Braze.getInstance(context)
            val currentUser: BrazeUser? = braze.currentUser
            // A null current user counts as not linked, so the switch still goes ahead.
            val isAlreadyLinked = currentUser?.userId == userId

            if (!isAlreadyLinked) {
                val repository = BasketStore.repository
                // The fetched result becomes the signature passed with the user change, and both
                // outcomes end in changeUser.
                repository.fetchPrivacyPolicy(object : ApiCallback<Any?>() {
                    override fun onFailure(e: Throwable) {
                        // On failure the user is still switched, with an empty signature.
                        Braze.getInstance(context).changeUser(userId, "")
                    }

                    override fun onSuccess(result: Any?) {
                        val signatureResponse = result as APIString?
                        val signature = signatureResponse?.value ?: ""

                        currentUser?.userId

                        Braze.getInstance(context).changeUser(userId, signature)
                    }
                })
            }
        }
    }
}
