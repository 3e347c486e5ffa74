/*
 * Keeps session, device and cached data in SharedPreferences and turns each server call into an
 * RxJava chain against one lazily built ApiClient. getApiClient configures that client once with
 * the stored bearer token, a base URL, headers added to every request, certificate pins from
 * Approov.getPins and a token interceptor. resetApiClient drops the client so the next call
 * rebuilds it, while storeSession and logout change the key on the cached instance. Each remote
 * method creates a service, turns the call into a Single, runs it on the IO scheduler and delivers
 * the result on the Android main thread. Every chain subscribes through wrapCallback, which
 * records the request type in networkOperationsInProgressMap and hands the caller's observer over
 * inside a CacheRemovalCallback. Calls that create payments or orders send a fresh UUID and add a
 * retry policy, and createBasket defers its work while a basket creation is still recorded as
 * pending.
 */
package app.repository

import android.content.SharedPreferences
import android.os.Build

import com.github.davidmoten.rx2.RetryWhen
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralrarex.approovsdk.Approov

import events.AppEvents

import java.util.Date
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.CertificatePinner
import okhttp3.Interceptor

import org.openapitools.client.ApiClient
import org.openapitools.client.JSON
import org.openapitools.client.api.AddressControllerApi
import org.openapitools.client.api.BasketControllerApi
import org.openapitools.client.api.CardControllerApi
import org.openapitools.client.api.ClientControllerApi
import org.openapitools.client.api.CustomerSupportControllerApi
import org.openapitools.client.api.DeviceControllerApi
import org.openapitools.client.api.GeocodingControllerApi
import org.openapitools.client.api.OrderControllerApi
import org.openapitools.client.api.RecaptchaAuthenticationControllerApi
import org.openapitools.client.api.TelephoneVerificationControllerApi
import org.openapitools.client.api.UserControllerApi
import org.openapitools.client.api.VendorControllerApi
import org.openapitools.client.api.VendorReviewControllerApi
import org.openapitools.client.api.VendorSearchControllerApi
import org.openapitools.client.model.APIAdditionalProductData
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIBasketContactDetails
import org.openapitools.client.model.APIBasketGooglePayPayment
import org.openapitools.client.model.APIBoolean
import org.openapitools.client.model.APIBrowserInfo
import org.openapitools.client.model.APICardPayment
import org.openapitools.client.model.APICreateBasket
import org.openapitools.client.model.APICreateUser
import org.openapitools.client.model.APICustomerSupportStatus
import org.openapitools.client.model.APIDeviceRegistrationRequest
import org.openapitools.client.model.APIEmailChangeGenerationRequest
import org.openapitools.client.model.APIEmailChangeRequest
import org.openapitools.client.model.APIInteger
import org.openapitools.client.model.APIMenu
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIOrderItem
import org.openapitools.client.model.APIPaginatedResultOfAPIOrder
import org.openapitools.client.model.APIPaginatedResultOfAPIOrderReview
import org.openapitools.client.model.APIPasswordChangeRequest
import org.openapitools.client.model.APIPasswordResetRequest
import org.openapitools.client.model.APIPasswordResetResponse
import org.openapitools.client.model.APIPasswordResetUpdateRequest
import org.openapitools.client.model.APIPaymentCard3DSResult
import org.openapitools.client.model.APIPaymentCardResponse
import org.openapitools.client.model.APIPaymentIntent
import org.openapitools.client.model.APIPaymentMethod
import org.openapitools.client.model.APIPlaceOrderWithBasket
import org.openapitools.client.model.APIRecaptchaResponse
import org.openapitools.client.model.APIRegisterClientRequest
import org.openapitools.client.model.APIRegisterClientResponse
import org.openapitools.client.model.APISquarePayment
import org.openapitools.client.model.APIStoredCardPayment
import org.openapitools.client.model.APIString
import org.openapitools.client.model.APISupportRequest
import org.openapitools.client.model.APITelephoneUpdateRequest
import org.openapitools.client.model.APITelephoneVerificationRequest
import org.openapitools.client.model.APIUser
import org.openapitools.client.model.APIUserAuthenticationToken
import org.openapitools.client.model.APIUserLogin
import org.openapitools.client.model.APIUserNameChangeRequest
import org.openapitools.client.model.APIVendorSearchResult
import org.openapitools.client.model.APIVendorSearchResults

import app.runnables.BasketCreationCallback

import app.reviews.ReviewFilter

/**
 * Implements ApiService on top of the given SharedPreferences, which holds every value this class
 * persists: the token, user id, device id, postcode, recaptcha code, per-vendor basket ids, cached
 * JSON objects and the rating counters.
 */
class ApiRepository(private val preferences: SharedPreferences): ApiService {

    /**
     * Built by getGson on first use and reused afterwards. It registers JSON.DateTypeAdapter, so
     * Date fields written by putPreference parse back with the same adapter.
     */
    private var gson: Gson? = null

    /**
     * Pre-incremented by wrapCallback, so the first request gets id 1, the next 2, and so on. That
     * id is the value stored for each request type in networkOperationsInProgressMap.
     */
    private var networkRequestCounter = 0L

    /**
     * Set on the first call to getOrCreateDeviceId and never reassigned afterwards. Later changes
     * to the stored "deviceId" preference therefore don't reach this instance.
     */
    private lateinit var cachedDeviceId: String

    /**
     * Null until getApiClient finishes configuring a client without an IllegalStateException. It
     * becomes null again after resetApiClient.
     */
    private var apiClient: ApiClient? = null

    /**
     * Keyed by request type, so it holds at most one entry per type, and the value is the id of
     * that type's most recent request. A second request of the same type overwrites the id.
     * getPendingRequests, isLoggedIn and createBasket all read this map.
     */
    val networkOperationsInProgressMap = ConcurrentHashMap<AuthRequestType, Long>()

    /**
     * Holds the AppEvents subscription of each basket creation that createBasket queued. Each
     * entry is keyed by the random UUID that was also given to its BasketCreationCallback.
     */
    val callbacksById = HashMap<String, Disposable>()


    companion object{

        // Random UUID string. Each payment or order-creating call makes one while its chain is
        // built, so every retry of that chain resubscribes with the same value.
        fun generateUuid(): String {
            return UUID.randomUUID().toString()
        }

        // Turns the map returned by Approov.getPins("public-key-sha256") into OkHttp pins, reading
        // each entry as a host pattern with its list of hashes. Every hash of every host becomes
        // one pin prefixed with "sha256/". A host listed with two hashes gets two pins, and OkHttp
        // accepts a connection whose certificate chain matches any pin for that host.
        fun createCertificatePinner(): CertificatePinner.Builder {
            var certificatePinnerBuilder = CertificatePinner.Builder()
            val map = Approov.getPins("public-key-sha256") as MutableMap<String, List<String>>
            for ((key, value) in map) {
                for (hash in value) {
                    certificatePinnerBuilder = certificatePinnerBuilder.add(key, "sha256/$hash")
                }
            }
            return certificatePinnerBuilder
        }

        // Retry handler with millisecond delays, running on the computation scheduler
        fun createRetryPolicy(maxRetries: Int): io.reactivex.functions.Function<Flowable<out Throwable>, Flowable<Any>> {
            // Taken once, while the request chain is being assembled, not at each retry. Integer
            // division drops the milliseconds, so 12,999 ms becomes 12 s.
            val startSeconds = Date().time / 1000
            val unit = TimeUnit.MILLISECONDS
            // RetryPredicate receives the retry limit and that start time, and retryIf consults it
            // for each error to decide whether another attempt follows.
            val predicate = RetryPredicate(maxRetries, startSeconds)
            // The range supplies the delays in order, so the first retry waits 1 ms, the second 2
            // ms, the third 3 ms, and so on. The range is effectively unbounded, so only the
            // predicate ends the retrying.
            return RetryWhen.delaysInt(Flowable.range(1, Int.MAX_VALUE), unit)
                .scheduler(Schedulers.computation())
                .retryIf(predicate)
                .build()
        }
    }


    /**
     * Returns the cached client, or builds a new one: the stored token, if any, becomes the
     * "Bearer <token>" API key, then the base URL, the header interceptor, the certificate pins
     * and ApproovTokenInterceptor are configured. Pins and token are read only at build time, so
     * later changes need resetApiClient or setApiKey on the cached instance.
     */
    fun getApiClient(): ApiClient {
        return apiClient ?: run {
            val apiClient = ApiClient("Authorization", "")
            val token = getAuthenticationToken()
            token?.let { apiClient.setApiKey("Bearer $it") }
            try {
                apiClient.apply {
                    adapterBuilder.apply {
                        // The jalnono.baseUrl setting points the client at another back end.
                        baseUrl(System.getProperty("jalnono.baseUrl", "https://api-core-public.acme.example"))
                    }
                    okBuilder
                        .addInterceptor(Interceptor { chain ->
                            val original = chain.request()
                            // Runs for each request sent through this client. The device id is
                            // looked up every time, but after its first call getOrCreateDeviceId
                            // returns the cached value without touching preferences.
                            val requestBuilder = original.newBuilder()
                                .addHeader("Acme-Platform", "ANDROID_APP")
                                .addHeader("Acme-Client-Version", "2.223.0")
                                .addHeader("Acme-Client-Build", "223")
                                .addHeader("Acme-Device-Id", getOrCreateDeviceId())
                            val request = requestBuilder.build()
                            chain.proceed(request)
                        })
                        .certificatePinner(createCertificatePinner().build())
                }
                // OkHttp runs application interceptors in the order they were added. This one is
                // added after the header interceptor, so it sees each request with the four
                // headers already set.
                apiClient.okBuilder.addInterceptor(ApproovTokenInterceptor())
                // Cached only after every step above completed. A client that threw
                // IllegalStateException during setup never lands in the field.
                this.apiClient = apiClient
            } catch (e: IllegalStateException) {
                // the client is handed out without being cached, so the next call builds it again
            }

            apiClient
        }
    }

    /**
     * Reads "deviceId" at most once per instance. A missing or blank value is replaced by a new
     * random UUID and written back with apply(), so the id persists across launches until
     * preferences are cleared. refreshSession writes it back after clearing so that it survives.
     */
    fun getOrCreateDeviceId(): String {
        if (!::cachedDeviceId.isInitialized) {
            var deviceId = preferences.getString("deviceId", "")
            if (deviceId == null || deviceId.isBlank()) {
                deviceId = UUID.randomUUID().toString()
                preferences.edit().putString("deviceId", deviceId).apply()
            }
            cachedDeviceId = deviceId
        }
        return cachedDeviceId
    }

    /**
     * Returns the cached instance if one exists. Otherwise it creates one with the Date adapter
     * and stores it before returning it.
     */
    fun getGson(): Gson {
        gson?.let { return it }
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Date::class.java, JSON.DateTypeAdapter())
        return builder.create().also { gson = it }
    }

    /**
     * A null value removes the key. Any other value is stored as its Gson JSON text, which
     * getPaymentCard and getLastVendorSearch parse back with the same Gson. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    fun <T> putPreference(key: String, value: T?) {
        if (value == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, getGson().toJson(value)).apply()
        }
    }

    /**
     * Null when no session is stored. getApiClient and logout both decide what to do from that.
     */
    override fun getAuthenticationToken() = preferences.getString("authentication_token", null)


    /**
     * Empty string when storePostcode has never stored a postcode.
     */
    override fun getPostcode() =  preferences.getString("postcode", "") ?: ""

    /**
     * Empty string until removeSavedAddress stores a code. It is sent by checkEmail,
     * fetchProductDetails, login, addBasketVoucher and registerUser.
     */
    fun getRecaptchaCode() = preferences.getString("recaptcha_code", "") ?: ""

    /**
     * Null when absent. Most user calls below pass this value on unchanged, null included.
     */
    override fun getUserId() = preferences.getString("user_id", null)


    /**
     * The key has the form vendor_<id>_basket_id, so vendorId "42" reads "vendor_42_basket_id".
     * linkBasketToVendor writes this key, clearVendorBasket removes it, and an empty string means
     * no basket is linked.
     */
    override fun getVendorBasketId(vendorId: String) =
        preferences.getString("vendor_${vendorId}_basket_id", "") ?: ""


    /**
     * Does nothing when no token is stored. Otherwise the token is removed before the client is
     * fetched, so a client built by this very call gets no token; the key is then set to "Bearer
     * ". The stored user id is left in place.
     */
    override fun logout() {
        if (getAuthenticationToken() != null){
            preferences.edit()
                .remove("authentication_token")
                .apply()

            getApiClient().setApiKey("Bearer ")
        }
    }

    /**
     * Keeps the session a log-in opened, under the keys getAuthenticationToken() and getUserId() read, and
     * the cached client sends the token from now on.
     */
    fun storeSession(authenticationToken: String?, userId: String?) {
        // A single edit writes both keys together. SharedPreferences treats a null value as
        // removal of that key.
        preferences.edit()
            .putString("authentication_token", authenticationToken)
            .putString("user_id", userId)
            .apply()
        getApiClient().setApiKey("Bearer $authenticationToken")
    }


    /**
     * Passing null removes the cached card, through putPreference.
     */
    override fun storePaymentCard(paymentCardResponse: APIPaymentCardResponse?) {
        putPreference("cachedApiPaymentCardResponse", paymentCardResponse)
    }

    /**
     * A missing, blank or unparseable value all yield null, so a corrupt cache reads as no card
     * instead of throwing.
     */
    override fun getPaymentCard(): APIPaymentCardResponse? {
        val value = preferences.getString("cachedApiPaymentCardResponse", "")

        return if (value.isNullOrBlank()) {
            null
        } else {
            try {
                getGson().fromJson(value, APIPaymentCardResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
    /**
     * Null until saveApproovConfig stores a value.
     */
    override fun getApproovUpdateConfig() =
        preferences.getString("approov-dynamic-config", null)


    /**
     * Defaults to 0 when nothing is stored.
     */
    override fun getRateCount(): Long {
        return preferences.getLong("orderCount", 0)
    }


    /**
     * Overwrites the value that getRateCount reads.
     */
    override fun setRateCount(cacheExpiry: Long) {
        preferences.edit().putLong("orderCount", cacheExpiry).apply()
    }


    /**
     * Defaults to 2 when setRateThreshold has not stored a value.
     */
    override fun getRateThreshold() =
        preferences.getLong("orderCountNextReviewThreshold", 2)

    /**
     * Overwrites the threshold that getRateThreshold reads.
     */
    override fun setRateThreshold(orderId: Long) {
        preferences.edit().putLong("orderCountNextReviewThreshold", orderId).apply()
    }

    /** The vendor of the last order confirmed. */
    override fun getLastVendorGuid() = preferences.getString("lastVendorGuid", null)

    /**
     * Putting null removes the key, so getLastVendorGuid returns null again afterwards.
     */
    override fun setLastVendorGuid(vendorGuid: String?) {
        preferences.edit().putString("lastVendorGuid", vendorGuid).apply()
    }
    override fun storePostcode(postcode: String) {
        preferences.edit().putString("postcode", postcode).apply()
    }

    /**
     * Stored as JSON through putPreference and read back by getLastVendorSearch.
     */
    override fun cacheVendorSearch(result: APIVendorSearchResult) {
        putPreference("cachedVendorSearchResults", result)
    }
    /**
     * Follows the same rule as getPaymentCard: a missing, blank or unparseable value yields null.
     */
    override fun getLastVendorSearch(): APIVendorSearchResult? {

        val value = preferences.getString("cachedVendorSearchResults", "")

        return if (value.isNullOrBlank()){
            null
        } else {
            try {
                getGson().fromJson(value, APIVendorSearchResult::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Removes the key that getVendorBasketId reads, so it returns an empty string for this vendor
     * afterwards.
     */
    override fun clearVendorBasket(vendor: String) {
        preferences.edit().remove("vendor_${vendor}_basket_id").apply()
    }

    /**
     * Only clears the field, so the next getApiClient call builds a fresh client that re-reads the
     * token and the pins. Services already created keep the old client instance.
     */
    override fun resetApiClient() {
        apiClient = null
    }

    /**
     * Ends the session in order. The server-side token delete is fired off with both success and
     * error ignored, logout removes the token locally, all preferences except the device id are
     * wiped, and AppEvents.publish(null) is sent.
     */
    override fun refreshSession() {
        val api = getApiClient().createService(UserControllerApi::class.java)
        // Read before logout removes the token, because the delete request needs it as its
        // argument.
        val token = getAuthenticationToken()
        if (token != null) {
            api.deleteAuthenticationTokenUsingDELETE(token)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }

        logout()

        // Captured before clear(), so the same id is written back and the device keeps its
        // identity across the reset.
        val deviceId = getOrCreateDeviceId()
        preferences.edit().clear().putString("deviceId", deviceId).apply()

        AppEvents.publish(null)
    }


    /**
     * Stores the value that getApproovUpdateConfig returns.
     */
    override fun saveApproovConfig(configString: String) {
        preferences.edit().putString("approov-dynamic-config", configString).apply()
    }
    /**
     * Passes reviewBody as the first argument and the current user id second, with storedCardName
     * wrapped in an APIString. The request is tagged SET_STORED_CARD_NAME.
     */
    override fun updatePaymentCard(reviewBody: String, storedCardName: String, context: DisposableSingleObserver<in APIPaymentMethod>) {


        getApiClient().createService(UserControllerApi::class.java)
            .setStoredCardNameUsingPUT(reviewBody, getUserId(), APIString().value(storedCardName), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SET_STORED_CARD_NAME, context))
    }




    /**
     * Loads the current user's orders, and the observer receives the list on the main thread.
     */
    override fun setNotificationHandler(context: DisposableSingleObserver<in List<APIOrder>>) {

        getApiClient().createService(UserControllerApi::class.java)
            .getUserOrdersUsingGET(getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_ORDERS, context))
    }

    /**
     * Sends specialInstructions as an APIString body for the given basket. The observer receives
     * the updated basket.
     */
    override fun verifyEmail(basketId: String, specialInstructions: String, context: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setSpecialInstructionsUsingPUT(basketId, APIString().value(specialInstructions))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.UPDATE_SPECIAL_INSTRUCTIONS, context))

    }

    /**
     * Posts the verification request as it was given, tagged SEND_OTP_TEXT.
     */
    override fun requestPhoneVerification(request: APITelephoneVerificationRequest, callback: DisposableSingleObserver<in Void>) {

        getApiClient().createService(TelephoneVerificationControllerApi::class.java)
            .sendOTPMessageUsingPOST(request, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SEND_OTP_TEXT, callback))
    }

    /**
     * HEAD request sent with the stored recaptcha code. It shares the CHECK_EXISTING_ACCOUNT tag
     * with fetchVendorProducts, so the two share one entry in networkOperationsInProgressMap and
     * the later call owns the id.
     */
    override fun checkEmail(emailAddress: String, callback: DisposableSingleObserver<in Void>) {

        getApiClient().createService(UserControllerApi::class.java)
            .checkAccountForEmailAddressUsingHEAD(emailAddress, getRecaptchaCode())
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.CHECK_EXISTING_ACCOUNT, callback))
    }

    override fun applyVoucher(postcode: String, basketId: String, callback: DisposableSingleObserver<in APIBasket>) {
        // With a blank postcode or basket id nothing is sent, the observer is never called and no
        // pending entry is recorded.
        if (postcode.isNotBlank() && basketId.isNotBlank()) {
            getApiClient().createService(BasketControllerApi::class.java)
                .setBasketPostcodeUsingPUT(basketId, APIString().value(postcode))
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapCallback(AuthRequestType.UPDATE_BASKET_POSTCODE, callback))
        }
    }

    /**
     * Sends the contact details for the basket as they were given, tagged SET_CONTACT_DETAILS.
     */
    override fun updateBasketContactDetails(
        basketId: String,
        basketContactDetails: APIBasketContactDetails,
        callback: DisposableSingleObserver<in APIBasket>
    ) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setContactDetailsUsingPUT(basketId, basketContactDetails)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SET_CONTACT_DETAILS, callback))
    }

    /**
     * Sets the basket user with null as the second argument, tagged ATTACH_USER_TO_BASKET.
     */
    override fun setCheckoutAddress(basketId: String, context: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setBasketUserUsingPUT(basketId, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.ATTACH_USER_TO_BASKET, context))

    }

    override fun fetchPrivacyPolicy(callback: DisposableSingleObserver<in APIString>) {
        // With no user id, or a blank one, the observer gets an empty APIString at once on the
        // calling thread. No request is made and no pending entry is recorded.
        if (getUserId() == null || getUserId()!!.isBlank()) {
            callback.onSuccess(APIString().value(""))
            return
        }

        // Otherwise it fetches a token for the stored user through the user API, tagged
        // GET_BRAZE_TOKEN.
        getApiClient().createService(UserControllerApi::class.java)
            .getBrazeTokenForUserUsingGET(getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_BRAZE_TOKEN, callback))
    }


    /**
     * Loads the stored user's profile, tagged GET_USER.
     */
    override fun fetchCurrentUser(callback: DisposableSingleObserver<in APIUser>) {

        getApiClient().createService(UserControllerApi::class.java)
            .getUserUsingGET(getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_USER, callback))
    }

    /**
     * Asks the server to generate an email verification request for the current user.
     */
    override fun fetchAppConfig(callback: DisposableSingleObserver<in Void>) {

        getApiClient().createService(UserControllerApi::class.java)
            .generateEmailVerificationRequestUsingPOST(getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GENERATE_EMAIL_VERIFICATION_REQUEST, callback))
    }


    /**
     * Charges the basket with a stored card and sends the browser details. The UUID is made once
     * per call and the retry policy is built with a limit of 25, so every retry resubscribes with
     * that same UUID.
     */
    override fun authorizeCardPayment(
        basketId: String,
        details: APIBrowserInfo,
        callback: DisposableSingleObserver<in APIPaymentCardResponse>
    ) {

        getApiClient().createService(BasketControllerApi::class.java)
            .addNewStoredCardTransactionUsingPOST(basketId, generateUuid(), null, APIStoredCardPayment().browserInfo(details))
            .retryWhen(createRetryPolicy(maxRetries = 25))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.STORED_CARD_TRANSACTION, callback))
    }

    override fun searchVendorsNearby(
        latitude: Double,
        longitude: Double,
        callback: DisposableSingleObserver<in List<String>>
    ) {

        // When a user id is stored, the postcode lookup goes through the user API, which also
        // receives the id. Otherwise the geocoding API is called with the coordinates alone. Each
        // branch has its own request type.
        val userId = getUserId()
        if (userId != null) {

            getApiClient().createService(UserControllerApi::class.java)
                .getPostcodesUsingGET1(userId, latitude, longitude, null)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapCallback(AuthRequestType.GET_POSTCODE_USING_LAT_LONG_FOR_USER, callback))

        } else {

            getApiClient().createService(GeocodingControllerApi::class.java)
                .getPostcodesUsingGET(latitude, longitude)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapCallback(AuthRequestType.GET_POSTCODE_USING_LAT_LONG, callback))
        }
    }

    /**
     * Sets the payment method object on the basket, tagged SELECT_PAYMENT_METHOD.
     */
    override fun selectPaymentMethod(
        basketId: String,
        method: APIPaymentMethod,
        context: DisposableSingleObserver<in APIBasket>
    ) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setPaymentMethodUsingPUT(basketId, method)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SELECT_PAYMENT_METHOD, context))
    }

    /**
     * Looks up the addresses for a postcode, tagged GET_ADDRESSES_FOR_POSTCODE.
     */
    override fun fetchAddresses(postcode: String, context: DisposableSingleObserver<in List<APIAddress>>) {

        getApiClient().createService(AddressControllerApi::class.java)
            .getAddressesForPostcodeUsingGET(postcode)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_ADDRESSES_FOR_POSTCODE, context))
    }

    /**
     * A live view of the map's keys. It reflects entries that wrapCallback adds, and any later
     * removals, without calling this method again.
     */
    override fun getPendingRequests(): Set<AuthRequestType> = networkOperationsInProgressMap.keys

    /**
     * Returns true exactly when networkOperationsInProgressMap holds at least one entry.
     */
    override fun isLoggedIn() = networkOperationsInProgressMap.size > 0

    /**
     * The postcode goes to the search call as the first argument and the query as the second.
     */
    override fun searchVendorsByPostcode(
        query: String,
        postcode: String,
        context: DisposableSingleObserver<in APIVendorSearchResult>
    ) {

        getApiClient().createService(VendorSearchControllerApi::class.java)
            .getVendorForPostcodeUsingGET(postcode, query)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_VENDOR, context))
    }

    /**
     * Reads the orders for basketId with a retry policy built for 15 attempts. Unlike the create
     * calls, it sends no UUID.
     */
    override fun fetchOrderHistoryPage(basketId: String, callback: DisposableSingleObserver<in APIPaginatedResultOfAPIOrder>) {

        getApiClient().createService(OrderControllerApi::class.java)
            .getOrderUsingGET1(basketId, null)
            .retryWhen(createRetryPolicy(maxRetries = 15))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_ORDERS_FOR_BASKET, callback))
    }

    /**
     * Writes the key that getVendorBasketId reads, replacing any basket previously linked to that
     * vendor.
     */
    override fun linkBasketToVendor(basketId: String, vendor: String) {
        preferences.edit()
            .putString("vendor_${vendor}_basket_id", basketId)
            .apply()
    }

    /**
     * Posts code to create a recaptcha authentication response. The result only goes to the
     * observer; removeSavedAddress is the method that persists a code.
     */
    override fun fetchVendorProducts(code: String, callback: DisposableSingleObserver<in APIRecaptchaResponse>) {

        getApiClient().createService(RecaptchaAuthenticationControllerApi::class.java)
            .createRecaptchaAuthenticationCodeUsingPOST(code, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.CHECK_EXISTING_ACCOUNT, callback))
    }

    /**
     * Loads the current user's saved locations, tagged GET_USER_ADDRESSES.
     */
    override fun loadAddresses(context: DisposableSingleObserver<in List<APIAddress>>) {
        getApiClient().createService(UserControllerApi::class.java)
            .getUserLocationsUsingGET(getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_USER_ADDRESSES, context))
    }

    /**
     * Sends the flag wrapped in an APIBoolean, tagged SET_CONTACTLESS_DELIVERY.
     */
    override fun updateContactPreference(basketId: String, isContactless: Boolean, context: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setContactlessDeliveryUsingPUT(basketId, APIBoolean().value(isContactless))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SET_CONTACTLESS_DELIVERY, context))
    }

    /**
     * Passes path and query unchanged to the additional product data endpoint.
     */
    override fun fetchLocationSuggestions(path: String, query: String, callback: DisposableSingleObserver<in APIAdditionalProductData>) {

        getApiClient().createService(VendorControllerApi::class.java)
            .getAdditionalProductDataUsingGET(path, query)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_ADDITIONAL_PRODUCT_DATA, callback))
    }

    /**
     * Registers this device with its persistent id, the OS release and the given messaging token.
     * The model name avoids repeating the manufacturer: MODEL "acme X1" starts with MANUFACTURER
     * "acme" and gives "Acme X1", while MODEL "X1" gives "Acme X1" as well. startsWith is
     * case-sensitive, and capitalize only uppercases the first character.
     */
    override fun fetchVendorMenu(firebaseCloudMessagingToken: String, context: DisposableSingleObserver<in Void>) {

        getApiClient().createService(DeviceControllerApi::class.java)
            .registerDeviceUsingPOST(
                APIDeviceRegistrationRequest()
                    .deviceId(getOrCreateDeviceId())
                    .deviceModel(if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
                        Build.MODEL.capitalize()
                    } else {
                        Build.MANUFACTURER.capitalize() + " " + Build.MODEL.capitalize()
                    })
                    .deviceOS("Android ${Build.VERSION.RELEASE}")
                    .fcmToken(firebaseCloudMessagingToken)
            )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.DEVICE_REGISTRATION_REQUEST, context))
    }

    /**
     * The same three lists are sent on every menu request. The last list holds one string naming
     * both formats, not two entries.
     */
    override fun fetchMenu(vendorGuid: String, callback: DisposableSingleObserver<in APIMenu>) {

        getApiClient().createService(VendorControllerApi::class.java)
            .getMenuForVendorUsingGET(
                vendorGuid,
                listOf("F5F3F3"),
                listOf("225x225", "600x600"),
                listOf("avif,jpg")
            )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_MENU, callback))
    }

    override fun searchVendors(
        vendorGuid: String,
        orderReviewFilter: ReviewFilter,
        pageSize: Int,
        offset: Int,
        callback: DisposableSingleObserver<in APIPaginatedResultOfAPIOrderReview>,
    ) {

        // Chosen by ordinal: 0 sends "POSITIVE", 1 sends no vote filter, and 2 sends "NEGATIVE".
        // Any other ordinal throws NoWhenBranchMatchedException before a request is made.
        val voteType = when(orderReviewFilter.ordinal){
            0 -> "POSITIVE"
            1 -> null
            2 -> "NEGATIVE"
            else -> throw NoWhenBranchMatchedException()
        }

        // A zero or negative offset gives page 0. Otherwise the page is (offset + 1) / pageSize
        // with integer division, so offset 19 with pageSize 10 gives page 2, and so does offset
        // 20. A pageSize of 0 with a positive offset throws ArithmeticException.
        val pageNumber = if (offset <= 0) 0 else (offset + 1) / pageSize

        getApiClient().createService(VendorReviewControllerApi::class.java)
            .getReviewsForVendorUsingGET(vendorGuid, pageNumber, pageSize, voteType)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_VENDOR_REVIEWS, callback))
    }

    /**
     * Only the postcode argument is set, and the other six are null.
     */
    override fun updateBasketDelivery(postcode: String, context: DisposableSingleObserver<in APIVendorSearchResults>) {

        getApiClient().createService(VendorSearchControllerApi::class.java)
            .getVendorsForPostcodeUsingGET(null, null, null, null, postcode, null, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_VENDORS, context))
    }

    /**
     * Requests a password reset email for emailAddress, sending the stored recaptcha code.
     */
    override fun fetchProductDetails(emailAddress: String, context: DisposableSingleObserver<in Void>) {

        getApiClient().createService(UserControllerApi::class.java)
            .generatePasswordResetRequestUsingPOST(
                APIPasswordResetRequest().emailAddress(emailAddress),
                getRecaptchaCode()
            )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GENERATE_PASSWORD_RESET_REQUEST, context))
    }

    /**
     * Completes an email change, sending apiToken as the verification code for the current user.
     */
    override fun updateUserProfile(apiToken: String, context: DisposableSingleObserver<in APIUser>) {

        getApiClient().createService(UserControllerApi::class.java)
            .changeUserEmailAddressUsingPUT(
                getUserId(),
                APIEmailChangeRequest().emailChangeVerificationCode(apiToken),
                null
            )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.EMAIL_CHANGE_REQUEST_COMPLETION, context))
    }

    /**
     * Sends null as the first argument and the stored recaptcha code last. The caller's observer
     * is wrapped in LoginCallback, built with this repository, before wrapCallback wraps it again.
     */
    override fun login(
        loginRequest: APIUserLogin,
        callback: DisposableSingleObserver<in APIUserAuthenticationToken>
    ) {

        getApiClient().createService(UserControllerApi::class.java)
            .addAuthenticatedUserUsingPOST(null, loginRequest, getRecaptchaCode())
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.LOGIN, LoginCallback(this, callback)))
    }

    /**
     * Adds voucherCode to the basket as an APIString, tagged ADD_VOUCHER_CODE.
     */
    override fun fetchVendorOffers(basketId: String, voucherCode: String, context: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .addVoucherUsingPOST(basketId, APIString().value(voucherCode))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.ADD_VOUCHER_CODE, context))
    }

    /**
     * Same as fetchBasket with refresh set to false.
     */
    override fun loadBasket(basketId: String, callback: DisposableSingleObserver<in APIBasket>) {
        fetchBasket(basketId, false, callback)
    }

    /**
     * refresh is forwarded as the second argument of the basket read.
     */
    override fun fetchBasket(basketId: String, refresh: Boolean, callback: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .getBasketUsingGET(basketId, refresh)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_BASKET, callback))
    }

    /**
     * Places the order with a UUID made once per call and a retry policy built for 15, so retries
     * resubscribe with that same UUID.
     */
    override fun placeOrder(order: APIPlaceOrderWithBasket, context: DisposableSingleObserver<in APIOrder>) {

        getApiClient().createService(OrderControllerApi::class.java).addOrderUsingPOST(order, generateUuid(), null)
            .retryWhen(createRetryPolicy(15))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.PLACE_ORDER, context))
    }

    /**
     * Sends the first name and surname together in one request object for the current user.
     */
    override fun updateAccountName(name: String, surname: String, context: DisposableSingleObserver<in APIUser>) {

        getApiClient().createService(UserControllerApi::class.java)
            .updateUserNameUsingPUT(getUserId(), APIUserNameChangeRequest().firstName(name).surname(surname), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.UPDATE_USER_NAME, context))
    }

    /**
     * Passes positiveFeedback with the current user id to the stored-card delete call, tagged
     * DELETE_STORED_CARD.
     */
    override fun sendFeedback(positiveFeedback: String, context: DisposableSingleObserver<in Void>) {

        getApiClient().createService(UserControllerApi::class.java)
            .removeStoredCardUsingDELETE(positiveFeedback, getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.DELETE_STORED_CARD, context))
    }

    /**
     * The order type is sent as its toString() text inside an APIString.
     */
    override fun fetchOrdersByType(basketId: String, orderType: APIOrder.TypeEnum, callback: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setBasketOrderTypeUsingPUT(basketId, APIString().value(orderType.toString()))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.CHANGE_ORDER_TYPE, callback))
    }

    /**
     * Writes the recaptcha_code key that getRecaptchaCode reads.
     */
    override fun removeSavedAddress(recaptchaCode: String) {
        preferences.edit().putString("recaptcha_code", recaptchaCode).apply()
    }

    /**
     * Sends the 3DS result for the basket with a per-call UUID and a retry policy built for 25.
     */
    override fun submit3DSResult(basketId: String, threeDSResult: APIPaymentCard3DSResult, context: DisposableSingleObserver<in APIPaymentCardResponse>) {

        getApiClient().createService(CardControllerApi::class.java).set3dsResultUsingPUT(
            basketId, threeDSResult, generateUuid(), null
        )
            .retryWhen(createRetryPolicy(25))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.DS3_RESULTS, context))
    }

    /**
     * Posts googlePayResult as a new transaction with a per-call UUID and a retry limit of 25,
     * tagged ANDROID_PAY_TRANSACTION.
     */
    override fun payBasketWithGooglePay(basketId: String, googlePayResult: APIBasketGooglePayPayment, callback: DisposableSingleObserver<in APIPaymentCardResponse>) {

        getApiClient().createService(BasketControllerApi::class.java).addNewGooglePayTransactionUsingPOST(basketId, googlePayResult, generateUuid(), null)
            .retryWhen(createRetryPolicy(25))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.ANDROID_PAY_TRANSACTION, callback))
    }

    /**
     * Marks the current user's email as verified, sending apiToken as the code.
     */
    override fun updateAccountDetails(apiToken: String, context: DisposableSingleObserver<in APIUser>) {

        getApiClient().createService(UserControllerApi::class.java)
            .markUserEmailAddressAsVerifiedUsingPUT(
                getUserId(),
                APIEmailChangeRequest().emailChangeVerificationCode(apiToken),
                null
            )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.EMAIL_VERIFICATION_REQUEST_COMPLETION, context))
    }

    /**
     * Sets the given address as the basket's delivery address, tagged SET_DELIVERY_ADDRESS.
     */
    override fun setBasketAddress(basketId: String, address: APIAddress, callback: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setDeliveryAddressUsingPUT(basketId, address)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SET_DELIVERY_ADDRESS, callback))
    }

    /**
     * Passes timeSlot as the first argument and updateKey as the APIString body, tagged
     * SET_TIME_SLOT.
     */
    override fun bookTimeSlot(timeSlot: String, updateKey: String, callback: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .setTimeSlotUsingPUT(timeSlot, APIString().value(updateKey))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SET_TIME_SLOT, callback))
    }

    /**
     * orderId is sent as its decimal string, so 57L becomes "57".
     */
    override fun fetchOrder(orderId: Long, callback: DisposableSingleObserver<in APIOrder>) {

        getApiClient().createService(OrderControllerApi::class.java)
            .getOrderUsingGET(orderId.toString(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_ORDER, callback))
    }

    /**
     * Resets the password, sending apiToken, the new password and the stored recaptcha code.
     */
    override fun addBasketVoucher(apiToken: String, newPassword: String, context: DisposableSingleObserver<in APIPasswordResetResponse>) {

        getApiClient().createService(UserControllerApi::class.java)
            .resetPasswordUsingPUT(apiToken, APIPasswordResetUpdateRequest().newPassword(newPassword), getRecaptchaCode())
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.RESET_PASSWORD, context))
    }

    /**
     * Posts the support request with its two further arguments set to null.
     */
    override fun submitSupportRequest(
        appConfigData: APISupportRequest,
        context: DisposableSingleObserver<in Void>
    ) {

        getApiClient().createService(CustomerSupportControllerApi::class.java)
            .addTicketUsingPOST(appConfigData, null, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.ADD_CUSTOMER_SUPPORT_TICKET, context))
    }

    /**
     * Forwards the password change request unchanged for the current user.
     */
    override fun changePassword(apiPasswordChangeRequest: APIPasswordChangeRequest, context: DisposableSingleObserver<in APIUser>) {

        getApiClient().createService(UserControllerApi::class.java)
            .updateUserPasswordUsingPUT(getUserId(), apiPasswordChangeRequest, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.CHANGE_USER_PASSWORD, context))
    }

    /**
     * Requests an email change for the current user, sending the new address together with the
     * password.
     */
    override fun changeUserEmail(emailAddress: String, password: String, callback: DisposableSingleObserver<in Void>) {

        getApiClient().createService(UserControllerApi::class.java).generateEmailChangeRequestUsingPOST(
            getUserId(), APIEmailChangeGenerationRequest().newEmailAddress(emailAddress).password(password), null
        )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GENERATE_EMAIL_CHANGE_REQUEST, callback))
    }

    /**
     * Starts a reorder from orderId, sent as an APIString. The observer receives the resulting
     * basket.
     */
    override fun fetchOrderById(orderId: Long, callback: DisposableSingleObserver<in APIBasket>) {

        getApiClient().createService(BasketControllerApi::class.java)
            .reorderUsingPOST(APIString().value(orderId.toString()), null, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.REORDER, callback))
    }

    /**
     * Loads the current user's stored payment methods as a list, tagged GET_STORED_CARDS.
     */
    override fun subscribeToPaymentCard(context: DisposableSingleObserver<in List<APIPaymentMethod>>) {

        getApiClient().createService(UserControllerApi::class.java).getLorvoLorUsingGET(getUserId(), null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_STORED_CARDS, context))
    }

    /**
     * Creates the user and sends the stored recaptcha code alongside.
     */
    override fun registerUser(
        apiCreateUser: APICreateUser,
        callback: DisposableSingleObserver<in APIUser>
    ) {

        getApiClient().createService(UserControllerApi::class.java)
            .addNewUserUsingPOST(apiCreateUser, getRecaptchaCode())
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.CREATE_USER, callback))
    }

    /**
     * Registers the client with build 223 and version "2.223.0". The header interceptor in
     * getApiClient sends the same two values, so both places must change together.
     */
    override fun clearSession(callback: DisposableSingleObserver<in APIRegisterClientResponse>) {

        getApiClient().createService(ClientControllerApi::class.java)
            .addClientUsingPOST(APIRegisterClientRequest().build(223L).version("2.223.0").client(APIRegisterClientRequest.ClientEnum.ANDROID))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.REGISTER_CLIENT, callback))
    }

    /**
     * password is sent as the OTP code of the telephone update and may be null.
     */
    override fun loginUser(
        phoneNumber: String,
        password: String?,
        callback: DisposableSingleObserver<in APIUser>
    ) {

        getApiClient().createService(UserControllerApi::class.java)
            .updateUserTelephoneNumberUsingPUT(getUserId(), APITelephoneUpdateRequest().telephoneNumber(phoneNumber).otpCode(password), null, null)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.CHANGE_USER_PHONE_NUMBER, callback))
    }

    /**
     * Posts a new card transaction with a per-call UUID and a retry limit of 25.
     */
    override fun submitCardPayment(
        basketId: String,
        cardPayment: APICardPayment,
        context: DisposableSingleObserver<in APIPaymentCardResponse>
    ) {

        getApiClient().createService(BasketControllerApi::class.java).addNewCardTransactionUsingPOST(
            basketId, cardPayment, generateUuid(), null
        )
            .retryWhen(createRetryPolicy(25))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.NEW_CARD_TRANSACTION, context))
    }

    override fun createBasket(
        apiCreateBasket: APICreateBasket,
        existingBasketId: String?,
        callback: DisposableSingleObserver<in APIBasket>
    ) {

        // Only a pending CREATE_BASKET defers the call. A pending ADD_ITEM_TO_BASKET does not, so
        // items can be added to an existing basket concurrently.
        if (getPendingRequests().contains(AuthRequestType.CREATE_BASKET)) {

            // We have to queue up the user request, at the moment the request is for basket creation

            val uuid = UUID.randomUUID().toString()

            // Nothing is sent now. The AppEvents subscription is stored under the same UUID its
            // BasketCreationCallback receives, and the observer is not called from here.
            callbacksById[uuid] = AppEvents.subscribe(BasketCreationCallback(this, apiCreateBasket, callback, uuid))

            return
        }

        // A null or empty id creates a new basket, tagged CREATE_BASKET, and that tag makes later
        // calls queue. Otherwise only createOrderItem is added to the existing basket, tagged
        // ADD_ITEM_TO_BASKET. Each branch wraps the observer in its own callback type.
        if (existingBasketId.isNullOrEmpty()) {
            getApiClient().createService(BasketControllerApi::class.java)
                .addItemToNewBasketUsingPOST(apiCreateBasket)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapCallback(AuthRequestType.CREATE_BASKET, BasketCallback(this, apiCreateBasket, callback)))
        } else {
            getApiClient().createService(BasketControllerApi::class.java)
                .addItemToExistingBasketUsingPOST(existingBasketId, apiCreateBasket.createOrderItem)
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapCallback(AuthRequestType.ADD_ITEM_TO_BASKET, BasketCreateCallback(this, apiCreateBasket, callback)))
        }
    }

    override fun fetchPaymentSquare(
        basketId: String,
        nonce: String,
        context: DisposableSingleObserver<in APIPaymentCardResponse>
    ) {

        // Builds a Square payment with the GOOGLE_PAY wallet type and the nonce as its source id.
        // It is sent with a per-call UUID and a retry limit of 25.
        val payment = APISquarePayment()
        payment.setWalletType(APISquarePayment.WalletTypeEnum.GOOGLE_PAY)
        payment.setSourceId(nonce)

        getApiClient().createService(BasketControllerApi::class.java).addNewSquareTransactionUsingPOST(
            basketId, payment, generateUuid(), null
        )
            .retryWhen(createRetryPolicy(25))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.SQUARE_CARD_TRANSACTION, context))
    }

    override fun updateOrderItemQuantity(
        basketId: String,
        item: APIOrderItem,
        quantity: Int,
        callback: DisposableSingleObserver<in APIBasket>
    ) {

        // The item is identified by item.id, and the new quantity is sent wrapped in an
        // APIInteger.
        getApiClient().createService(BasketControllerApi::class.java).setItemQuantityInExistingBasketUsingPUT(
            basketId, item.id, APIInteger().value(quantity)
        )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.UPDATE_ITEM_QUANTITY, callback))
    }

    override fun registerListener(context: DisposableSingleObserver<in APICustomerSupportStatus>) {

        // Reads the support status. It takes no arguments and uses no stored values.
        getApiClient().createService(CustomerSupportControllerApi::class.java)
            .getCustomerSupportStatusUsingGET()
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_CUSTOMER_SUPPORT_STATUS, context))
    }

    override fun fetchPaymentIntent(
        basketId: String,
        context: DisposableSingleObserver<in APIPaymentIntent>,
    ) {

        // Reads the basket's payment intent with a retry policy built for 6, the lowest limit in
        // this class.
        getApiClient().createService(BasketControllerApi::class.java)
            .getPaymentIntentUsingGET(basketId, null)
            .retryWhen(createRetryPolicy(maxRetries = 6))
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(wrapCallback(AuthRequestType.GET_PAYMENT_INTENT, context))
    }

    /**
     * Records a request before it is sent. The counter is pre-incremented, and the new id replaces
     * any id the same type held: with GET_BASKET at 4, a second basket read stores 5. This runs
     * while the subscribe argument is built, so the entry exists before the request starts. The
     * returned CacheRemovalCallback carries the type, the id, this repository and the caller's
     * observer.
     */
    fun wrapCallback(requestType: AuthRequestType, context: DisposableSingleObserver<*>): CacheRemovalCallback {
        val id = ++networkRequestCounter
        Objects.toString(requestType)
        networkOperationsInProgressMap[requestType] = id

        return CacheRemovalCallback(requestType, id, this, context)
    }

}
