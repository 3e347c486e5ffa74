/*
 * Runs the vendor search screen: it inflates the layout, builds its view binding by hand, wires
 * touch, click and editor listeners on the postcode field and loads a pulse animator. The
 * presenter arrives through bindPresenter, which registers one set of LiveData observers; their
 * listener objects call back into this activity to update the UI. For location,
 * startLocationUpdates checks the device settings first, then either asks for the last known
 * location or re-registers updates through requestLocationUpdates. That method stores the callback
 * so onPause can remove it. Permission results for two request codes clear the matching presenter
 * flags and show the vendor list.
 */
package com.jalnono.activities.vendorsearch

import android.Manifest
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.InputFilter
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.jalnono.R
import com.jalnono.activities.vieworders.ViewOrdersActivity
import app.dispatch.ForwardingCallback
import app.view.tree.AnimationUpdateListener
import app.base.DrawerItemClickHandler
import app.base.MvpActivity
import app.base.SuccessCallbackAdapter
import app.listeners.ClickHandler
import app.ui.clicks.ClickListener
import connectivity.ConnectivityLiveData
import app.util.CommonUtils
import databinding.ActivityVendorSearchBinding
import app.ui.binding.AppBarBinding
import app.model.TypedValue2
import app.vendorsearch.listeners.NotificationPermissionHandler
import app.vendorsearch.listeners.BooleanLiveDataSetter
import app.vendorsearch.listeners.LocationPermissionHandler
import app.vendorsearch.listeners.ShowDialogCallback
import app.vendorsearch.listeners.LatLngSetterCallback
import app.vendorsearch.listeners.PermissionResultCallback
import app.vendorsearch.listeners.LatLngSearchCallback
import app.vendorsearch.listeners.LocationUpdateCallback
import app.vendorsearch.listeners.ItemCountCallback
import app.vendorsearch.listeners.PostcodeDisplayAction
import app.vendorsearch.listeners.LocationLabelFormatter
import app.vendorsearch.listeners.RefreshAction
import app.vendorsearch.listeners.SearchEditorActionListener
import app.vendorsearch.listeners.RefreshViewCallback
import app.vendorsearch.listeners.SearchProgressHandler
import app.vendorsearch.listeners.ListChangeCallback
import app.vendorsearch.listeners.VendorSearchView
import app.runnables.CallbackAdapter
import app.vendorsearch.VendorListFragment
import kotlin.jvm.internal.FunctionAdapter
import java.util.Date

/**
 * Vendor search screen: postcode entry, current location lookup and permission results.
 */
class VendorSearchActivity : MvpActivity<ActivityVendorSearchBinding, VendorSearchPresenter, VendorSearchView>(), VendorSearchView {

    /**
     * Null until bindPresenter runs, so every use goes through a safe call and does nothing before
     * then.
     */
    var presenter: VendorSearchPresenter? = null

    /** The screen's shared state, read by the vendor list and the refine sheet. */
    val vendorSearchView: com.jalnono.activities.vendorsearch.VendorSearchView?
        get() = (presenter as VendorFilterState?)?.viewModel

    /**
     * Reads whatever fragment currently sits in fragment_container; null when the container is
     * empty, and clearSearch puts a fresh instance there.
     */
    val vendorListFragment: VendorListFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as VendorListFragment?

    /**
     * Identifier reported to the base activity; always 0 for this screen
     */
    private val drawerItemIdentifier: Long? = 0L

    /**
     * Assigned in onCreate, so it must not be read before that; each frame is passed to an
     * AnimationUpdateListener.
     */
    lateinit var textFlashAnimator: ValueAnimator
    var lastInteractionTime = 0L
    /**
     * Created on first access, which is the connectivity observer registration in bindPresenter.
     */
    val connectedToInternetLiveData: ConnectivityLiveData by lazy { ConnectivityLiveData(this) }
    /**
     * Stops bindPresenter from registering a second set of observers when it is called again on
     * the same instance.
     */
    var observersAttached = false

    /**
     * LocationCallback used by FusedLocationProvider library
     */
    var locationCallback: LocationUpdateCallback? = null

    /**
     * Client object used by FusedLocationProvider library
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient

    //region Nested Classes

    class PresenterFactory: TypedValue2<VendorSearchPresenter> {
        /**
         * Returns a new VendorFilterState on every call; createPresenterFactory gives this factory
         * to the base activity.
         */
        override fun getValue(): VendorSearchPresenter {
            return VendorFilterState()
        }

        /**
         * The label is the fully qualified class name of VendorFilterState.
         */
        override fun getLabel(): String {
            return VendorFilterState::class.java.name
        }
    }

    /**
     * Wraps the presenter's clearFilters as a no-argument function; it does nothing while no
     * presenter is bound.
     */
    class PresenterRefreshAction(private val activity: VendorSearchActivity) : Function0<Unit>
    {
        override fun invoke() {
            activity.presenter?.clearFilters()
        }
    }

    /**
     * Like PresenterRefreshAction, but only clears filters once the motion layout is at rest.
     */
    class MotionIdleAction(private val activity: VendorSearchActivity) : Function0<Unit>
    {
        override fun invoke() {
            // skip while the motion layout is pressed
            // or its transition is neither at the start nor at the end
            if (this.activity.binding!!.parentMotionLayout.isPressed || (this.activity.binding!!.parentMotionLayout.progress != 0.0f && this.activity.binding!!.parentMotionLayout.progress != 1.0f))
                // For example, progress 0.5 returns here, while progress 1.0 with no press goes on
                // to clearFilters.
                return

            activity.presenter?.clearFilters()
        }
    }

    //endregion

    fun applySearchText(spannable: Spannable, disabled: Boolean, service: PostcodeDisplayAction?)
    {
        val textValue = spannable.toString()
        // These defaults hold when the flag is true: an 8-character limit, an editable buffer and
        // a focusable field.
        var sizeLimit = 8
        var bufferType = TextView.BufferType.EDITABLE

        binding!!.postcodeEntry.isFocusable = true
        binding!!.postcodeEntry.isFocusableInTouchMode = true

        if (!disabled)
        {
            // With the flag false, the field takes up to 30 characters and cannot take focus, so a
            // tap reaches the click listener instead of opening the keyboard.
            sizeLimit = 30
            bufferType = TextView.BufferType.NORMAL
            binding!!.postcodeEntry.isFocusable = false
            binding!!.postcodeEntry.isFocusableInTouchMode = false
        }
        // A supplied action handles taps; without one, taps go to a ClickListener bound to this
        // activity.
        if (service != null)
        {
            binding!!.postcodeEntry.setOnClickListener(ClickHandler(3, service))
        }
        else
        {
            binding!!.postcodeEntry.setOnClickListener(ClickListener(5, this))
        }

        // The filter is set before setText because TextView also runs its filters on text set in
        // code, so a 12-character value under the 8 limit is cut to 8.
        binding!!.postcodeEntry.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(sizeLimit))
        binding!!.postcodeEntry.setText(spannable, bufferType)
        // The cursor stays hidden until showDisplayedPostcode turns it back on.
        binding!!.postcodeEntry.isCursorVisible = false
        var hint = "Search by Postcode"
        binding!!.postcodeEntry.hint = hint
    }

    /**
     * Moving focus to the parent motion layout takes it away from the postcode entry.
     */
    override fun dismissKeyboard() {
        this.binding!!.parentMotionLayout.requestFocus()
    }

    override fun setStatusText(text: String, editable: Boolean)
    {
        val spannable = SpannableString(text)
        this.applySearchText(spannable, editable, null)
    }

    private fun updateSearchEnabled() {
        // Busy is true when any one of the four flags is true; for example, only isSearching true
        // still gives busy true. The result is written to isBusy through CommonUtils.setIfChanged.
        val busy = presenter?.isEditable()?.value == true ||
                presenter?.getCustomerId()?.value == true ||
                presenter?.observeCategories()?.value == true ||
                presenter?.isSearching()?.value == true

        val editable = presenter?.isEditable()?.value == true
        val customerId = presenter?.getCustomerId()?.value == true
        val categories = presenter?.observeCategories()?.value == true
        val searching = presenter?.isSearching()?.value

        presenter?.isBusy()?.let { CommonUtils.setIfChanged(it, busy) }
    }

    override fun clearSearch() {

        // Swaps in a new, empty VendorListFragment in place of the current one; commit only
        // schedules the transaction, so vendorListFragment can still return the old fragment until
        // it runs.
        val fragment = VendorListFragment()
        val fragmentManager: FragmentManager = this.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()

    }

    /**
     * Updates the start drawable's alpha value: fully opaque while the presenter marks it enabled, dimmed otherwise.
     */
    fun updateClearIconAlpha()
    {
        // Index 0 of the relative compound drawables is the start drawable, the same one the touch
        // listener in onCreate measures.
        val drawable: Drawable = binding!!.postcodeEntry.compoundDrawablesRelative[0]

        // The alpha scale runs from 0 to 255: 60 dims the icon, and 255 makes it fully opaque when
        // isLocationIconEnabled is true.
        var alpha = 60

        if (presenter?.isLocationIconEnabled()?.value == true)
        {
            alpha = 255
        }

        drawable.alpha = alpha
    }

    /**
     * Each LiveData gets its own listener object, wrapped in a LiveDataObserver and tied to this
     * activity's lifecycle. RefreshViewCallback serves both the search state and the filter state.
     */
    override fun bindPresenter(pres: VendorSearchPresenter) {
        this.presenter = pres
        // observers are attached only once per activity instance
        if(!observersAttached){
            pres.getCustomerId()?.observe(this, LiveDataObserver(LocationPermissionHandler(this) as (Any?) -> Any?))
            this.presenter?.observeCategories()?.observe(this, LiveDataObserver(NotificationPermissionHandler(this) as (Any?) -> Any?))
            this.presenter?.getSearchState()?.observe(this, LiveDataObserver(RefreshViewCallback(this) as (Any?) -> Any?))
            this.presenter?.isEditable()?.observe(this, LiveDataObserver(ShowDialogCallback(this) as (Any?) -> Any?))
            this.presenter?.getFilterState()?.observe(this, LiveDataObserver(RefreshViewCallback(this) as (Any?) -> Any?))
            this.presenter?.getPostcodeState()?.observe(this, LiveDataObserver(LocationLabelFormatter(this) as (Any?) -> Any?))
            this.presenter?.getVendorListState()?.observe(this, LiveDataObserver(ListChangeCallback(this) as (Any?) -> Any?))
            this.presenter?.getLocationState()?.observe(this, LiveDataObserver(LatLngSearchCallback(this) as (Any?) -> Any?))
            this.presenter?.isLocationIconEnabled()?.observe(this, LiveDataObserver(PermissionResultCallback(this) as (Any?) -> Any?))
            this.presenter?.getMessageState()?.observe(this, LiveDataObserver(ItemCountCallback(this) as (Any?) -> Any?))
            // Connectivity changes go through the same observer mechanism as the presenter's own
            // state.
            connectedToInternetLiveData.observe(this, LiveDataObserver(BooleanLiveDataSetter(this) as (Any?) -> Any?))
            this.presenter?.isSearching()?.observe(this, LiveDataObserver(SearchProgressHandler(this) as (Any?) -> Any?))
            observersAttached = true
        }
    }

    override fun createPresenterFactory(): TypedValue2<VendorSearchPresenter> = PresenterFactory()

    /**
     * Always 0, the value held in drawerItemIdentifier.
     */
    override fun getDrawerItemIdentifier(): Long? = drawerItemIdentifier

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {

        // High accuracy with a 1000 ms interval, capped at one update, so each registration
        // delivers at most one fix.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L)
            .setMaxUpdates(1)
            .build()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(this)
        // The settings check runs asynchronously: success runs onSettingsChecked, and failure goes
        // to ForwardingCallback with this activity.
        val task = client.checkLocationSettings(builder.build())

        // locationCallback is assigned only in requestLocationUpdates, and nothing in this class
        // sets it back to null. After the first registration, every later call skips the
        // last-location lookup and re-registers instead.
        val onSettingsChecked: (LocationSettingsResponse) -> Unit = {
            if (locationCallback == null) {
                // no updates registered yet: try the last known location first
                val lastLocationTask = fusedLocationClient.lastLocation
                // Both outcomes of the last-location lookup receive the same request, so either
                // handler can go on to ask for fresh updates.
                lastLocationTask.addOnSuccessListener(SuccessCallbackAdapter(1, LastLocationCallback(this, locationRequest)))
                lastLocationTask.addOnFailureListener(CallbackAdapter(this, locationRequest))
            } else {
                requestLocationUpdates(this, locationRequest)
            }
        }
        task.addOnSuccessListener(SuccessCallbackAdapter(12, onSettingsChecked))
        task.addOnFailureListener(ForwardingCallback(10, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, and its root must be a DrawerLayout for the
        // cast below to succeed.
        val viewParent = layoutInflater.inflate(R.layout.activity_vendor_search, null, false)
        val drawerLayout = viewParent as DrawerLayout

        // missingId always holds the ID being looked up, so the exception names the first view
        // that is absent.
        var missingId = R.id.filter_active
        // Each lookup returns null from this labeled block as soon as a view is missing. Only five
        // views are kept in the binding; the others are checked for presence only.
        val viewBinding = run findViews@{
            val filterActiveTextView = ViewBindings.findChildViewById<TextView>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.filter_icon
            val imageViewTemp = ViewBindings.findChildViewById<ImageView>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.fragment_container
            ViewBindings.findChildViewById<FrameLayout>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.include_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(viewParent, missingId) ?: return@findViews null
            AppBarBinding.bind(toolbarView)
            missingId = R.id.lhm_slider
            ViewBindings.findChildViewById<MaterialDrawerSliderView>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.parent_motion_layout
            val motionLayoutTemp = ViewBindings.findChildViewById<MotionLayout>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.postcode_entry
            val searchEditText = ViewBindings.findChildViewById<EditText>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.postcode_entry_animated_padding
            ViewBindings.findChildViewById<ConstraintLayout>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.postcode_entry_container
            ViewBindings.findChildViewById<ConstraintLayout>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.s_logo
            ViewBindings.findChildViewById<ImageView>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.snackbar_container
            ViewBindings.findChildViewById<CoordinatorLayout>(viewParent, missingId) ?: return@findViews null
            missingId = R.id.top_divider
            ViewBindings.findChildViewById<View>(viewParent, missingId) ?: return@findViews null

            // The binding holds the drawer root, the filter_active text, the filter icon, the
            // motion layout and the postcode entry.
            ActivityVendorSearchBinding(drawerLayout, filterActiveTextView, imageViewTemp, motionLayoutTemp, searchEditText)
        } ?: throw NullPointerException("Missing required view with ID: " + viewParent.resources.getResourceName(missingId))

        // The binding has to be stored before the listeners below read it through binding!!.
        binding = viewBinding

        // The lateinit client is created here, before startLocationUpdates or onPause can use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        setContentView(drawerLayout)
        drawerSlider?.onDrawerItemClickListener = DrawerItemClickHandler(this)

        binding!!.postcodeEntry.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // The start drawable's bounds set the touch zone for the icon.
                val k = binding!!.postcodeEntry.compoundDrawablesRelative[0]

                // touches on the start drawable go to the presenter
                if (event.x <= k.bounds.width() * 1.5)
                {
                    if (event.action == MotionEvent.ACTION_UP)
                    {
                        this@VendorSearchActivity.presenter?.dismissKeyboard()
                    }
                    return true
                }
                // Touches beyond the zone return false and get normal EditText handling.
                return false
            }
        })

        // Taps on the filter icon go to a ClickHandler bound to this activity.
        binding!!.filterIcon.setOnClickListener(ClickHandler(4, this))
        // Keyboard editor actions in the postcode field go to SearchEditorActionListener.
        binding!!.postcodeEntry.setOnEditorActionListener(SearchEditorActionListener(this))

        textFlashAnimator =
            AnimatorInflater.loadAnimator(this, R.animator.pulse_value_animator) as ValueAnimator

        // Both the disabled and the enabled state map to white, so the tint passed to the animator
        // listener does not change with the enabled state.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
        val colors = intArrayOf(Color.WHITE, Color.WHITE)
        val color = ColorStateList(states, colors)
        textFlashAnimator.addUpdateListener(AnimationUpdateListener(this, 1, color))

        binding!!.filterIcon.setOnClickListener(ClickHandler(4, this))
        // An orderId extra sends the user straight on to ViewOrdersActivity with the same ID. The
        // containsKey check makes sure getLong reads a value that is really there rather than its
        // 0 default.
        if (intent.getExtras() != null && intent.getExtras()!!.containsKey("orderId")) {
            val orderId: Long? = intent.getExtras()?.getLong("orderId")
            if (orderId != null) {
                val intent =
                    Intent(applicationContext, ViewOrdersActivity::class.java)
                intent.putExtra("orderId", orderId)
                startActivity(intent)
                hideSpinner()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while the screen is paused; the callback object stays stored, so the next
        // startLocationUpdates re-registers it.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode)
        {
            // This code marks the permission prompt as answered, clears the observeCategories flag
            // and shows the list.
            191 ->
            {
                presenter?.getPermissionPromptAnswered()?.setValue(true)

                // Both false and null fail the checks on this flag and the one below, so a null
                // value is also set to false, while a value already false is not set again.
                if (presenter?.observeCategories()?.value != false) {
                    presenter?.observeCategories()?.setValue(false)
                }

                presenter?.showVendorList()
            }
            // This code sets the location permission dialog flag, clears the getCustomerId flag
            // and shows the list; any other request code is ignored.
            21345 ->
            {
                presenter?.showLocationPermissionDialog()?.setValue(true)

                if (presenter?.getCustomerId()?.value != false) {
                    presenter?.getCustomerId()?.setValue(false)
                }

                presenter?.showVendorList()
            }
        }
    }

    override fun onResume()
    {
        super.onResume()

        // The presenter is started on every resume, and nothing happens while none is bound.
        this.presenter?.start()
    }

    override fun onUserInteraction() {
        // Each user interaction writes the current time in whole seconds; for example, 1234567 ms
        // becomes 1234.
        presenter?.getVendorCount()?.let { CommonUtils.setIfChanged(it, Date().time / 1000) }
        super.onUserInteraction()
    }

    /**
     * Returns the name of the granted location permission, preferring fine over coarse, or null
     * when neither is granted.
     */
    override fun getSearchText(): String?
    {
        var permission : String? = null

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            permission = Manifest.permission.ACCESS_FINE_LOCATION
        }
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            permission = Manifest.permission.ACCESS_COARSE_LOCATION
        }

        return permission
    }

    /**
     * Reverses what applySearchText sets: it selects all text on focus, opens the soft keyboard,
     * shows the cursor and clears the hint.
     */
    override fun showDisplayedPostcode() {
        val e = this.binding!!.postcodeEntry

        e.setSelectAllOnFocus(true)
        e.requestFocus()

        (getSystemService("input_method") as InputMethodManager).showSoftInput(e, 0)

        e.    setCursorVisible(true)
        e.    setHint("")
    }

    /**
     * Returns the raw checkSelfPermission result, where 0 is PERMISSION_GRANTED and -1 is denied.
     * Below API 33 it returns 0, because the notification runtime permission does not exist there.
     */
    override fun getVisibleCount(): Int {
        var num = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            num = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        }

        return num
    }

    /**
     * Adapts a plain function to a LiveData Observer; its equality and hash follow the wrapped
     * function, so two wrappers of the same function object are equal.
     */
    class LiveDataObserver(private val block: Function1<Any?, Any?>) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            block.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = block

        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter &&
                    block == other.getFunctionDelegate()

        override fun hashCode() = block.hashCode()
    }

    companion object {

        /**
         * Gives the listener classes a way to call the private updateSearchEnabled.
         */
        fun updateSearchEnabled(activity: VendorSearchActivity) {
            activity.updateSearchEnabled()
        }

        fun createBoldSpan(activity: VendorSearchActivity): ParcelableSpan {
            val span: ParcelableSpan
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28; older
            // versions fall back to a bold StyleSpan. The !! throws if the font cannot be loaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val typeface = ResourcesCompat.getFont(
                    activity.applicationContext,
                    R.font.basis_grotesque_black
                )
                span = TypefaceSpan(typeface!!)
            }
            else span = StyleSpan(Typeface.BOLD)
            return span
        }

        fun requestLocationUpdates(
            activity: VendorSearchActivity,
            httpRequest: LocationRequest
        ) {
            val httpResponseObservable = LatLngSetterCallback(activity)
            val httpProgressObservable = RefreshAction(activity)

            // The previous callback is removed first, so at most one registration made through
            // this method stays active.
            if (activity.locationCallback != null) {
                activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback!!)
            }

            // The new callback receives the activity, a LatLngSetterCallback and a RefreshAction.
            // Results are delivered on the main looper, and the callback is stored for onPause and
            // for later calls.
            val callback = LocationUpdateCallback(activity, httpResponseObservable, httpProgressObservable)

            activity.fusedLocationClient.requestLocationUpdates(
                httpRequest,
                callback,
                Looper.getMainLooper()
            )

            activity.locationCallback = callback
        }
    }
}
