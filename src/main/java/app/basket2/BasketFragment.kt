/*
 * Shows the basket screen of checkout and implements BasketView, so a presenter, built through the
 * delegate from the companion factory, drives what it shows. onCreateView assembles
 * FragmentBasketBinding by hand from the inflated layout, and every other method reaches the views
 * through that binding. showBasket is the main path: it applies an APIBasket to the item list, the
 * delivery and collection tabs, the fees, the totals and the vendor header. Each change to the
 * total is also pushed to the host CheckoutActivity's controller, which onDestroyView tells to
 * hide it again.
 */
package app.basket2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.checkout.CheckoutActivity2
import com.jalnono.activities.login.LoginActivity
import com.jalnono.activities.menu.MenuActivity
import app.checkout.CheckoutFragment
import app.model.CurrencyUtils
import app.model.MessageBinder
import app.ui.binding.FragmentBasketBinding
import app.ui.binding.IllustrationBinding
import app.ui.clicks.ClickListener
import app.listeners.ClickHandler
import app.ui.presenter.FragmentPresenterDelegate
import app.ui.presenter.PullToRefreshListener
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APIOrder
import kotlin.math.abs

class BasketFragment : Fragment(), BasketView {

    /**
     * Null until onCreateView succeeds; view methods dereference it with !!, so they may only be
     * called after the view has been created.
     */
    var binding: FragmentBasketBinding? = null
    /**
     * Built with this fragment as the view and BasketPresenterFactory as the source of new
     * presenters; setRefreshCallback also stores the swipe layout here for stopRefreshing.
     */
    val presenter: FragmentPresenterDelegate<BasketPresenter, BasketView> = FragmentPresenterDelegate(this, BasketPresenterFactory)

    override fun resetCollectionButton() {
        // Unchecks collection and gives it a click listener again; showBasket calls this after the
        // order type is delivery, once the delivery button's own listener has been removed.
        binding!!.collectionButton.isChecked = false
        binding!!.collectionButton.setOnClickListener(ClickListener(9, this))
    }

    override fun stopRefreshing() {
        // Does nothing if setRefreshCallback has not stored a layout yet.
        presenter.swipeRefreshLayout?.isRefreshing = false
    }

    fun showDeliveryFee(deliveryCharge: Double?) {
        // A null or negative charge leaves the fee row as it was, without hiding it; zero is still
        // shown, formatted as currency.
        if (deliveryCharge != null && deliveryCharge >= 0.0) {
            val rendered = CurrencyUtils.formatCurrency(deliveryCharge)
            binding!!.deliveryFee.visibility = View.VISIBLE
            binding!!.deliveryFeeValue.text = rendered
        }
    }

    override fun getCheckoutController(): CheckoutActivity2? {
        // The cast throws unless the host activity is a CheckoutActivity, and it does so even when
        // the fragment is detached, because activity is then null.
        return (activity as CheckoutActivity).presenter
    }

    override fun openLogin() {
        val login = Intent(activity, LoginActivity::class.java)
        // Started through the activity, so the result with request code 101 goes to the activity's
        // onActivityResult and not to this fragment; nothing happens if the fragment is detached.
        this.activity?.startActivityForResult(login, 101)
    }

    override fun setRefreshCallback(vendorSearchAction: VendorSearchAction) {
        // The refresh action is wrapped in a VendorSearchPresenter, and that is handed to the
        // pull-to-refresh listener, so a pull gesture runs the vendor search.
        val vsp = VendorSearchPresenter(vendorSearchAction)
        val swipeRefreshLayout = presenter.requireSwipeRefreshLayout()
        swipeRefreshLayout.setOnRefreshListener(PullToRefreshListener(vsp))
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        presenter.swipeRefreshLayout = swipeRefreshLayout
    }

    override fun hideContent() {
        view?.visibility = View.GONE
    }

    override fun showContainerFragment() {
        val checkoutActivity = activity as CheckoutActivity
        val selectedItem = CheckoutFragment()
        val transaction = checkoutActivity.supportFragmentManager.beginTransaction()
        // Replaces whatever is in fragment_container and records the step on the back stack under
        // CheckoutFragment's class name, so Back pops back to this screen.
        transaction.replace(R.id.fragment_container, selectedItem)
        transaction.addToBackStack(CheckoutFragment::class.java.name)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_basket, container, false)
        // Every required child view must be present; the first missing one is reported by its ID
        var missingId = R.id.allergy_advice
        run {
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.basket_contents
            val basketContents = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.collection_button
            val collectionButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = R.id.collection_delivery_tabs
            ViewBindings.findChildViewById<RadioGroup>(rootView, missingId) ?: return@run
            missingId = R.id.delivery_button
            val deliveryButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = R.id.delivery_fee
            val deliveryFee = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.delivery_fee_value
            val deliveryFeeValue = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.empty_basket
            val emptyBasketView = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@run
            // The empty-basket child is an included layout, so it gets its own
            // IllustrationBinding, which MessageBinder fills later.
            val emptyBasket = IllustrationBinding.bind(emptyBasketView)
            missingId = R.id.next_redeem_voucher
            ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run
            missingId = R.id.order_title
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.order_total
            ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            missingId = R.id.recycler_view
            val boundRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: return@run
            missingId = R.id.redeem_voucher
            ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.service_fee
            val serviceFee = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.service_fee_value
            val serviceFeeValue = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.sub_total
            val subTotal = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.swipe_to_refresh_container
            ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, missingId) ?: return@run
            missingId = R.id.total
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.total_bottom
            val totalBottom = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.vendor_image
            val vendorImage = ViewBindings.findChildViewById<ShapeableImageView>(rootView, missingId) ?: return@run
            missingId = R.id.vendor_name
            val vendorName = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.voucher_constraint_layout
            val voucherConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.your_order_header
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run
            missingId = R.id.your_order_layout
            ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            // Only the views this class uses are kept; the other lookups above only check that
            // those views are present.
            binding = FragmentBasketBinding(
                rootView as LinearLayout, basketContents, collectionButton, deliveryButton, deliveryFee,
                deliveryFeeValue, emptyBasket, boundRecyclerView, serviceFee, serviceFeeValue, subTotal,
                totalBottom, vendorImage, vendorName, voucherConstraintLayout
            )
            // This finds the same RecyclerView as boundRecyclerView; a fixed size is switched off
            // because the list grows and shrinks as the basket changes.
            val recyclerView = binding!!.root.findViewById<View>(R.id.recycler_view) as RecyclerView
            recyclerView.setHasFixedSize(false)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.run {
                layoutManager = LinearLayoutManager(recyclerView.context)
            }
            return binding!!.root
        }
        // Only reached when some lookup failed, because success returns from onCreateView inside
        // run.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the total and the warning that showBasket and the controller put up on the
        // activity, so they do not outlive this view.
        getCheckoutController()?.hideOrderTotal()
        getCheckoutController()?.hideWarning()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the basket menu item while this screen is showing, since the user is already on
        // it; menus without that item are left unchanged.
        val item = menu.findItem(R.id.basket)
        if (item != null) {
            item.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun showBasket(basket: APIBasket) {
        // The first call creates the adapter from the order's items; later calls change the
        // existing adapter's list in place and send fine-grained notifications instead of
        // replacing the adapter.
        val adapter = binding!!.recyclerView.adapter as BasketAdapter?
        if (adapter == null) {
            // If the order or its items are null, newAdapter is null and the list is left without
            // an adapter.
            val newAdapter = basket.order?.items?.let {
                BasketAdapter(it, true).apply {
                    setHasStableIds(true)
                }
            }
            presenter.presenter?.let {
                newAdapter?.presenter = it
            }
            binding!!.recyclerView.adapter = newAdapter
        } else {
            val existingItems = adapter.items
            val itemsToCompare = basket.order?.items ?: emptyList()
            // New ids are ids in the incoming order that are not in the current list;
            // itemsToRemove is the reverse. For example, current ids [1,2,3] and incoming ids
            // [2,3,4] give itemIds {4} and itemsToRemove {1}.
            val itemIds = (itemsToCompare.map { it.id} - existingItems.map { it.id }.toSet()).toSet()
            val itemsToRemove = (existingItems.map { it.id } - itemsToCompare.map { it.id }.toSet()).toSet()
            val toChange = existingItems.filter { item ->
                itemsToCompare.any {
                    // An item counts as changed when its quantity differs and the new quantity is
                    // not zero, or when its price differs by more than 0.00001, with a null price
                    // read as 0.0.
                    it.id == item.id && ((it.quantity != 0 && it.quantity != item.quantity) || abs((it.price ?: 0.0) - (item.price ?: 0.0)) > 0.00001)
                }
            }.map { it.id}.toSet()
            // Removals run first, and the index of each one is looked up again in the list as it
            // stands, so earlier removals cannot leave a stale position. Removing index 0
            // refreshes the whole list instead of a single row.
            itemsToRemove.forEach { id ->
                existingItems.indices.first { existingItems[it].id == id }.let {
                    existingItems.removeAt(it)
                    if (it == 0) {
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.notifyItemRemoved(it)
                    }
                }
            }
            // New items are appended at the end, in the order of their first appearance in the
            // incoming order, and each append is announced at the last position.
            itemIds.forEach { id ->
                existingItems.add(itemsToCompare.first { it.id == id })
                adapter.notifyItemInserted(existingItems.size - 1)
            }
            // Changed items are found by id after the removals and appends, so the index used is
            // the current one; the row is replaced with the incoming object.
            toChange.forEach { id ->
                existingItems.indices.first { existingItems[it].id == id }.let { i ->
                    existingItems[ i ] = itemsToCompare.first { it.id == id }
                    adapter.notifyItemChanged(i)
                }
            }
        }
        getCheckoutController()?.showActionBarViews()
        val deliveryFeeCheckoutOnClick = ClickListener(2, this)
        binding!!.voucherConstraintLayout.setOnClickListener(deliveryFeeCheckoutOnClick)
        binding!!.emptyBasket.root.visibility = View.GONE
        binding!!.basketContents.visibility = View.VISIBLE
        // The service fee row shows only for a positive fee; a zero, negative or null fee hides
        // it.
        basket.order?.serviceFee?.let {
            if (it > 0) {
                binding!!.serviceFeeValue.text = CurrencyUtils.formatCurrency(it)
                binding!!.serviceFee.visibility = View.VISIBLE
            } else {
                binding!!.serviceFee.visibility = View.GONE
            }
        } ?: run {
            binding!!.serviceFee.visibility = View.GONE
        }
        val availableOrderTypes = basket.availableOrderTypes
        // Each tab is enabled only when the basket lists that order type. A disabled tab is
        // unchecked, loses its listener and gets a different alpha value from the one set when it
        // is enabled.
        if (availableOrderTypes?.any { it == APIBasket.AvailableOrderTypesEnum.DELIVERY } == true) {
            // Enable deliveryButton
            binding!!.deliveryButton.apply {
                isClickable = true
                isEnabled = true
                alpha = Float.fromBits(0x3f800000)
            }
        } else {
            // Disable deliveryButton
            binding!!.deliveryButton.apply {
                isChecked = false
                isClickable = false
                isEnabled = false
                setOnClickListener(null)
                alpha = Float.fromBits(0x3e800000)
            }
        }
        if (availableOrderTypes?.any { it == APIBasket.AvailableOrderTypesEnum.COLLECTION } == true) {
            // Enable collectionButton
            binding!!.collectionButton.apply {
                isClickable = true
                isEnabled = true
                alpha = Float.fromBits(0x3f800000)
            }
        } else {
            // Disable collectionButton
            binding!!.collectionButton.apply {
                isChecked = false
                isClickable = false
                isEnabled = false
                setOnClickListener(null)
                alpha = Float.fromBits(0x3e800000)
            }
        }
        // The tab for the current order type is checked and given no listener, so tapping it again
        // does nothing, while the other tab gets its switching listener back.
        if (basket.order?.type == APIOrder.TypeEnum.DELIVERY) {
            binding!!.deliveryButton.isChecked = true
            binding!!.deliveryButton.setOnClickListener(null)
            resetCollectionButton()
            showDeliveryFee(basket.order!!.deliveryCharge)
        }
        if (basket.order?.type == APIOrder.TypeEnum.COLLECTION) {
            binding!!.collectionButton.isChecked = true
            binding!!.collectionButton.setOnClickListener(null)
            resetDeliveryButton()
            if (availableOrderTypes?.any { it == APIBasket.AvailableOrderTypesEnum.DELIVERY } == true) {
                showDeliveryFee(basket.anticipatedDeliveryCharge)
            }
            binding!!.deliveryFee.visibility = View.GONE
        }
        // The explicit Unit makes the let block non-null even when there is no controller, so the
        // fallback below runs only when the total itself is null; it then shows 0.00 both here and
        // on the controller.
        basket.order?.total?.let {
            binding!!.totalBottom.text = CurrencyUtils.formatCurrency(it)
            getCheckoutController()?.showOrderTotal(it)
            Unit
        } ?: run {
            binding!!.totalBottom.text = CurrencyUtils.formatCurrency(0.00)
            getCheckoutController()?.showOrderTotal(0.00)
        }
        binding!!.vendorName.text = basket.order?.vendor?.name
        // With no logo URL, the image view is left as it was.
        basket.order?.vendor?.logoURL?.let {
            val logo = Glide.with(binding!!.vendorImage).load(it)
            logo.placeholder(R.drawable.ic_logos_red_icon_padded)
                .error(R.drawable.ic_logos_red_icon_padded)
            logo.into(binding!!.vendorImage)
        }
        // The subtotal must be present: the !! throws if the order or its subTotal is null.
        binding!!.subTotal.text = CurrencyUtils.formatCurrency(basket.order?.subTotal!!)
    }

    override fun resetDeliveryButton() {
        binding!!.deliveryButton.isChecked = false
        // Lets the user switch to delivery again after the order type has become collection.
        binding!!.deliveryButton.setOnClickListener(ClickHandler(7, this))
    }

    override fun clearItems() {
        // Removing the adapter makes the next showBasket build a new one instead of running the
        // diff.
        binding!!.recyclerView.adapter = null
    }

    override fun showContent() {
        view?.visibility = View.VISIBLE
    }

    override fun showEmptyBasket() {
        binding!!.basketContents.visibility = View.GONE
        getCheckoutController()?.hideActionBarViews()
        // The button in the empty-state message finishes the checkout activity and opens
        // MenuActivity.
        MessageBinder.showMessage(binding!!.emptyBasket, this.getString(R.string.nothing_to_see_here), R.drawable.ic_empty, this.getString(R.string.you_havent_added_anything_to_your_basket_yet), this.getString(R.string.back_to_menu)) {
            val menu = Intent(activity, MenuActivity::class.java)
            activity?.finish()
            startActivity(menu)
        }
    }

    companion object {
        val DEFAULT_INDEX = 0
        /**
         * Each call returns a new CheckoutPresenter; the delegate uses it when it needs a
         * presenter.
         */
        val BasketPresenterFactory = { CheckoutPresenter() }
    }

}
