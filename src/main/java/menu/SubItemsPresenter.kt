/*
 * Drives the sub-item screen against the menu host that start gets from the view. start leaves the
 * screen when there is no host or the first item has fewer than two sub-items, and otherwise drops
 * a paired item, resets the host and shows the list. onItemSelected rejects taps while the vendor
 * is closed or the item is unavailable, and otherwise replaces the basket with the main item
 * followed by the chosen sub-item.
 */
package menu

import app.basket.BasketStore
import app.menu.MenuView
import app.util.CommonUtils
import app.vendor.VendorStatus

import org.openapitools.client.model.APIMenuItem

class SubItemsPresenter : ItemClickListener {

    private var view: SubItemsView? = null
    private var host: MenuView? = null

    override fun attachView(view: SubItemsView) {
        // host is only set by start, so on the first attach this has no effect; it applies only
        // when a host remains from an earlier start.
        host?.basketVisible?.value = true
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun onItemSelected(item: APIMenuItem) {
        if (VendorStatus.isClosed) {
            val vendor = BasketStore.instance.vendorSearchResult
            val vendorName = if (vendor != null && vendor.vendor != null) vendor.vendor.name else null
            host?.showErrorAlert("$vendorName is closed at the moment and their menu items cannot be added to your basket.",
                "$vendorName is closed")

            return
        }

        if (item.unavailable != null && item.unavailable == true) {
            val itemName = item.name

            host?.apply {
                showErrorAlert(
                    "Sorry, this item is not available right now",
                    "${itemName ?: "Item"} unavailable")
            }

            return
        }

        host?.apply {
            // Without a first item, the basket is left unchanged and no drawer opens.
            val mainItem = firstItem ?: return
            clearBasketItems()
            addItem(mainItem)
            addItem(item)

            view?.onItemViewed()
        }
    }

    override fun start() {
        host = view?.getMenuHost()

        if (host != null) {
            val mainItem = host!!.firstItem

            // For example, a first item with one sub-item sends the user back, because 1 is below
            // 2.
            if (mainItem == null || CommonUtils.subItemCount(mainItem) < 2) {
                view?.navigateBack()

                return
            }

            if (host?.pairedItem != null) {
                host!!.removeLastItem()
            }

            host?.reset()

            if (host != null) {
                val item = host!!.firstItem

                if (item != null) {
                    val name = item.name

                    if (name != null) {
                        host!!.setToolbarTitle(name)
                    }

                    if (item.subItems != null) {
                        view?.showSubItems(item)
                    }
                }
            }
        }
        else {
            view?.navigateBack()
        }
    }

    fun detachHost() {
        host = null
    }
}
