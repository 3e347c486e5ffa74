/*
 * Supplies the category list for a CategoryListView and handles the user's choice of category.
 * attachView subscribes to BasketStore's menu and vendor search result. start then takes actions
 * from the view's state, fixes the root category on first use and, given a vendor, no basket from
 * another vendor and a postcode, starts a vendor search and replays the current values through the
 * same handlers. onCategorySelected resolves positions against getMenuCategories(rootCategory).
 * detachView disposes both subscriptions so the view can be attached again.
 */
package app.menu2

import app.basket.BasketStore
import app.color.DispatchingCallback
import app.color.PendingCallback
import app.menu.MenuView
import app.model.VendorSearchCallback
import com.jalnono.R
import com.jalnono.JalnonoApplication
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.openapitools.client.model.APIMenu
import org.openapitools.client.model.APIMenuCategory
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIVendorSearchResult

/**
 * Presents the list of menu categories let the user select a category. A top level category has sub categories.
 * A sub category show the menu items.
 *
 */
class MenuPresenter : CategoryClickListener {
    private val app: JalnonoApplication = JalnonoApplication.instance
    var view: CategoryListView? = null
    var actions: MenuView? = null
    private var menuSubscription: Disposable? = null
    private var vendorSubscription: Disposable? = null
    var rootCategory: APIMenuCategory? = null
    /**
     * Makes start capture rootCategory only once; onCategorySelected overwrites
     * actions.menuCategory, so a later start would otherwise take the selected category as the
     * root.
     */
    private var rootLoaded = false

    /**
     * @return the list of sub categories for the parent category.
     */
    fun getMenuCategories(parent: APIMenuCategory?): List<APIMenuCategory> {
        val categories = emptyList<APIMenuCategory>()

        // A null parent means the top level, built from the current menu value or an empty list
        // when there is none.
        if (parent == null) {
            // top level categories
            val menuCategories = BasketStore.menuSubject.value?.categories ?: categories
            val offers = BasketStore.menuSubject.value?.offers

            return if (offers.isNullOrEmpty()) menuCategories else {
                val offersCategory = APIMenuCategory()
                offersCategory.name = app.getString(R.string.offers_and_info)
                offersCategory.description = app.getString(R.string.offers_description)
                offersCategory.items = offers.map { offer -> APIMenuItem().name(offer.name).description(offer.description) }

                // The offers category goes first, so with non-empty offers and 3 menu categories
                // the list has 4 entries and position 1 is the first menu category.
                listOf(offersCategory, *menuCategories.toTypedArray())
            }
        }

        return parent.childCategories ?: categories
    }

    override fun attachView(view: CategoryListView) {
        // add observers
        this.view = view
        menuSubscription = BasketStore.menuSubject.subscribe(Consumer { onMenuChanged(it) })
        vendorSubscription = BasketStore.vendorSearchResultSubject.subscribe(Consumer { onVendorSearchResultChanged(it) })
        actions?.basketVisible?.value = true
    }

    private fun onMenuChanged(menu: APIMenu?) {
        DispatchingCallback(12, this).accept(menu)
    }

    private fun onVendorSearchResultChanged(result: APIVendorSearchResult?) {
        PendingCallback(15, this).accept(result)
    }

    override fun onCategorySelected(position: Int) {

        val categories = getMenuCategories(rootCategory)

        // position must index the list built from rootCategory, the same one the view shows.
        val category = categories[position]
        actions?.menuCategory = category

        // A category with items takes precedence over child categories; the synthetic offers
        // category always has items.
        if (category.items != null) {
            view?.showSearchResults()
            return

        }

        if (category.childCategories != null) {
            view?.hideProgress()
        }
    }

    fun releaseActions() {
        actions = null
    }

    override fun start() {

        actions = view?.state

        if (!rootLoaded) {
            rootCategory = actions?.menuCategory
            rootLoaded = true
        }

        actions?.let { a ->
            rootCategory?.name.apply {
                // Falls back to the fixed title when the root is null or unnamed, as at the top
                // level.
                a.setToolbarTitle(this ?: "Menu")
            }
        }

        // fetch menu and image
        val basket = BasketStore.basket
        val vendorSearchResult = BasketStore.vendorSearchResult
        val vendorGuid = vendorSearchResult?.vendor?.guid
        val postcode = BasketStore.repository.getPostcode()

        if (vendorGuid == null) {
            view?.showEmpty()
            return
        }

        // vendor changed ?
        val currentVendorGuid = basket?.order?.vendor?.guid
        // A null basket passes; only a basket ordered from a different vendor shows the empty
        // state.
        if (basket != null && currentVendorGuid != vendorGuid) {
            view?.showEmpty()
            return
        }

        if (postcode.isNullOrEmpty()) {
            view?.showEmpty()
            return
        }


        BasketStore.repository.searchVendorsByPostcode(postcode, vendorGuid, VendorSearchCallback())

        // Runs both handlers at once with the current values instead of waiting for the next
        // emission from the subscriptions.
        Consumer<APIVendorSearchResult?> { onVendorSearchResultChanged(it) }.accept(vendorSearchResult)
        Consumer<APIMenu?> { onMenuChanged(it) }.accept(BasketStore.menuSubject.value)

        actions?.let { a ->
            a.basketVisible.value = true
            a.reset()
        }
    }

    /**
     * Disposes the subscriptions and detaches the view.
     */
    override fun detachView() {
        menuSubscription?.dispose()
        menuSubscription = null

        vendorSubscription?.dispose()
        vendorSubscription = null
        view = null
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }
}
