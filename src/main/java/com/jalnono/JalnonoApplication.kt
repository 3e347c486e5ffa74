/*
 * Sets up process-wide services when the app process starts. It publishes the Application
 * instance, gives BasketStore a repository, and configures Braze so that its current user follows
 * the active basket's customer. Slow initialisers run on the IO dispatcher in GlobalScope and are
 * not awaited, so onCreate returns before they finish. From API 26 it creates two channel groups
 * and seven notification channels and deletes every other channel the app has. Last, it sets
 * Stripe's publishable key and refreshes fraud detection data.
 */
package com.jalnono

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.CollectionReadyChannel
import androidx.core.app.VendorOfferChannel
import androidx.lifecycle.ProcessLifecycleOwner
import app.basket.BasketStore
import channel.ChannelSettings
import channel.GroupSupport
import channel.OrderChannel
import channel.ReviewChannel
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.stripe.android.DefaultFraudDetectionDataRepository
import com.stripe.android.PaymentConfiguration
import app.model.AppLifecycleObserver
import app.model.ApproovInitialiser
import app.model.BrazeInitialiser
import app.model.Constants
import notification.ChannelRegistrar
import notification.DeliveryChannel
import notification.OrderChannelGroup
import notification.PromotionChannel
import notification.PromotionChannelGroup
import app.repository.ApiRepository
import system.SystemChannel

class JalnonoApplication : Application() {

    companion object {
        /**
         * lateinit with a private setter means only this class assigns it, in onCreate; reading it
         * before Application.onCreate has run throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: JalnonoApplication
            private set
    }

    /**
     * Built on first access, which is the addObserver call in onCreate, and observes the whole
     * process lifecycle rather than a single activity.
     */
    private val lazyObserver by lazy { AppLifecycleObserver() }

    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(lazyObserver)
        instance = this

        BasketStore.repository =
            ApiRepository(getSharedPreferences(getString(R.string.prefs_key_file), MODE_PRIVATE))

        GlobalScope.launch(Dispatchers.IO) {
            ApproovInitialiser(this@JalnonoApplication).initialise()
        }

        // - Braze configuration - //
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey("YOUR_BRAZE_API_KEY")
            .setCustomEndpoint("sdk.fra-01.braze.eu") // EU region
            .setIsSdkAuthenticationEnabled(true)
            .setHandlePushDeepLinksAutomatically(true)
            .setSmallNotificationIcon(resources.getResourceEntryName(R.drawable.ic_logos_white_icon))
            .build()

        // Configuration is applied before the first Braze.getInstance call below, so the instance
        // used afterwards is built with these settings.
        Braze.configure(this, brazeConfig)
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))

        // A null basket or a basket without a customer id maps to an anonymous Braze user.
        // Otherwise the external id is WEB_CUSTOMER_PREFIX followed by the id, so customer 42
        // becomes that prefix plus "42".
        BasketStore.subscribeBasket { basket ->
            val braze = Braze.getInstance(this)

            if (basket == null || basket.customer?.id == null) {
                braze.requestImmediateDataFlush() // Flush pending data before switching to an anonymous user
                braze.changeUser(null) // Anonymous user
            } else {
                braze.changeUser("${Constants.WEB_CUSTOMER_PREFIX}${basket.customer?.id}")
            }
        }

        // - Braze authentication error handling - //
        val braze = Braze.getInstance(this)
        // On an authentication failure the initialiser is rerun with the active basket's customer
        // id, which may be null; with no active basket the failure is ignored.
        braze.subscribeToSdkAuthenticationFailures {
            BasketStore.activeBasket?.let { basket ->
                GlobalScope.launch(Dispatchers.IO) {
                    BrazeInitialiser(this@JalnonoApplication, basket.customer?.id).initialise()
                }
            }
        }

        // The device id is read here, before the coroutine starts, and is handed to the same
        // initialiser that the failure handler calls with a customer id.
        val deviceId = braze.deviceId
        GlobalScope.launch(Dispatchers.IO) {
            BrazeInitialiser(this@JalnonoApplication, deviceId).initialise()
        }

        // ----------- Notification Setup Code ----------- //
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels and groups exist only from API 26; on older devices nothing in this block runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // also returns the channel it was given, so each channel is still added to the list.
            // The first three channels are passed to ChannelRegistrar and the last four to
            // ChannelSettings.
            val notificationChannels = mutableListOf<NotificationChannel>().apply {
                OrderChannelGroup.prepare()
                add(OrderChannel.create().also { ChannelRegistrar.register(it) })
                OrderChannelGroup.prepare()
                add(ReviewChannel.create().also { ChannelRegistrar.register(it) })
                OrderChannelGroup.prepare()
                add(CollectionReadyChannel.create().also { ChannelRegistrar.register(it) })

                OrderChannelGroup.prepare()
                add(VendorOfferChannel.create().also { ChannelSettings.configure(it) })
                OrderChannelGroup.prepare()
                add(PromotionChannel.create().also { ChannelSettings.configure(it) })
                OrderChannelGroup.prepare()
                add(DeliveryChannel.create().also { ChannelSettings.configure(it) })
                OrderChannelGroup.prepare()
                add(SystemChannel.create().also { ChannelSettings.configure(it) })
            }

            // Channel groups
            val notificationChannelGroups = mutableListOf<NotificationChannelGroup>().apply {
                GroupSupport.prepare()
                add(OrderChannelGroup.create())
                GroupSupport.prepare()
                add(PromotionChannelGroup.create())
            }

            // These are the ids of the seven channels built above; any existing channel whose id
            // is not in this list is deleted below.
            val allowChannels = notificationChannels.map { it.id }

            // Create the groups
            notificationManager.createNotificationChannelGroups(notificationChannelGroups)
            // Create the channels
            notificationManager.createNotificationChannels(notificationChannels)

            // Remove any channels that we did not specifically create
            notificationManager.notificationChannels.filterNot {
                // This runs after the create calls, so a channel created above is never removed
                // here.
                allowChannels.contains(it.id)
            }.forEach { channel ->
                notificationManager.deleteNotificationChannel(channel.id)
            }
        }

        // ----------- Stripe Setup Code ----------- //
        PaymentConfiguration.instance = PaymentConfiguration("YOUR_STRIPE_PUBLISHABLE_KEY", null)

        // Writes the same publishable key into PaymentConfiguration's own preferences store and
        // clears the stored account id, so the store matches the instance set just above.
        PaymentConfiguration.Store(this)
            .preferences
            .edit()
            .putString(
                "key_publishable_key",
                "YOUR_STRIPE_PUBLISHABLE_KEY"
            )
            .putString("key_account_id", null)
            .apply()

        DefaultFraudDetectionDataRepository(this, Dispatchers.IO).refresh()
    }
}
