package app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.basket.BasketStore
import app.model.TypedValue2
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnono.R
import mvp.MvpPresenter
import mvp.OrderScreen
import org.openapitools.client.model.APIAddress
import java.text.NumberFormat
import java.util.Locale

/**
 * The base of the app's screens: it keeps the screen's presenter across configuration changes (one
 * per factory label), attaches itself as the presenter's view while resumed, and implements the
 * screen-wide view actions of mvp.BaseView on activity_standard_layout: the toolbar, the warning
 * bar, the bottom action button with its progress, the full-screen spinner, messages and alerts.
 */
abstract class MvpActivity : AppCompatActivity() {

    /** Holds the presenters of one screen while the screen is recreated. */
    class PresenterStore : ViewModel() {
        val presenters = HashMap<String, MvpPresenter>()

        override fun onCleared() {
            presenters.values.forEach { it.onDestroy() }
            presenters.clear()
        }
    }

    private var mvpPresenter: MvpPresenter? = null
    private var actionButtonClick: Function0<Unit>? = null

    /** Screens without the side drawer set this to false. */
    var drawerEnabled = true

    abstract fun createPresenterFactory(): TypedValue2<out MvpPresenter>

    /** Called from onCreate with the screen's presenter, new or kept from before a recreation. */
    open fun onPresenterLoaded(presenter: MvpPresenter) {
    }

    /** The drawer item of this screen, if it has one. */
    open fun getCustomerId(): Long? = null

    val firebaseAnalytics: FirebaseAnalytics?
        get() = FirebaseAnalytics.getInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = createPresenterFactory()
        val store = ViewModelProvider(this).get(PresenterStore::class.java)
        val presenter = store.presenters.getOrPut(factory.getLabel()) { factory.getValue() }
        mvpPresenter = presenter
        onPresenterLoaded(presenter)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        findViewById<Button>(R.id.action_button)?.setOnClickListener {
            actionButtonClick?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        @Suppress("UNCHECKED_CAST")
        (mvpPresenter as? OrderScreen<Any>)?.attachView(this)
    }

    override fun onPause() {
        mvpPresenter?.detachView()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_standard, menu)
        return true
    }

    fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    fun showWarning(text: String) {
        findViewById<TextView>(R.id.warning_text)?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    fun hideWarning() {
        findViewById<TextView>(R.id.warning_text)?.visibility = View.GONE
    }

    fun showSnackbar(message: String, actionText: String?, action: Function0<Unit>?) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        if (actionText != null && action != null) snackbar.setAction(actionText) { action() }
        snackbar.show()
    }

    /** id, when given, is a drawable shown beside the title. */
    fun showAlert(message: String, title: String?, id: Int?, action: Function0<Unit>?) {
        val builder = AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setMessage(message)
            .setPositiveButton(R.string.dismiss) { _, _ -> action?.invoke() }
        if (title != null) builder.setTitle(title)
        if (id != null) builder.setIcon(id)
        builder.show()
    }

    fun showAlertWithTitle(message: String, buttonText: String, title: String?, action: Function0<Unit>) {
        val builder = AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> action() }
        if (title != null) builder.setTitle(title)
        builder.show()
    }

    fun showErrorAlert(message: String, title: String) {
        AlertDialog.Builder(this, R.style.JalnonoDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dismiss, null)
            .show()
    }

    /** The action button turns into a progress indicator until hideSpinner or hideActionButton. */
    fun showLoading2() {
        findViewById<Button>(R.id.action_button)?.apply {
            isEnabled = false
            visibility = View.INVISIBLE
        }
        findViewById<View>(R.id.action_progress)?.visibility = View.VISIBLE
    }

    fun showSpinner(message: String?) {
        findViewById<TextView>(R.id.spinner_message)?.text = message ?: ""
        findViewById<View>(R.id.spinner_overlay)?.visibility = View.VISIBLE
    }

    fun hideSpinner() {
        findViewById<View>(R.id.spinner_overlay)?.visibility = View.GONE
        hideActionButton()
    }

    fun setToolbarTitle(text: String) {
        supportActionBar?.title = text
        title = text
    }

    fun showOrderTotal(total: Double) {
        findViewById<TextView>(R.id.order_total)?.apply {
            text = NumberFormat.getCurrencyInstance(Locale.UK).format(total)
            visibility = View.VISIBLE
        }
    }

    fun hideOrderTotal() {
        findViewById<TextView>(R.id.order_total)?.visibility = View.GONE
    }

    fun setActionButtonText(text: String) {
        findViewById<Button>(R.id.action_button)?.text = text
    }

    /** The click runs whether the button looks enabled or not; a disabled button only looks it. */
    fun setActionButtonClick(action: Function0<Unit>?) {
        actionButtonClick = action
    }

    fun enableActionButton() {
        findViewById<Button>(R.id.action_button)?.alpha = 1f
    }

    fun disableActionButton() {
        findViewById<Button>(R.id.action_button)?.alpha = 0.5f
    }

    /** Ends the action button's progress: the button shows again as it was set. */
    fun hideActionButton() {
        findViewById<View>(R.id.action_progress)?.visibility = View.GONE
        findViewById<Button>(R.id.action_button)?.apply {
            isEnabled = true
            visibility = View.VISIBLE
        }
    }

    fun showActionBarViews() {
        findViewById<View>(R.id.action_bar_views)?.visibility = View.VISIBLE
    }

    fun hideActionBarViews() {
        findViewById<View>(R.id.action_bar_views)?.visibility = View.GONE
    }

    fun hideKeyboard() {
        val focus = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }

    fun toggleKeyboard() {
        @Suppress("DEPRECATION")
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * The robot check: the reCAPTCHA client's token is exchanged at the back end (POST recaptcha)
     * for a code that RecaptchaCallback stores for the next calls; then onSuccess runs. Any failure
     * runs onError.
     */
    fun verifyWithRecaptcha(onSuccess: Function0<Unit>, onError: Function0<Unit>) {
        SafetyNet.getClient(this).verifyWithRecaptcha(getString(R.string.recaptcha_site_key))
            .addOnSuccessListener(this) { response ->
                val token = response.tokenResult
                if (token.isNullOrEmpty()) {
                    onError()
                } else {
                    BasketStore.repository.fetchVendorProducts(token, RecaptchaCallback(onError, onSuccess))
                }
            }
            .addOnFailureListener(this) { onError() }
    }

    fun openMap(address: APIAddress) {
        val query = listOfNotNull(address.firstLine, address.town, address.postcode).joinToString(", ")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query))))
    }

    fun reloadScreen() {
        recreate()
    }
}
