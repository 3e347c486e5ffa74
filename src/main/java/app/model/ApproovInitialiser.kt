/*
 * Starts the Approov SDK from the asset config and the repository's update config, then calls
 * setDataHashInToken with a fixed host string.
 */
package app.model

import android.app.Application
import android.util.Log
import app.basket.BasketStore
import com.ralrarex.approovsdk.Approov
import java.net.MalformedURLException

class ApproovInitialiser(
    private val application: Application
) {
    private val TAG = AssetsUtils::class.java.name

    fun initialise() {
        // Only IllegalArgumentException and MalformedURLException are caught and logged; an
        // IOException from reading the asset reaches the caller.
        try {
            val config = AssetsUtils.ApproovConfigReader.readInitialConfig(application.assets)
            val updateConfig = BasketStore.repository.approovUpdateConfig
            Approov.initialize(application.applicationContext, config, updateConfig, null)
            Approov.setDataHashInToken("api-core-public.example")
        } catch (e: IllegalArgumentException) {
            e.message?.let { Log.e(TAG, it) }
        } catch (e: MalformedURLException) {
            e.message?.let { Log.e(TAG, it) }
        }
    }
}
