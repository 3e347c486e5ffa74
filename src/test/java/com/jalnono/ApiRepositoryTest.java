/*
 * Runs ApiService calls in order against TestBackend: a vendor search by postcode, the menu of one
 * named vendor, and a basket holding two of one menu item. Each call reports into an
 * AtomicReference through into, and the test waits until that reference is set, because the next
 * call needs ids from the previous result. The basket's subtotal and total are then checked
 * against the item price and the order's charges.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.ApiCallback;
import app.basket.BasketStore;
import app.repository.ApiService;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIBasket;
import org.openapitools.client.model.APICreateBasket;
import org.openapitools.client.model.APICreateOrderItem;
import org.openapitools.client.model.APIMenu;
import org.openapitools.client.model.APIMenuCategory;
import org.openapitools.client.model.APIMenuItem;
import org.openapitools.client.model.APIVendorSearchResult;
import org.openapitools.client.model.APIVendorSearchResults;
import org.robolectric.RobolectricTestRunner;

/** The repository the basket store holds, against the stand-in back end: vendors, a menu, a basket's total. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    /**
     * Wraps an AtomicReference in an ApiCallback that stores the success value. Only onSuccess is
     * overridden, so the reference stays null unless a success arrives.
     */
    private static <T> ApiCallback<T> into(AtomicReference<T> result) {
        return new ApiCallback<T>() {
            @Override public void onSuccess(T value) { result.set(value); }
        };
    }

    @Test
    public void vendorsForAPostcodeTheirMenuAndABasketTotal() throws Exception {
        TestBackend.start();
        ApiService repository = BasketStore.INSTANCE.getRepository();
        AtomicReference<APIVendorSearchResults> vendors = new AtomicReference<>();
        repository.updateBasketDelivery("AB1 2CD", into(vendors));
        TestBackend.await(() -> vendors.get() != null);
        // get() on findFirst throws if no vendor in the results has that name.
        APIVendorSearchResult napoli = vendors.get().getResults().stream()
                .filter(r -> r.getVendor().getName().equals("Napoli Pizza")).findFirst().get();

        AtomicReference<APIMenu> menu = new AtomicReference<>();
        repository.fetchMenu(napoli.getVendor().getGuid(), into(menu));
        TestBackend.await(() -> menu.get() != null);
        APIMenuItem garlicBread = null;
        for (APIMenuCategory category : menu.get().getCategories())
            for (APIMenuItem item : category.getItems() == null ? java.util.List.<APIMenuItem>of() : category.getItems())
                if (item.getName().equals("Garlic Bread")) garlicBread = item;
        assertTrue(garlicBread != null);

        AtomicReference<APIBasket> basket = new AtomicReference<>();
        repository.createBasket(new APICreateBasket().vendorGuid(napoli.getVendor().getGuid()).postcode("AB1 2CD")
                .createOrderItem(new APICreateOrderItem().menuItemId(garlicBread.getId()).quantity(2)), null, into(basket));
        TestBackend.await(() -> basket.get() != null);
        // A price of 4.5 must give a subtotal of 9.0. The 0.001 delta absorbs floating-point
        // rounding.
        assertEquals(2 * garlicBread.getPrice(), basket.get().getOrder().getSubTotal(), 0.001);
        // The total must be the sum of subtotal, delivery charge and service fee, for example 9.0
        // + 2.0 + 0.5 = 11.5.
        assertEquals(basket.get().getOrder().getSubTotal() + basket.get().getOrder().getDeliveryCharge()
                + basket.get().getOrder().getServiceFee(), basket.get().getOrder().getTotal(), 0.001);
    }
}
