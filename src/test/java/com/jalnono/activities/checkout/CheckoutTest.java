/*
 * Drives the checkout screen under Robolectric against the test back end. Setup creates a basket
 * of three garlic breads through the app's repository and links it to the vendor. Each test then
 * opens CheckoutActivity, taps its views and waits for the shared BasketStore to show the back
 * end's answer. The helpers share the activity field, so open or openSummary must run before
 * click, redeem or pay. Every wait goes through idleUntil, which passes its condition to
 * TestBackend.await, so asynchronous repository calls and UI updates settle before an assertion
 * reads them.
 */
package com.jalnono.activities.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.base.RegisterClientCallback;
import app.basket.BasketStore;
import com.jalnono.R;
import com.jalnono.TestBackend;
import com.jalnono.activities.addressentry.AddressEntryActivity;
import com.jalnono.activities.login.LoginActivity;
import com.jalnono.activities.menu.MenuActivity;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIBasket;
import org.openapitools.client.model.APICreateBasket;
import org.openapitools.client.model.APICreateOrderItem;
import org.openapitools.client.model.APIOrder;
import org.openapitools.client.model.APIUserLogin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The basket and the checkout summary with its sections, from the stored basket against the stand-in back end,
 * one test a job. It waits in src/test/pending until CheckoutActivity and the shared callbacks it needs
 * (DispatchingCallback, PendingCallback, CallbackDispatcher, ForwardingCallback, ClickHandler, ClickListener ...)
 * are in the build; then it moves to src/test/java as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Vendor id used for the postcode search, the basket and the link in setup; every test's
     * basket belongs to this vendor.
     */
    private static final String NAPOLI = "6d0f2a1e-0101-4c7e-9a51-000000000101";
    /**
     * Set by open together with activity; null until open runs.
     */
    private ActivityController<CheckoutActivity> controller;
    private CheckoutActivity activity;

    @Before
    public void basketWithGarlicBread() throws Exception {
        TestBackend.start();
        // Reset before anything else so a later wait on isDirty only sees changes made during the
        // test.
        BasketStore.INSTANCE.setDirty(false);
        // The postcode search result is kept in the store before any basket exists for it.
        BasketStore.INSTANCE.setVendorSearchResult(call(cb -> BasketStore.INSTANCE.getRepository()
                .searchVendorsByPostcode("AB1 2CD", NAPOLI, cb)));
        // One order line with quantity 3; the first test reads this 3 from the first row and
        // raises it to 4.
        APIBasket basket = call(cb -> BasketStore.INSTANCE.getRepository().createBasket(new APICreateBasket()
                .vendorGuid(NAPOLI).postcode("AB1 2CD")
                .createOrderItem(new APICreateOrderItem().menuItemId("i-garlic-bread").quantity(3)), null, cb));
        // Linking makes this basket the vendor's basket, which CheckoutActivity loads even though
        // open passes it no extras.
        BasketStore.INSTANCE.getRepository().linkBasketToVendor(basket.getId(), NAPOLI);
    }

    /** Sends a request through the app's repository and waits for its answer. */
    private static <T> T call(Consumer<DisposableSingleObserver<T>> request) throws Exception {
        // The answer leaves the observer through this reference. A null answer counts as not
        // arrived, so a request that succeeds with null keeps the wait going.
        AtomicReference<T> answer = new AtomicReference<>();
        request.accept(new DisposableSingleObserver<T>() {
            @Override public void onSuccess(T value) { answer.set(value); }
            // Failures are rethrown instead of stored, so answer stays null.
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
        });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * All waits share this entry point; idleUntil(() -> true) is used after taps that leave
     * nothing specific to poll.
     */
    private static void idleUntil(BooleanSupplier condition) throws Exception {
        TestBackend.await(condition);
    }

    private void open() throws Exception {
        // As on a phone, taps do not move the focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup() runs create, start, resume and visible, so the views exist before the wait
        // below.
        controller = Robolectric.buildActivity(CheckoutActivity.class).setup();
        activity = controller.get();
        // The basket counts as loaded once its list has bound at least one row.
        idleUntil(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0);
    }

    /** Logged in, the basket's "Go to Checkout" leads to the summary. */
    private void openSummary() throws Exception {
        // Logging in first matters: without a session the same button starts LoginActivity
        // instead, as checkoutAsksForLoginFirst shows.
        call(cb -> BasketStore.INSTANCE.getRepository().login(
                new APIUserLogin().emailAddress("dana@example.com").password("Password1"), cb));
        open();
        actionButton(activity).performClick();
        // The summary is ready once its time slot row exists and the stored basket has a customer,
        // which comes from the session.
        idleUntil(() -> activity.findViewById(R.id.time_slot_row) != null && BasketStore.INSTANCE.getBasket().getCustomer() != null);
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /** The screen's action button, beside fragment_container (the basket's illustration has one too). */
    private static TextView actionButton(Activity screen) {
        // Only the direct children of fragment_container's parent are searched, because
        // findViewById would also reach the other action_button deeper in the tree. Returns null
        // when no child matches, and callers then fail on the null.
        ViewGroup parent = (ViewGroup) screen.findViewById(R.id.fragment_container).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == R.id.action_button) return (TextView) parent.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first: the view itself is checked before its children, and the first match in child
     * order wins; null when nothing matches. Used to reach a dialog's EditText or NumberPicker
     * through its decor view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AlertDialog dialog() {
        // The cast assumes the latest dialog is the AppCompat AlertDialog the previous tap opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static APIOrder order() {
        // Read afresh on each call, so a poll inside idleUntil always sees the store's current
        // basket.
        return BasketStore.INSTANCE.getBasket().getOrder();
    }

    /**
     * Returns without waiting for the back end, so each caller waits for the outcome it expects.
     */
    private void redeem(String code) throws Exception {
        click(R.id.voucher_constraint_layout);
        find(dialog().getWindow().getDecorView(), EditText.class).setText(code);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the payment method with this title on the summary's payment screen; the back end selects it. */
    private void pay(String title) throws Exception {
        // pay runs twice in some tests, and each run starts by waiting for the summary's payment
        // row to be shown again.
        idleUntil(() -> activity.findViewById(R.id.payment_method_row) != null);
        click(R.id.payment_method_row);
        // The payment screen replaces the summary: the row is gone and recycler_view now lists the
        // methods.
        idleUntil(() -> activity.findViewById(R.id.payment_method_row) == null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView methods = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < methods.getChildCount(); i++) {
            View row = methods.getChildAt(i);
            // Matched by substring, so every row whose title contains the text is tapped.
            if (((TextView) row.findViewById(R.id.payment_method_title)).getText().toString().contains(title)) row.performClick();
        }
        // Done only when the stored basket marks a matching method as selected, i.e. the back end
        // accepted the choice.
        idleUntil(() -> BasketStore.INSTANCE.getBasket().getAvailablePaymentMethods().stream()
                .anyMatch(m -> Boolean.TRUE.equals(m.getSelected()) && m.getTitle().contains(title)));
    }

    @Test
    public void basketItemsQuantityOrderTypeAndVoucher() throws Exception {
        // The vendor's menu stays open under the basket and listens for errors, as in the app.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        open();
        assertEquals("Napoli Pizza", ((TextView) activity.findViewById(R.id.vendor_name)).getText().toString());
        RecyclerView items = activity.findViewById(R.id.recycler_view);
        // The 3 created in setup, shown on the first row.
        assertEquals("3", ((TextView) items.getChildAt(0).findViewById(R.id.item_quantity)).getText().toString());
        items.getChildAt(0).performClick();
        // setValue changes the picker directly; nothing changes until the positive button commits
        // it.
        find(dialog().getWindow().getDecorView(), NumberPicker.class).setValue(4);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> order().getItems().get(0).getQuantity() == 4);
        // Four items give a subtotal of 14.0, so each item is priced at 3.50 in this basket.
        assertEquals(14.0, order().getSubTotal(), 0.001);
        click(R.id.collection_button);
        idleUntil(() -> order().getType() == APIOrder.TypeEnum.COLLECTION);
        // With the order switched to collection, the delivery fee row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.delivery_fee).getVisibility());
        // Captured after the switch to collection, so the refused voucher is compared against the
        // collection total.
        double total = order().getTotal();
        // An unknown code is refused with its reason; the basket stays as it was.
        redeem("NOTACODE");
        idleUntil(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("Voucher code not found", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(4, (int) order().getItems().get(0).getQuantity());
        assertEquals(total, order().getTotal(), 0.001);
        redeem("WELCOME10");
        // The voucher counts as applied once the total falls below the 14.0 subtotal.
        idleUntil(() -> order().getTotal() < 14.0);
        // The menu was opened outside open(), so this test tears it down itself.
        menu.pause().stop().destroy();
    }

    @Test
    public void checkoutAsksForLoginFirst() throws Exception {
        // Setup never logs in, so no session exists here.
        open();
        actionButton(activity).performClick();
        idleUntil(() -> true);
        // getNextStartedActivityForResult returns null if nothing was started for a result, and
        // this line would then throw.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void summaryHighlightsMissingSections() throws Exception {
        openSummary();
        // Only the basket is filled in, and the first section shown is the delivery address.
        assertEquals("Delivery Address", ((TextView) activity.findViewById(R.id.order_details_title)
                .findViewById(R.id.title)).getText().toString());
        assertEquals("Place Order", actionButton(activity).getText().toString());
        // With sections still empty, Place Order is refused and the warning below is shown.
        actionButton(activity).performClick();
        idleUntil(() -> true);
        assertEquals("Please complete highlighted sections", ((TextView) activity.findViewById(R.id.warning_text)).getText().toString());
    }

    @Test
    public void contactDetailsFormChecksAndSaves() throws Exception {
        openSummary();
        // The contact form replaces the summary; both names are blanked so the form has errors to
        // show.
        click(R.id.contact_information_row);
        ((EditText) activity.findViewById(R.id.first_name)).setText("");
        ((EditText) activity.findViewById(R.id.last_name)).setText("");
        // On the form the action button submits it, and validation sets the layouts' error texts.
        actionButton(activity).performClick();
        idleUntil(() -> true);
        assertEquals("Firstname required", ((TextInputLayout) activity.findViewById(R.id.first_name_text_input_layout)).getError());
        assertEquals("Surname required", ((TextInputLayout) activity.findViewById(R.id.last_name_text_input_layout)).getError());
        ((EditText) activity.findViewById(R.id.first_name)).setText("Sam");
        ((EditText) activity.findViewById(R.id.last_name)).setText("Smith");
        ((EditText) activity.findViewById(R.id.phone_number)).setText("07700900456");
        actionButton(activity).performClick();
        // The form is saved once the stored order has the new first name; the summary then returns
        // with its contact row.
        idleUntil(() -> "Sam".equals(order().getFirstName()));
        idleUntil(() -> activity.findViewById(R.id.contact_information_row) != null);
        assertEquals("Sam Smith", ((TextView) activity.findViewById(R.id.contact_information_row).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void deliveryAddressPickedFromPostcodeOrTypedIn() throws Exception {
        openSummary();
        // The address screen lists addresses for the basket's postcode, and its first row is
        // picked.
        click(R.id.address_row);
        idleUntil(() -> activity.findViewById(R.id.postcode_entry) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        idleUntil(() -> order().getDeliveryAddress() != null);
        assertEquals("1 High Street", order().getDeliveryAddress().getFirstLine());
        // Opened directly with requestCode 105 rather than through the checkout; it shows the
        // first line chosen above.
        Activity entry = Robolectric.buildActivity(AddressEntryActivity.class,
                new Intent().putExtra("requestCode", 105)).setup().get();
        idleUntil(() -> entry.findViewById(R.id.first_line_text_input_layout) != null);
        assertEquals("1 High Street", ((EditText) entry.findViewById(R.id.first_line)).getText().toString());
        ((EditText) entry.findViewById(R.id.first_line)).setText("");
        ((EditText) entry.findViewById(R.id.view_town)).setText("");
        actionButton(entry).performClick();
        // Read right after the tap with no wait, so the errors must be set while the click is
        // handled.
        assertEquals("First line required", ((TextInputLayout) entry.findViewById(R.id.first_line_text_input_layout)).getError());
        assertEquals("Town required", ((TextInputLayout) entry.findViewById(R.id.town_text_input_layout)).getError());
    }

    @Test
    public void timeSlotAndPaymentMethod() throws Exception {
        openSummary();
        // The second slot (index 1) is picked, so the wait needs at least two rows.
        click(R.id.time_slot_row);
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 1);
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        idleUntil(() -> order().getSelectedTimeSlot() != null);
        // The method is switched twice; each pay call waits for its own selection.
        pay("Cash");
        // Google Pay is ready in its test environment, so it can be picked.
        pay("Google Pay");
    }

    @Test
    public void specialInstructionsAndContactlessDelivery() throws Exception {
        openSummary();
        // The client's registration, as the first screen makes it: the back end offers contactless delivery.
        BasketStore.INSTANCE.getRepository().clearSession(new RegisterClientCallback(activity, activity));
        // Done when the store is marked dirty again; setup reset it to false.
        idleUntil(BasketStore.INSTANCE::isDirty);
        click(R.id.special_instructions_constraint_layout);
        // The instructions dialog's only EditText takes the text, and the positive button sends
        // it.
        find(dialog().getWindow().getDecorView(), EditText.class).setText("Ring the bell");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Ring the bell".equals(order().getSpecialInstructions()));
        // Paid by card, contactless delivery is offered; ticked, the back end's basket has it.
        pay("My Visa");
        idleUntil(() -> activity.findViewById(R.id.contactless_delivery_title) != null);
        assertEquals("Contactless Delivery", ((TextView) activity.findViewById(R.id.contactless_delivery_title)).getText().toString());
        // Ticking the box also opens an explanatory dialog, which the check below reads as the
        // latest one.
        click(R.id.contactless_delivery_checkbox);
        idleUntil(() -> Boolean.TRUE.equals(BasketStore.INSTANCE.getBasket().getContactlessDelivery()));
        assertEquals("The takeaway will be asked to leave your order at your door and notify you",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Paid in cash, it is explained rather than offered.
        pay("Cash");
        idleUntil(() -> activity.findViewById(R.id.contactless_delivery_title) != null);
        assertEquals("Contactless delivery is only available for card orders",
                ((TextView) activity.findViewById(R.id.contactless_delivery_title)).getText().toString());
        // For a cash order the box stays visible but disabled.
        assertFalse(activity.findViewById(R.id.contactless_delivery_checkbox).isEnabled());
    }
}
