/*
 * Base activity that ties each screen to its presenter. onCreate gets the presenter from a
 * ViewModel-held map keyed by the factory's label, or makes it. It then attaches the activity as
 * the view and passes the presenter to bindPresenter through onPresenterLoaded. onContentChanged
 * sets up the toolbar and builds the side drawer once the layout is in place, and onResume and
 * logOut refresh the drawer's log-out item and selection. The BaseView overrides look their views
 * up by id on every call, so a layout lacking a view simply skips that call.
 */
package app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.basket.BasketStore
import app.clicks.VendorClickListener
import app.drawer.DrawerMenuItem
import app.drawer.SpacerItem
import app.model.TypedValue2
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnono.R
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import mvp.BaseView
import mvp.MvpPresenter
import mvp.OrderScreen
import org.openapitools.client.model.APIAddress

/**
 * The base of every screen: B is the screen's binding, P its presenter, V the view the presenter drives (the
 * activity itself). The presenter is made once by createPresenterFactory and kept, under its label, across
 * configuration changes; the view is attached to it while the activity lives. The base also fills the side
 * drawer, the toolbar with its basket item, and the screen-wide messages, spinner and action button.
 */
abstract class MvpActivity<B, P, V> : AppCompatActivity(), BaseView<P> {
    var binding: B? = null
    var lastClickTime = 0L
    /**
     * Set in onContentChanged only when the layout has lhm_slider; while it is null, onResume and
     * logOut skip the drawer refresh.
     */
    var drawerSlider: MaterialDrawerSliderView? = null
    /** False keeps the side drawer closed (set before the content view). */
    var drawerEnabled = true
    /**
     * The presenter found or made in onCreate; onDestroy detaches the view from it.
     */
    var mvpPresenter: MvpPresenter? = null
    /**
     * Set by showSpinner and cleared by hideSpinner; isButtonBlocked reports it.
     */
    private var spinnerShown = false
    /**
     * Created on first use, from this activity.
     */
    override val firebaseAnalytics: FirebaseAnalytics? by lazy { FirebaseAnalytics.getInstance(this) }

    /** Keeps the presenters of a screen across configuration changes. */
    class PresenterStore : ViewModel() {
        /**
         * Keyed by the factory's label, so two factories with the same label share one presenter.
         */
        val presenters = HashMap<String, MvpPresenter>()

        /**
         * The ViewModel is cleared only when the activity finishes for good, not on rotation, so
         * each kept presenter's onDestroy runs only then.
         */
        override fun onCleared() = presenters.values.forEach { it.onDestroy() }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by all activities and resets only with
         * the process.
         */
        private var clientRegistered = false
    }

    /**
     * Supplies the label under which the presenter is stored and, when nothing is stored under
     * that label yet, the presenter itself.
     */
    abstract fun createPresenterFactory(): TypedValue2<out P>

    /** Called once the presenter is made or found again, before the screen shows. */
    open fun onPresenterLoaded(presenter: MvpPresenter) = attachPresenter(presenter)

    /**
     * The cast to P is unchecked because P is erased, so no type test happens here.
     */
    open fun attachPresenter(presenter: MvpPresenter) {
        @Suppress("UNCHECKED_CAST")
        bindPresenter(presenter as P)
    }

    /**
     * Empty by default; subclasses override it to keep the typed presenter.
     */
    open fun bindPresenter(pres: P) {}

    /** The drawer item of this screen, selected while it shows; null for none. */
    open fun getCustomerId(): Long? = getDrawerItemIdentifier()

    /**
     * Null by default, which leads applyDrawerBadge to select -1, meaning no drawer item.
     */
    open fun getDrawerItemIdentifier(): Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is made on every creation; when a presenter is already stored, only its
        // label is used.
        val factory = createPresenterFactory()
        // ViewModelProvider(this) returns the same PresenterStore across configuration changes of
        // this activity, which is how the presenter survives rotation.
        val store = ViewModelProvider(this).get(PresenterStore::class.java)
        // getValue runs only when the label is missing, so a recreated activity gets the existing
        // presenter back.
        val presenter = store.presenters.getOrPut(factory.getLabel()) { factory.getValue() as MvpPresenter }
        mvpPresenter = presenter
        @Suppress("UNCHECKED_CAST")
        (presenter as? OrderScreen<Any>)?.attachView(this)
        // Runs after the view is attached, so bindPresenter gets a presenter that already has its
        // view.
        onPresenterLoaded(presenter)
        // The client registers once a process, from the first screen, which shows any announcement.
        if (!clientRegistered) {
            // The flag is set before the call, so a screen created while the request is still
            // running does not send another.
            clientRegistered = true
            BasketStore.repository.clearSession(RegisterClientCallback(this, this))
        }
    }

    /**
     * The framework calls this after each setContentView, so subclasses get the toolbar and drawer
     * set up without calling anything themselves.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
        // drawerEnabled is read here, which is why it must be set before setContentView.
        if (!drawerEnabled) findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Layouts without the slider stop here, and drawerSlider stays null.
        val slider = findViewById<MaterialDrawerSliderView>(R.id.lhm_slider) ?: return
        drawerSlider = slider
        // The !! throws if the font resource cannot be loaded.
        val font = ResourcesCompat.getFont(this, R.font.basis_grotesque_regular)!!
        // Indexed by drawer id: names[id] is the label of the item whose identifier is id.
        val names = listOf(R.string.drawer_search, R.string.drawer_account, R.string.drawer_orders, R.string.drawer_cards,
            R.string.drawer_faq, R.string.drawer_contact, R.string.drawer_log_out, R.string.drawer_privacy, R.string.drawer_terms)
        // Display order from top to bottom, with -1 marking a spacer. It gives search, account,
        // orders, cards, contact (5), then the spacer, then faq (4), privacy, terms and finally
        // log-out (6).
        for (id in listOf(0, 1, 2, 3, 5, -1, 4, 7, 8, 6)) {
            // Negative ids never index names; they only add a spacer.
            if (id < 0) {
                slider.itemAdapter.add(SpacerItem())
                continue
            }
            slider.itemAdapter.add(DrawerMenuItem(font).apply {
                // applyDrawerBadge finds items by this identifier; 6 is the log-out item.
                identifier = id.toLong()
                name = StringHolder(names[id])
            })
        }
        slider.onDrawerItemClickListener = DrawerItemClickHandler(this)
        // Applied once now, so the log-out state and the selection are right from the first frame.
        applyDrawerBadge(slider)
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume because the login state can change while another screen is
        // on top.
        drawerSlider?.let { applyDrawerBadge(it) }
    }

    override fun onDestroy() {
        // Only detached, not destroyed: PresenterStore keeps the presenter for a recreated
        // activity.
        mvpPresenter?.detachView()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        // findItem is not null-checked, so main_menu must contain the basket item.
        menu.findItem(R.id.basket).setOnMenuItemClickListener(BackToCheckoutMenuListener(this))
        return true
    }

    /** Marks this screen's item and shows log-out only to a logged-in user. */
    fun applyDrawerBadge(slider: MaterialDrawerSliderView) {
        // A non-null authentication token counts as logged in.
        val loggedIn = BasketStore.repository.getAuthenticationToken() != null
        // The result pairs the item (first) with its position, or is null when the drawer has no
        // item 6.
        val logOut = slider.adapter.getItemById(6L)
        // The list is refreshed only when the enabled state actually flips, so a resume with no
        // change causes no redraw.
        if (logOut != null && logOut.first.isEnabled != loggedIn) {
            logOut.first.isEnabled = loggedIn
            slider.adapter.notifyAdapterDataSetChanged()
        }
        // false keeps the selection from firing the item click listener; -1 selects nothing.
        slider.setSelection(getCustomerId() ?: -1L, false)
    }

    /**
     * Closes any open drawer and finishes this screen unless it is the task's root, so the last
     * screen of the task stays.
     */
    fun finishCheckoutOrLogin() {
        findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
        if (!isTaskRoot) finish()
    }

    /**
     * startActivity throws ActivityNotFoundException when no app can handle the URL.
     */
    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * action runs only from the positive button; the negative button and any dismissal go to
     * DrawerDialogClickAdapter and DrawerDismissListener.
     */
    fun showLogoutDialog(action: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.log_out_question)
            .setPositiveButton(R.string.drawer_log_out) { _, _ -> action() }
            .setNegativeButton(android.R.string.cancel, DrawerDialogClickAdapter(0, this))
            .setOnDismissListener(DrawerDismissListener(this))
            .show()
    }

    /**
     * The drawer is refreshed right away so the log-out item turns off now rather than on the next
     * resume.
     */
    fun logOut() {
        BasketStore.repository.logout()
        drawerSlider?.let { applyDrawerBadge(it) }
        showToast(getString(R.string.logged_out))
    }

    /** Closes the drawer and the keyboard before the basket opens. */
    fun prepareCheckout(view: View?) {
        findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawers()
        hideKeyboard()
    }

    /** The action button ignores taps while the spinner shows. */
    fun isButtonBlocked(): Boolean? = spinnerShown

    /**
     * Lets asynchronous callbacks skip UI work once the activity is finishing or destroyed.
     */
    override fun isActive() = !isFinishing && !isDestroyed

    override fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun showMessage(message: String) = showSnackbar(message)

    override fun showWarning(text: String) {
        findViewById<TextView>(R.id.warning_text)?.apply { this.text = text; visibility = View.VISIBLE }
    }

    override fun hideWarning() {
        findViewById<TextView>(R.id.warning_text)?.visibility = View.GONE
    }

    override fun showSnackbar(message: String, actionText: String?, action: Function0<Unit>?) =
        makeSnackbar(message, actionText, action).show()

    /** A snackbar on the screen's snackbar container, with its action when one is given; not yet shown. */
    protected fun makeSnackbar(message: String, actionText: String?, action: Function0<Unit>?): Snackbar {
        // Falls back to the window's content view when the layout has no snackbar_container, so
        // every screen can show a snackbar.
        val parent = findViewById<View>(R.id.snackbar_container) ?: findViewById(android.R.id.content)
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
        // When only one of actionText and action is given, the snackbar has no action.
        if (actionText != null && action != null) snackbar.setAction(actionText) { action() }
        return snackbar
    }

    /**
     * id is a drawable resource shown as the icon; with null no icon is set. OK runs action only
     * when one is given.
     */
    override fun showAlert(message: String, title: String?, id: Int?, action: Function0<Unit>?) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .apply { if (id != null) setIcon(id) }
            .setPositiveButton(android.R.string.ok) { _, _ -> action?.invoke() }.show()
    }

    /**
     * The dialog cannot be cancelled, so the user can leave it only through its button, which runs
     * action.
     */
    override fun showAlertWithTitle(message: String, buttonText: String, title: String?, action: Function0<Unit>) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> action() }.show()
    }

    /**
     * Delegates to showAlert with neither icon nor action.
     */
    override fun showErrorAlert(message: String, title: String) = showAlert(message, title)

    override fun showLoading2() = showSpinner(null)

    /**
     * message is ignored. spinnerShown is set even when the layout has no spinner view, so
     * isButtonBlocked still reports true.
     */
    override fun showSpinner(message: String?) {
        spinnerShown = true
        findViewById<View>(R.id.spinner)?.visibility = View.VISIBLE
    }

    override fun hideSpinner() {
        spinnerShown = false
        findViewById<View>(R.id.spinner)?.visibility = View.GONE
    }

    override fun setToolbarTitle(text: String) {
        supportActionBar?.title = text
    }

    /**
     * total is formatted through the price string resource.
     */
    override fun showOrderTotal(total: Double) {
        findViewById<TextView>(R.id.order_total)?.apply {
            this.text = getString(R.string.price, total)
            visibility = View.VISIBLE
        }
    }

    override fun hideOrderTotal() {
        findViewById<View>(R.id.order_total)?.visibility = View.GONE
    }

    /**
     * The screen's own action button, the one beside fragment_container: a fragment's illustration
     * has an action_button of its own, which a plain lookup would find first.
     */
    private fun actionButton(): Button? {
        // When fragment_container is missing or its parent is not a ViewGroup, a plain lookup is
        // used instead.
        val parent = findViewById<View>(R.id.fragment_container)?.parent as? ViewGroup
            ?: return findViewById(R.id.action_button)
        // Only the direct siblings of fragment_container are searched; the cast throws if the
        // matching view is not a Button.
        return (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it.id == R.id.action_button } as Button?
    }

    override fun setActionButtonText(text: String) {
        actionButton()?.apply { this.text = text; visibility = View.VISIBLE }
    }

    override fun setActionButtonClick(action: Function0<Unit>?) {
        // A null action removes the click listener.
        actionButton()?.setOnClickListener(action?.let { VendorClickListener(this, 1, it) })
    }

    override fun enableActionButton() {
        actionButton()?.isEnabled = true
    }

    override fun disableActionButton() {
        actionButton()?.isEnabled = false
    }

    override fun hideActionButton() {
        actionButton()?.visibility = View.GONE
    }

    /** The bottom action bar: the screens show and hide it with their forms. */
    override fun showActionBarViews() {
        actionButton()?.visibility = View.VISIBLE
    }

    /**
     * Same effect as hideActionButton: only the button is hidden.
     */
    override fun hideActionBarViews() = hideActionButton()

    override fun hideKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        val focus = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    override fun toggleKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 0)
    }

    /**
     * The robot check: the reCAPTCHA client's token is exchanged at the back end (POST recaptcha) for a code that
     * RecaptchaCallback stores for the next calls; then onSuccess runs. Any failure runs onError.
     */
    override fun verifyWithRecaptcha(onSuccess: Function0<Unit>, onError: Function0<Unit>) {
        // The listeners are registered with this activity, so Play services drops them when the
        // activity stops.
        SafetyNet.getClient(this).verifyWithRecaptcha(getString(R.string.recaptcha_site_key))
            .addOnSuccessListener(this) { response ->
                val token = response.tokenResult
                // An empty or missing token counts as a failure and no server call is made.
                if (token.isNullOrEmpty()) onError()
                else BasketStore.repository.fetchVendorProducts(token, RecaptchaCallback(onError, onSuccess))
            }
            .addOnFailureListener(this) { onError() }
    }

    override fun openMap(address: APIAddress) {
        // Missing parts are skipped: first line A, no town and postcode P give "A, P".
        val place = listOfNotNull(address.firstLine, address.town, address.postcode).joinToString(", ")
        // Missing coordinates become 0; the URI-encoded q= query names the place for the maps app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${address.latitude ?: 0},${address.longitude ?: 0}?q=" + Uri.encode(place))))
    }

    /**
     * recreate keeps the PresenterStore, so the same presenter is attached to the new activity.
     */
    override fun reloadScreen() = recreate()
}
