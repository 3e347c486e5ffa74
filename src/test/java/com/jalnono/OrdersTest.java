/*
 * Checks the order screens of ViewOrdersActivity for the demo user against the local test back
 * end. Each setUp logs the demo user in and then builds a fresh collection order through direct
 * HTTP calls, so every test has an order whose id is known. The tests then open either the history
 * list or that order's detail, and poll with TestBackend.await until the presenter has loaded.
 * Some tests change the loaded order and push it back into the screen by hand, to check how the
 * detail view redraws.
 */
package com.jalnono;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.basket.BasketStore;
import app.order.reorder.OrderDetailFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnono.activities.menu.MenuActivity;
import com.jalnono.activities.vieworders.ViewOrdersActivity;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import orders.ui.OrdersFragment;

/** Order history, order detail, reorder and live status, for the demo user against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Taken from TestBackend.start; the paths used in call are appended directly to it.
     */
    private String baseUrl;
    /**
     * Id of the order created in setUp; the newest order, so it should head the history.
     */
    private long orderId;

    @Before
    public void setUp() throws Exception {
        // The order matters: the token that call puts in every request exists only after
        // logInDemoUser has stored it.
        baseUrl = TestBackend.start().baseUrl();
        TestBackend.logInDemoUser();
        // A collection order of two garlic breads at Napoli Pizza, paid in cash.
        String basket = call("POST", "baskets", "{\"vendorGuid\":\"6d0f2a1e-0101-4c7e-9a51-000000000101\",\"postcode\":\"AB1 2CD\","
                + "\"createOrderItem\":{\"menuItemId\":\"i-garlic-bread\",\"quantity\":2}}").get("id").getAsString();
        // Order type, user and payment method are set on the basket before POST orders turns it
        // into an order; the new order's id comes back in the response.
        call("PUT", "baskets/" + basket + "/order/type", "{\"value\":\"COLLECTION\"}");
        call("PUT", "baskets/" + basket + "/order/user", "{}");
        call("PUT", "baskets/" + basket + "/paymentmethod", "{\"id\":\"cash\"}");
        orderId = call("POST", "orders", "{\"basketId\":\"" + basket + "\"}").get("id").getAsLong();
    }

    /**
     * Sends one JSON request with the repository's bearer token. If no token is stored, the header
     * carries "Bearer null".
     */
    private JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + BasketStore.INSTANCE.getRepository().getAuthenticationToken());
        connection.setRequestProperty("Content-Type", "application/json");
        // Every request writes a body, even "{}" for the user PUT, which is why output is always
        // enabled.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(UTF_8));
        // HttpURLConnection throws an IOException here for an error status, so any failed step
        // fails setUp. A response that is not a JSON object makes getAsJsonObject throw.
        try (Reader in = new InputStreamReader(connection.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static Fragment shown(ViewOrdersActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * ViewOrdersActivity given an "orderId" extra opens straight on that order's detail.
     */
    private ViewOrdersActivity openDetail() throws Exception {
        Intent intent = new Intent().putExtra("orderId", orderId);
        ViewOrdersActivity activity = Robolectric.buildActivity(ViewOrdersActivity.class, intent).setup().get();
        // Waits for the fragment to be resumed as well as shown, so its views hold the loaded
        // order before the tests read them.
        TestBackend.await(() -> shown(activity) instanceof OrderDetailFragment && shown(activity).isResumed());
        return activity;
    }

    private static String text(ViewOrdersActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void historyListsTheUsersOrdersNewestFirst() throws Exception {
        ViewOrdersActivity activity = Robolectric.buildActivity(ViewOrdersActivity.class, new Intent()).setup().get();
        // The presenter's order list stays null until the history has loaded.
        TestBackend.await(() -> shown(activity) instanceof OrdersFragment && activity.getPresenter().getOrders() != null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Builds and binds the first row by hand instead of relying on the RecyclerView having
        // laid out its rows.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        // Position 0 holds the order just created in setUp, which shows the list runs newest
        // first.
        assertEquals(orderId, (long) activity.getPresenter().getOrders().get(0).getId());
        assertEquals("Napoli Pizza", ((TextView) row.itemView.findViewById(R.id.vendor_name)).getText().toString());
        assertTrue(((TextView) row.itemView.findViewById(R.id.order_total_price)).getText().toString().startsWith("£"));
        assertTrue(((TextView) row.itemView.findViewById(R.id.order_status)).getText().length() > 0);
    }

    @Test
    public void orderIdOpensItsDetailWhoseAddressCallsTheVendor() throws Exception {
        ViewOrdersActivity activity = openDetail();
        // The action-bar title is "SCOFF-" followed by the order id.
        assertEquals("SCOFF-" + orderId, activity.getSupportActionBar().getTitle().toString());
        assertEquals("Napoli Pizza", text(activity, R.id.vendor_name));
        assertEquals("Collection details", text(activity, R.id.delivery_collection_details_title));
        assertEquals("12 Market Street", text(activity, R.id.first_line));
        assertEquals("Payment on Collection", text(activity, R.id.payment_status));
        activity.findViewById(R.id.address_card).performClick();
        // Tapping the address card starts an ACTION_DIAL intent whose scheme-specific part is the
        // vendor's phone number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("01224 000101", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void orderAgainStoresTheBasketAndOpensTheMenu() throws Exception {
        ViewOrdersActivity activity = openDetail();
        assertEquals("Order again", text(activity, R.id.action_button));
        activity.findViewById(R.id.action_button).performClick();
        // The activity finishes once the reorder basket has been stored.
        TestBackend.await(activity::isFinishing);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // The menu's snackbar message counts item quantities, so the single line of quantity 2
        // reads "2 items".
        assertEquals("2 items", menu.getStringExtra("snackbar_message"));
        assertEquals(2, (int) BasketStore.INSTANCE.getBasket().getOrder().getItems().get(0).getQuantity());
    }

    @Test
    public void detailFollowsOrderUpdates() throws Exception {
        ViewOrdersActivity activity = openDetail();
        APIOrder order = activity.getPresenter().getOrder();
        // Pushing the changed order through BasketStore's order-updated subject redraws the detail
        // view synchronously, with no polling.
        order.setStatus("Cancelled");
        BasketStore.INSTANCE.getOrderUpdatedSubject().onNext(order);
        assertEquals("Unfortunately your order has been cancelled", text(activity, R.id.order_status_text));
        // The update touches only the shown order and leaves the history list unloaded.
        assertEquals(null, activity.getPresenter().getOrders());
    }

    @Test
    public void aTimeSlotMovedByTheSystemShowsTheChosenOneStruckThrough() throws Exception {
        ViewOrdersActivity activity = openDetail();
        APIOrder order = activity.getPresenter().getOrder();
        // With a selected slot of 18:30 and a system slot of 19:00, showOrder must strike out
        // exactly the selected time and nothing else.
        order.setSelectedTimeSlot("18:30");
        order.setSystemUpdatedTimeSlot("19:00");
        ((OrderDetailFragment) shown(activity)).showOrder(order);
        Spanned slot = (Spanned) ((TextView) activity.findViewById(R.id.date_time_requested)).getText();
        StrikethroughSpan[] struck = slot.getSpans(0, slot.length(), StrikethroughSpan.class);
        assertEquals(1, struck.length);
        assertEquals("18:30", slot.subSequence(slot.getSpanStart(struck[0]), slot.getSpanEnd(struck[0])).toString());
    }
}
