/*
 * Drives the options sheet for one menu item, with the MenuView in itemModel holding the chosen
 * options and the OptionsView as the display. Calls are expected in the order attachView, then
 * start, which copies the view's menuView into itemModel; most other members do nothing or return
 * defaults while itemModel is null. putSelection writes option sets into the MenuView and
 * republishes them, isEditable checks them, and dismissSheet turns them into an APICreateBasket
 * request. AddToBasketCallback and ProductDataCallback receive the network results and update the
 * LiveData fields that the view observes through the OptionsViewModel overrides.
 */
package addtoorder

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import app.basket.BasketStore
import items.MenuItemNames
import app.menu.MenuView
import app.model.imageUrl
import org.openapitools.client.model.APIAdditionalProductData
import org.openapitools.client.model.APIBasket
import org.openapitools.client.model.APICreateBasket
import org.openapitools.client.model.APICreateOrderItem
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIOptionCategory
import org.openapitools.client.model.APIOptionCategorySelectionState
import app.repository.ApiService
import app.util.CommonUtils.setIfChanged

class MenuItemPresenter : OptionsViewModel {
    var itemModel: MenuView? = null
    var view: OptionsView? = null
    /**
     * Starts at 3 and is exposed to the view as maxQuantity.
     */
    val quantityLimit: MutableLiveData<Int> = MutableLiveData(3)
    /**
     * Filled from isEditable in start() and exposed as isRemoveEnabled.
     */
    val allOptionsSelected: MutableLiveData<Boolean> = MutableLiveData()
    val price: MutableLiveData<Double> = MutableLiveData()
    override val quantity: MutableLiveData<Int> = MutableLiveData(1)
    /**
     * True while a create-basket request is in flight; exposed as isAddToOrderEnabled, and it
     * makes selectCategory ignore taps.
     */
    val addingToBasket: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true before the product-data request; ProductDataCallback sets it back to false on
     * error.
     */
    val productDataLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val additionalProductData: MutableLiveData<APIAdditionalProductData?> = MutableLiveData(null)

    /**
     * The basket is hidden only if itemModel is already set; start() is what normally assigns it.
     */
    override fun attachView(view: OptionsView) {
        val menuView = itemModel
        val pair = menuView?.basketVisible
        if (pair != null) {
            pair.value = false
        }
        this.view = view
    }

    /**
     * Submits the current item and its selections to the basket. It returns without effect if
     * there is no view, no itemModel, no first item or no vendor, or while an option category is
     * open.
     */
    override fun dismissSheet() {
        if (view != null) {
            val menuView = itemModel
            if (menuView != null) {
                // A non-null optionCategory means a category picker opened by selectCategory is
                // still showing, so nothing is added.
                if (menuView.optionCategory != null) return
                val menuItem = menuView.firstItem
                if (menuItem != null) {
                    val searchResult = BasketStore.instance.vendorSearchResult
                    if (searchResult != null) {
                        val vendor = searchResult.vendor
                        if (vendor != null) {
                            // Raised before the request; AddToBasketCallback lowers it on both
                            // success and error.
                            addingToBasket.value = true
                            // Every key of the options map becomes one selection state holding a
                            // copy of its option set; the `!!` lookup cannot miss because each key
                            // comes from the map itself.
                            val optionsMap = itemModel?.currentOptions ?: HashMap()
                            val selectionStates = ArrayList<APIOptionCategorySelectionState>()
                            val keySet = optionsMap.keys
                            val iterator = keySet.iterator()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                val selection = APIOptionCategorySelectionState()
                                selection.setOptionCategoryId(key)
                                selection.setSelectedOptions(optionsMap[key]?.let { ArrayList(it) }!!)
                                selectionStates.add(selection)
                            }
                            val menuItem2 = itemModel?.pairedItem
                            val baskets = BasketStore.instance.repository
                            val postcode = baskets.postcode
                            val createBasket = APICreateBasket()
                            createBasket.setVendorGuid(vendor.guid)
                            createBasket.setPostcode(postcode)
                            val basketItem = APICreateOrderItem()
                            basketItem.setMenuItemId(menuItem.id!!)
                            basketItem.setOptionCategorySelectionState(selectionStates)
                            // quantity.value comes from the view's stepper, starting at 1.
                            basketItem.setQuantity(quantity.value)
                            createBasket.setCreateOrderItem(basketItem)
                            // The vendor's existing basket id is passed so the repository can add
                            // to that basket instead of starting a new one.
                            val basketId = baskets.getVendorBasketId(vendor.guid)
                            baskets.createBasket(
                                createBasket,
                                basketId,
                                AddToBasketCallback(
                                    menuItem2,
                                    menuItem,
                                    this,
                                    baskets,
                                    createBasket,
                                    postcode,
                                    basketId
                                )
                            )
                            val menuView2 = itemModel
                            if (menuView2 != null) {
                                // The analytics event is logged as soon as the request is sent,
                                // not when it succeeds. The quantity is always logged as 1 and the
                                // value falls back to 0.0 when the item has no price.
                                val firebaseAnalytics = menuView2.getFirebaseAnalytics()
                                firebaseAnalytics?.let {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "item_name",
                                        MenuItemNames.Formatter.format(
                                            menuItem2,
                                            menuItem
                                        )
                                    )
                                    bundle.putString("item_id", menuItem.id ?: "unknown")
                                    bundle.putDouble(
                                        "value",
                                        menuItem.price?.toDouble() ?: 0.0
                                    )
                                    bundle.putString("currency", "GBP")
                                    bundle.putLong("quantity", 1L)
                                    firebaseAnalytics.logEvent("add_to_cart", bundle)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no first item the view is dismissed. Otherwise the item is shown, product data is
     * fetched when sections exist, a content or calorie notice is chosen, the remove state is
     * seeded and the main image is picked.
     */
    override fun start() {
        this.itemModel = view?.menuView
        itemModel?.firstItem?.let { menuItem ->
            view?.updateMenuItem(this.itemModel?.pairedItem, menuItem)
            // Items with option categories are shown in full, and onRetry is called only when they
            // also carry additional product data sections.
            if (menuItem.getOptionCategories() != null) {
                view?.showMenuItem(menuItem)
                if (menuItem.getAdditionalProductDataSections() != null) {
                    view?.onRetry()
                }
            }
            menuItem.getAdditionalProductDataSections()?.let { sections ->
                view?.showSections(sections, menuItem.getOptionCategories() != null)
                // Without a vendor the view is dismissed and the lookup still runs with the fallback value
                val vendorId = BasketStore.instance.vendorSearchResult?.vendor?.id ?: view?.dismiss()
                // Marked as loading before the request so the view can show progress until
                // ProductDataCallback answers.
                productDataLoading.setIfChanged(true)
                BasketStore.instance.repository.fetchLocationSuggestions(
                    vendorId.toString(),
                    menuItem.id ?: "",
                    ProductDataCallback(this)
                )
            }
            // Age-restricted items show content instead of the calorie toast, so the calorie
            // statement is never shown for them.
            if (true == menuItem.getIsAgeRestricted()) {
                view?.showContent()
            } else {
                menuItem.getCalorieStatement()?.let { caloriesStatement ->
                    view?.showToast(caloriesStatement)
                }
            }
            // Seeds the remove state from the options already held in the MenuView.
            allOptionsSelected.value = isEditable
            val mainImage = menuItem.getMainImage()
            if (mainImage != null) {
                // Requests AVIF at 600x600 on API 34 and above, and JPEG at 600x600 below that;
                // with no main image the content is hidden.
                val imageUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    mainImage.imageUrl("600x600", "avif")
                } else {
                    mainImage.imageUrl("600x600", "jpg")
                }
                imageUrl?.let { url ->
                    view?.showMessage(url)
                }
            } else {
                view?.hideContent()
            }
        } ?: run {
            view?.dismiss()
        }
    }

    /**
     * After this, selections is empty, isEditable is false and optionSelections is null until
     * start() runs again.
     */
    fun detachModel() {
        this.itemModel = null
    }

    /**
     * Falls back to a new empty map when there is no itemModel or no currentOptions, so writes to
     * that map are not kept anywhere.
     */
    override val selections: MutableMap<String, MutableSet<String>>
        get() {
            val menuView = itemModel
            if (menuView == null) return HashMap()
            return menuView.currentOptions ?: HashMap()
        }

    override fun detachView() {
        this.view = null
    }

    /**
     * Replaces the whole option set for the category, then assigns the map back to
     * optionsByCategory so observers are notified even when the map instance has not changed.
     */
    override fun putSelection(categoryId: String, options: LinkedHashSet<String>) {
        val menuView = itemModel
        val optionsMap = menuView?.currentOptions ?: HashMap()
        optionsMap[categoryId] = options
        val menuView2 = itemModel
        menuView2?.optionsByCategory?.value = optionsMap
    }

    /**
     * Delegates to the MenuView to drop its last item.
     */
    override fun reset() {
        itemModel?.removeLastItem()
    }

    override val loading: MutableLiveData<Boolean>
        get() = productDataLoading

    override val totalPrice: MutableLiveData<Double>
        get() = price

    override val optionSelections: MutableLiveData<MutableMap<String, MutableSet<String>>>?
        get() = itemModel?.optionsByCategory

    override val maxQuantity: MutableLiveData<Int>
        get() = quantityLimit

    override val additionalData: MutableLiveData<APIAdditionalProductData?>
        get() = additionalProductData

    override val isAddToOrderEnabled: MutableLiveData<Boolean>
        get() = addingToBasket

    override val isRemoveEnabled: MutableLiveData<Boolean>
        get() = allOptionsSelected

    /**
     * True when the item has no option categories or an empty list. Otherwise every RADIO or
     * SELECT category needs at least one chosen option, and categories of any other type are
     * ignored. For example, with a RADIO category a and one other category b, selections {a:{x}}
     * give true but {b:{y}} give false. With no itemModel or no first item the result is false.
     */
    override val isEditable: Boolean
        get() {
            val menuView = itemModel ?: return false
            val menuItem = menuView.firstItem
            if (menuItem == null) return false
            if (menuItem.getOptionCategories() == null || menuItem.getOptionCategories()
                    !!.isEmpty()
            ) return true
            return menuItem.getOptionCategories()
                ?.filter {
                    it.getType() == APIOptionCategory.TypeEnum.RADIO || it.getType() == APIOptionCategory.TypeEnum.SELECT
                }
                ?.all {
                    itemModel?.currentOptions?.get(it.getId())?.isNotEmpty() == true
                } == true
        }

    /**
     * Ignored while adding to the basket or while a category is already open. Otherwise it logs
     * the category name, or "unknown" for null, then opens the category and asks the view to show
     * loading.
     */
    override fun selectCategory(category: APIOptionCategory?) {
        if (true == addingToBasket.value || (itemModel?.optionCategory != null)) return
        val menuView = itemModel
        val firebaseAnalytics = if (menuView == null) null else menuView.getFirebaseAnalytics()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("option_category", category?.getName() ?: "unknown")
            it.logEvent("select_content", bundle)
        }
        itemModel?.optionCategory = category
        view?.showLoading()
    }

    /**
     * item is the paired item, used only to build the display name; menuItem is the item that was
     * submitted.
     */
    class AddToBasketCallback(
        private val item: APIMenuItem?,
        private val menuItem: APIMenuItem,
        private val presenter: MenuItemPresenter,
        private val repository: ApiService,
        private val createBasket: APICreateBasket,
        private val postcode: String,
        private val localizedGuid: String
    ) : ApiCallback<Any>() {
        /**
         * Only re-enables adding, so the sheet stays open and the user can try again.
         */
        override fun onError(error: Throwable) {
            menuItem.id
            presenter.addingToBasket.value = false
        }

        /**
         * Stores the new basket, shows "<name> added", links the basket to the vendor, dismisses
         * the sheet and lowers the adding flag. It then re-applies the requested postcode through
         * applyVoucher if the returned basket carries a different postcode and the requested one
         * is not blank.
         */
        override fun onSuccess(value: Any) {
            val basket = value as APIBasket
            BasketStore.instance.setBasket(basket)
            val message = SpannableString(
                "${
                    MenuItemNames.Formatter.format(
                        item,
                        menuItem
                    )
                } added"
            ).toString()
            presenter.itemModel?.showMessage(message)
            // The returned basket must have an id; a null id throws here before the sheet is
            // dismissed or the flag is cleared.
            val basketId = basket.getId()!!
            val vendorGuid = createBasket.getVendorGuid()
            repository.linkBasketToVendor(basketId, vendorGuid)
            presenter.view?.dismiss()
            presenter.addingToBasket.value = false
            // For example, sending "AB1 2CD" and getting back a basket with a null postcode
            // triggers the follow-up call, and BasketCallback stores its result.
            if (postcode != basket.getPostcode() && !postcode.isBlank()) {
                repository.applyVoucher(postcode, basketId, BasketCallback())
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
