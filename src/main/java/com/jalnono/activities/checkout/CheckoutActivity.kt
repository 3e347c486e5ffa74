/*
 * Runs the checkout screen as the presenter's view. The presenter is made by PresenterFactory,
 * attached through attachPresenter and started on every resume, and it drives the screen through
 * the CheckoutView methods. The back key pops fragments and runs the presenter's action only when
 * the back stack is empty. Login and address results return through onActivityResult by request
 * code. Google Pay readiness and payment data go through the Wallet client, and card confirmation
 * goes through a lazily built payment launcher whose outcome reaches the presenter as a numeric
 * code.
 */
package com.jalnono.activities.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.base.MvpActivity
import app.basket.BasketStore
import app.basket2.BasketFragment
import app.basket2.QuantityChangeAction
import app.checkout.CheckoutFragment
import app.checkout.callbacks.BackToCheckoutAction
import app.checkout.callbacks.BackToCheckoutDismissListener
import app.checkout.callbacks.CheckoutView
import app.checkout.callbacks.DialogClickDispatcher
import app.checkout.callbacks.GooglePayRequestFactory
import app.checkout.callbacks.QuantityPickerClickListener
import app.checkout.callbacks.ReadyToPayCompleteListener
import app.checkout.callbacks.VoucherOrInstructionsClickListener
import app.color.PendingCallback
import app.model.TypedValue2
import com.stripe.android.model.ConfirmPaymentIntentParams
import app.payment.threeds.RetryAction
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import org.openapitools.client.model.APIPaymentMethod
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jalnono.R
import com.jalnono.activities.addressentry.AddressEntryActivity
import com.jalnono.activities.confirmation.ConfirmationActivity
import mvp.MvpPresenter
import org.json.JSONArray
import org.openapitools.client.JSON
import org.json.JSONObject
import org.openapitools.client.model.APIAddress
import org.openapitools.client.model.APIOrder
import org.openapitools.client.model.APIOrderItem

/**
 * Hosts the basket and the checkout: the basket first, then the summary and its sections, each in
 * fragment_container with a back-stack entry named after its class. The presenter is reached by the
 * fragments as presenter.
 */
class CheckoutActivity : MvpActivity<ViewBinding, CheckoutActivity2, CheckoutView>(), CheckoutView {
    /**
     * Set by attachPresenter. It is lateinit, so reading it before attachment throws
     * UninitializedPropertyAccessException. onResume reads it, so attachment has to happen before
     * the first resume.
     */
    lateinit var presenter: CheckoutPresenter
    /**
     * Null until the presenter calls setBackAction. While it is null, back always falls through to
     * the default handling.
     */
    private var backAction: (() -> Unit)? = null

    /**
     * The factory makes a fresh CheckoutPresenter, and its label is the presenter's class name.
     */
    override fun createPresenterFactory(): TypedValue2<out CheckoutActivity2> {
        return PresenterFactory()
    }

    override fun attachPresenter(presenter: MvpPresenter) {
        // Throws ClassCastException if the loaded presenter is not a CheckoutPresenter.
        this.presenter = presenter as CheckoutPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_standard_layout)
        // The up arrow arrives as android.R.id.home and is routed to onBackPressed, so up and back
        // behave alike.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from login or address entry, so start can be
        // called more than once in the activity's life.
        presenter.start()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back leaves a section for the screen below it; from the basket it runs the presenter's back
     * action.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val action = backAction
        // For example, with two sections stacked, back pops one. With only the basket showing
        // (count 0) and an action set, the action runs instead of the activity closing.
        if (supportFragmentManager.backStackEntryCount == 0 && action != null) {
            action()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 101 is the login the basket asks for before checkout; 105 the address typed in.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that is not RESULT_OK is dropped for every request code, so the presenter hears
        // nothing when the user cancels.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            101 -> presenter.submitBasket()
            // A missing intent or extra gives null, which is passed on as it is. A value of
            // another type throws ClassCastException.
            105 -> presenter.onAddressSelected(data?.getSerializableExtra("address") as APIAddress?)
            // 104 comes from billing address entry. The address is only stored on the presenter,
            // and nothing else is called here.
            104 -> presenter.newAddress = data?.getSerializableExtra("address") as APIAddress?
        }
    }

    override fun showDeliveryDialog() {
        // Replaced without a back-stack entry, so with the basket showing the count stays at 0 and
        // back reaches backAction.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, BasketFragment())
            .commit()
    }

    override fun showCheckoutComplete() {
        finish()
    }

    override fun setBackAction(action: () -> Unit) {
        backAction = action
    }

    override fun clearContent() {
        // A null name with INCLUSIVE pops every entry, leaving only what was added without a
        // back-stack entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun resetAddressForm() {
        // Pops down to the newest entry named after CheckoutFragment and keeps that entry. If no
        // entry has that name, nothing is popped.
        supportFragmentManager.popBackStack(CheckoutFragment::class.java.name, 0)
    }

    override fun openAddressEntry() {
        val intent = Intent(this, AddressEntryActivity::class.java)
        intent.putExtra("requestCode", 105)
        // The code goes both into an extra and in as the request code. A RESULT_OK return under
        // 105 goes to presenter.onAddressSelected.
        startActivityForResult(intent, 105)
    }

    override fun showEmptyBasket() {
        // The shared basket is cleared before the fragments are popped.
        BasketStore.setBasket(null)
        clearContent()
    }

    override fun hideProgress() {
        hideSpinner()
    }

    override fun showPaymentCancelled() {
        showSpinner(null)
    }

    override fun setProgressShown(isShown: Boolean) {
        if (isShown) showSpinner(null) else hideSpinner()
    }

    /**
     * The user id goes to analytics, so events are tied to the user.
     */
    override fun setAnalyticsUserId(userId: String) {
        // firebaseAnalytics is nullable here, and while it is null no id is sent.
        firebaseAnalytics?.setUserId(userId)
    }

    override fun showEditItemDialog(item: APIOrderItem, action: QuantityChangeAction) {
        // The picker allows 0 to 99 and starts at the item's quantity, or at 1 when that is null.
        // The value is handed on only through QuantityPickerClickListener when Update is pressed.
        // Cancel does nothing.
        val picker = NumberPicker(this)
        picker.minValue = 0
        picker.maxValue = 99
        picker.value = item.quantity ?: 1
        AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setTitle(item.name)
            .setView(picker)
            .setPositiveButton(R.string.update, QuantityPickerClickListener(picker, item, action))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showPaymentResult(pendingCallback: PendingCallback) {
        // A voucher code dialog. On Redeem, VoucherOrInstructionsClickListener receives the
        // callback, this input field and 0. Cancel does nothing.
        val input = EditText(this)
        input.hint = getString(R.string.voucher_code)
        AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setTitle(R.string.redeem_voucher)
            .setView(input)
            .setPositiveButton(R.string.redeem, VoucherOrInstructionsClickListener(pendingCallback, input, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showBackDialog(action: BackToCheckoutAction) {
        // OK is wired through DialogClickDispatcher and any dismissal through
        // BackToCheckoutDismissListener, both given the same action. Pressing OK also dismisses
        // the dialog, so both listeners run in that case.
        AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setMessage(R.string.basket_no_longer_available)
            .setPositiveButton(android.R.string.ok, DialogClickDispatcher(0, action))
            .setOnDismissListener(BackToCheckoutDismissListener(action))
            .show()
    }

    override fun showPaymentMethodDialog(mssg: String, retryAction: RetryAction, backToCheckoutAction: BackToCheckoutAction) {
        // Not cancellable, so the dialog closes only through "try again", which calls retryAction,
        // or "back to checkout". The message is shown as it was given.
        AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setMessage(mssg)
            .setCancelable(false)
            .setPositiveButton(R.string.try_again) { _, _ -> retryAction.onAction() }
            .setNegativeButton(R.string.back_to_checkout, DialogClickDispatcher(0, backToCheckoutAction))
            .show()
    }

    /**
     * Asks Google Pay whether it can pay here; the answer reaches the presenter through
     * ReadyToPayCompleteListener.
     */
    override fun showPaymentLoading() {
        val factory = GooglePayRequestFactory()
        // Copying through toString builds a new JSONObject, so adding allowedPaymentMethods leaves
        // the factory's base request untouched.
        val request = JSONObject(factory.baseRequest.toString())
            .put("allowedPaymentMethods", JSONArray().put(factory.buildPaymentDataRequest()))
        val options = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build()
        Wallet.getPaymentsClient(this, options)
            .isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
            .addOnCompleteListener(ReadyToPayCompleteListener(this))
    }

    override fun showOrder(order: APIOrder) {
        // Without a vendor guid, only the shared basket is dropped. With one, the repository's
        // basket for that vendor is cleared as well.
        val guid = order.vendor?.guid
        if (guid != null) {
            BasketStore.repository.clearVendorBasket(guid)
        }
        BasketStore.setBasket(null)
    }

    override fun showOrderConfirmation(order: APIOrder) {
        val intent = Intent(this, ConfirmationActivity::class.java)
        // The order travels as a Gson JSON string in the "order" extra. finish follows, so back
        // from the confirmation does not return to checkout.
        intent.putExtra("order", JSON().getGson().toJson(order))
        startActivity(intent)
        finish()
    }

    /**
     * The Google Pay sheet for the basket's total. Its payment data goes to the presenter, or, for
     * Google Pay through the payment SDK, confirms the payment intent fetched in startPayment.
     */
    override fun showProgress() {
        val factory = GooglePayRequestFactory()
        // Built on the same base as the readiness request, plus merchant info and a FINAL total in
        // GBP, taken from presenter.getTotalText at the moment the sheet opens.
        val request = JSONObject(factory.baseRequest.toString())
            .put("allowedPaymentMethods", JSONArray().put(factory.buildPaymentDataRequest()))
            .put("merchantInfo", factory.merchantInfo)
            .put("transactionInfo", JSONObject().put("totalPriceStatus", "FINAL")
                .put("totalPrice", presenter.getTotalText()).put("currencyCode", "GBP"))
        val options = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build()
        Wallet.getPaymentsClient(this, options)
            .loadPaymentData(PaymentDataRequest.fromJson(request.toString()))
            .addOnCompleteListener { task ->
                val paymentData: PaymentData? = if (task.isSuccessful) task.result else null
                // Read when the sheet's task completes, not when the sheet opened, so a secret
                // fetched in the meantime is still used.
                val secret = presenter.getPaymentIntentSecret()
                // A failed or cancelled sheet leaves paymentData null and reaches the presenter as
                // code 3, the same code a cancelled SDK payment gives.
                if (paymentData == null) {
                    presenter.handlePaymentCode(3, null)
                } else if (presenter.getPaymentImplementation() == APIPaymentMethod.PaymentImplementationEnum.GOOGLE_PAY_STRIPE && secret != null) {
                    presenter.showLoading()
                    // The Google Pay result JSON is turned into payment method params that the
                    // intent confirmation then uses.
                    val card = PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentData.toJson()))
                    confirmPayment(ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(card, secret))
                } else {
                    presenter.processGooglePayData(paymentData)
                }
            }
    }

    /**
     * Built on first use. The !! throws NullPointerException if no PaymentConfiguration instance
     * exists by then. Completed maps to 1, Canceled to 3, and Failed to 2 with the throwable's
     * message.
     */
    private val paymentLauncher by lazy {
        val configuration = PaymentConfiguration.instance!!
        PaymentLauncher.create(this, configuration.publishableKey, configuration.stripeAccountId) { result ->
            // The order is made by the back end once the intent is paid; 1 polls for it.
            when (result) {
                is PaymentResult.Completed -> presenter.handlePaymentCode(1, null)
                is PaymentResult.Canceled -> presenter.handlePaymentCode(3, null)
                is PaymentResult.Failed -> presenter.handlePaymentCode(2, result.throwable.message)
            }
        }
    }

    /**
     * Confirms the payment intent through the payment SDK.
     */
    override fun confirmPayment(confirmPaymentParams: ConfirmPaymentIntentParams) {
        // The first call builds the launcher. The outcome comes back later through the lambda in
        // paymentLauncher, not from this call.
        paymentLauncher.confirm(confirmPaymentParams)
    }

    override fun openBillingAddressEntry() {
        val intent = Intent(this, AddressEntryActivity::class.java)
        intent.putExtra("requestCode", 104)
        // A RESULT_OK return under 104 only stores the address on presenter.newAddress.
        startActivityForResult(intent, 104)
    }

    class PresenterFactory : TypedValue2<CheckoutActivity2> {
        override fun getValue(): CheckoutActivity2 {
            // Returns a new presenter on every call.
            return CheckoutPresenter()
        }

        override fun getLabel(): String {
            return CheckoutPresenter::class.java.name
        }
    }
}
