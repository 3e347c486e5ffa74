/*
 * Pays for delivery baskets through CheckoutActivity under Robolectric and checks the order handed
 * to ConfirmationActivity, as well as the confirmation screen itself. Setup logs in. basket() then
 * prepares a complete delivery basket with the chosen payment method through the repository,
 * summary() opens the checkout and moves to the summary, and confirmedOrder() waits for the
 * confirmation intent and parses its order. When a web view evaluates a script, answerScript
 * delivers the result. For 3-D Secure, bankAnswer posts the challenge to the bank's ACS URL and
 * show3dsPage hands the returned HTML to the D3SView. Every activity opened is kept in opened and
 * destroyed after the test.
 */
package com.jalnono.activities.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.basket.BasketStore;
import app.checkout.cardentry.CardEntryFragment;
import app.payment.threeds.VerificationFragment;
import com.jalnono.R;
import com.jalnono.TestBackend;
import com.jalnono.activities.confirmation.ConfirmationActivity;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.StripeEditText;
import eu.livotov.labs.android.d3s.D3SView;
import io.reactivex.observers.DisposableSingleObserver;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.JSON;
import org.openapitools.client.model.APIAddress;
import org.openapitools.client.model.APIBasket;
import org.openapitools.client.model.APICreateBasket;
import org.openapitools.client.model.APICreateOrderItem;
import org.openapitools.client.model.APIOrder;
import org.openapitools.client.model.APIPaymentCardResponse;
import org.openapitools.client.model.APIPaymentMethod;
import org.openapitools.client.model.APIPlaceOrderWithBasket;
import org.openapitools.client.model.APIUserLogin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Paying for a delivery basket from the checkout summary and the order's confirmation, against the stand-in back
 * end, one test a job. The test plays the parts no library plays here: the browser engine answering the web views'
 * scripts and the cardholder at the test bank's 3-D Secure page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final String NAPOLI = "6d0f2a1e-0101-4c7e-9a51-000000000101";
    /**
     * Second vendor: its stored-card method has the STORED_CARD_STRIPE implementation, as
     * paymentSdkConfirmsTheIntentThenTheOrderIsFound asserts.
     */
    private static final String DRAGON = "6d0f2a1e-0102-4c7e-9a51-000000000102";
    /**
     * JSON text returned as the result of the capability script that a card payment's web view
     * evaluates.
     */
    private static final String BROWSER = "{\"javascriptEnabled\":\"true\",\"javaEnabled\":false,\"colorDepthBits\":24,"
            + "\"screenHeightPx\":800,\"screenWidthPx\":480,\"language\":\"en-GB\",\"timezone\":\"Europe/London\"}";
    /**
     * Every controller made through open(), so closeScreens can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private CheckoutActivity activity;
    /**
     * Set by each basket() call, so placeCashOrder always orders the most recently prepared
     * basket.
     */
    private String basketId;

    @Before
    public void signedIn() throws Exception {
        TestBackend.start();
        BasketStore.INSTANCE.setDirty(false);
        // Cleared so the purchase-event check only sees this test's log lines.
        ShadowLog.clear();
        call(cb -> BasketStore.INSTANCE.getRepository().login(
                new APIUserLogin().emailAddress("dana@example.com").password("Password1"), cb));
    }

    /** The screens opened go away, so their presenters stop listening to the shared basket store. */
    @After
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy in that order, as the Activity
        // lifecycle requires.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /**
     * The intent may be null; CheckoutActivity is opened without one and loads the store's basket.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Sends a request through the app's repository and waits for its answer. */
    private static <T> T call(Consumer<DisposableSingleObserver<T>> request) throws Exception {
        // Same pattern as in CheckoutTest: a null answer keeps the wait going, and an error leaves
        // answer unset.
        AtomicReference<T> answer = new AtomicReference<>();
        request.accept(new DisposableSingleObserver<T>() {
            @Override public void onSuccess(T value) { answer.set(value); }
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
        });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    private static void idleUntil(BooleanSupplier condition) throws Exception {
        TestBackend.await(condition);
    }

    /**
     * A delivery basket at 1 High Street, AB1 2CD for the signed-in user, with the payment method of this id
     * selected (and the first time slot where there is no ASAP), kept as the vendor's basket.
     */
    private APIBasket basket(String vendor, String item, int quantity, String method) throws Exception {
        // The search result is stored for this vendor before its basket is created, as in
        // CheckoutTest's setup.
        BasketStore.INSTANCE.setVendorSearchResult(call(cb -> BasketStore.INSTANCE.getRepository()
                .searchVendorsByPostcode("AB1 2CD", vendor, cb)));
        APIBasket basket = call(cb -> BasketStore.INSTANCE.getRepository().createBasket(new APICreateBasket()
                .vendorGuid(vendor).postcode("AB1 2CD")
                .createOrderItem(new APICreateOrderItem().menuItemId(item).quantity(quantity)), null, cb));
        basketId = basket.getId();
        BasketStore.INSTANCE.getRepository().linkBasketToVendor(basketId, vendor);
        // The checkout address step runs before the basket's address is set.
        call(cb -> BasketStore.INSTANCE.getRepository().setCheckoutAddress(basketId, cb));
        basket = call(cb -> BasketStore.INSTANCE.getRepository().setBasketAddress(basketId, new APIAddress()
                .firstLine("1 High Street").town("Aberdeen").postcode("AB1 2CD"), cb));
        // Where the back end selected no slot, the first listed one is booked; an empty slot list
        // would throw here.
        if (basket.getOrder().getSelectedTimeSlot() == null) {
            String slot = basket.getAvailableTimeSlots().get(0).getId();
            basket = call(cb -> BasketStore.INSTANCE.getRepository().bookTimeSlot(basketId, slot, cb));
        }
        // If several methods share the id, the last one wins.
        APIPaymentMethod chosen = null;
        for (APIPaymentMethod m : basket.getAvailablePaymentMethods()) if (m.getId().equals(method)) chosen = m;
        // Copied to an effectively final variable so the lambda below may capture it.
        APIPaymentMethod selected = chosen;
        return call(cb -> BasketStore.INSTANCE.getRepository().selectPaymentMethod(basketId, selected, cb));
    }

    /** The checkout from the vendor's basket on to the summary, whose action button starts the payment. */
    private TextView summary() throws Exception {
        // Touch mode keeps taps from moving the focus, as on a phone.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        activity = open(CheckoutActivity.class, null);
        idleUntil(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() > 0);
        actionButton(activity).performClick();
        // The summary is ready once its payment row exists and the button is enabled and
        // relabelled from Go to Checkout; its text then names the next step, such as Place Order
        // or Proceed to card entry.
        idleUntil(() -> activity.findViewById(R.id.payment_method_row) != null
                && actionButton(activity).isEnabled() && !"Go to Checkout".equals(actionButton(activity).getText().toString()));
        return actionButton(activity);
    }

    /** The screen's action button, beside fragment_container. */
    private static TextView actionButton(Activity screen) {
        // Direct children only, so another view with action_button id deeper in the tree is not
        // picked up.
        ViewGroup parent = (ViewGroup) screen.findViewById(R.id.fragment_container).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == R.id.action_button) return (TextView) parent.getChildAt(i);
        }
        return null;
    }

    private Fragment shown() {
        // The card form and the verification page replace each other in fragment_container, so
        // this is re-read on every poll.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The browser engine's answer to the script a web view was given. */
    private static void answerScript(WebView webView, String result) {
        // The shadow keeps the callback from the view's last evaluateJavascript call; calling it
        // plays the browser's reply. It fails when no script has been evaluated yet.
        ValueCallback<String> callback = shadowOf(webView).getLastEvaluatedJavascriptCallback();
        assertNotNull("no script evaluated", callback);
        callback.onReceiveValue(result);
    }

    /** The order the checkout hands to the confirmation screen, once it starts it. */
    private APIOrder confirmedOrder() throws Exception {
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped while polling.
        idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && ConfirmationActivity.class.getName().equals(next.getComponent().getClassName())) started.set(next);
            return started.get() != null;
        });
        // The checkout must close itself once the confirmation starts.
        assertTrue(activity.isFinishing());
        // The order travels as a JSON string extra and is parsed with the API client's Gson.
        return new JSON().getGson().fromJson(started.get().getStringExtra("order"), APIOrder.class);
    }

    /** The card form: the card typed into the widget's fields, the delivery address as billing address. */
    private CardEntryFragment cardForm(String number) throws Exception {
        TextView button = summary();
        assertEquals("Proceed to card entry", button.getText().toString());
        button.performClick();
        // The card form is ready once it is shown and its address list has bound a row.
        idleUntil(() -> shown() instanceof CardEntryFragment && shown().getView() != null
                && ((RecyclerView) shown().getView().findViewById(R.id.recycler_view)).getChildCount() > 0);
        CardEntryFragment form = (CardEntryFragment) shown();
        typeCard(form, number);
        return form;
    }

    private void typeCard(CardEntryFragment form, String number) throws Exception {
        // The fields are taken as number, expiry and CVC in that order; the expiry is typed as the
        // four digits 1230.
        List<StripeEditText> fields = ((CardInputWidget) form.getView().findViewById(R.id.card_input_widget)).getCurrentFields();
        fields.get(0).setText(number);
        fields.get(1).setText("1230");
        fields.get(2).setText("123");
        // Done once a complete card has made Place Order available.
        idleUntil(() -> actionButton(activity).isEnabled() && "Place Order".equals(actionButton(activity).getText().toString()));
    }

    /** Places an order for the basket through the app's repository. */
    private APIOrder placeCashOrder() throws Exception {
        // A direct repository call, so no screen is involved; it uses the basketId of the last
        // basket().
        return call(cb -> BasketStore.INSTANCE.getRepository().placeOrder(new APIPlaceOrderWithBasket().basketId(basketId)
                .platform(APIPlaceOrderWithBasket.PlatformEnum.ANDROID_APP), cb));
    }

    @Test
    public void cashOrderIsPlacedThenConfirmed() throws Exception {
        basket(NAPOLI, "i-garlic-bread", 3, "cash");
        TextView button = summary();
        assertEquals("Place Order", button.getText().toString());
        button.performClick();
        APIOrder order = confirmedOrder();
        assertEquals("Cash", order.getPaymentMethod());
        assertEquals("Placed", order.getStatus());
        // The purchase event is looked for under tag FA first and then in every log; either is
        // enough.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.startsWith("Logging event: purchase"))
                || ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Logging event: purchase")));
        // After a placed order the store holds no basket.
        assertNull(BasketStore.INSTANCE.getBasket());
    }

    @Test
    public void newCardIsAuthorisedFromTheCardForm() throws Exception {
        basket(NAPOLI, "i-garlic-bread", 3, "newcard");
        CardEntryFragment form = cardForm("4111111111111111");
        assertEquals("Dana Demo", ((TextView) form.getView().findViewById(R.id.cardholder_name)).getText().toString());
        // Tapping the row toggles the checkbox.
        form.getView().findViewById(R.id.save_this_card_for_next_time_row).performClick();
        assertTrue(((android.widget.CheckBox) form.getView().findViewById(R.id.save_this_card_for_next_time)).isChecked());
        // A billing address typed in the address entry screen comes first in the list, selected.
        form.getView().findViewById(R.id.add_new_address_button).performClick();
        Intent entry = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The card form asks for a billing address with requestCode 104, while the delivery
        // address entry uses 105.
        assertEquals(104, entry.getIntExtra("requestCode", 0));
        ActivityController<?> checkout = opened.get(opened.size() - 1);
        // Pausing before receiveResult and resuming after mirrors a result arriving while the
        // checkout is in the background.
        checkout.pause();
        shadowOf(activity).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra("address",
                new APIAddress().firstLine("2 New Street").town("Aberdeen").postcode("AB1 2CD")));
        checkout.resume();
        // The new address shows as the list's first row.
        idleUntil(() -> "2 New Street".equals(text(((RecyclerView) form.getView().findViewById(R.id.recycler_view)).getChildAt(0), R.id.first_line)));
        idleUntil(() -> actionButton(activity).isEnabled());
        actionButton(activity).performClick();
        // The card form has its own capability web view, webview2; a stored card uses
        // threeds_capabilities_webview_1 on the summary.
        answerScript(form.getView().findViewById(R.id.threeds_capabilities_webview2), BROWSER);
        APIOrder order = confirmedOrder();
        assertEquals("New card", order.getPaymentMethod());
    }

    @Test
    public void storedCardIsAuthorisedWithTheBrowserInfo() throws Exception {
        basket(NAPOLI, "i-garlic-bread", 3, "card-1");
        summary().performClick();
        // A stored card starts the capability script straight from the summary, with no card form.
        answerScript(activity.findViewById(R.id.threeds_capabilities_webview_1), BROWSER);
        APIOrder order = confirmedOrder();
        assertEquals("My Visa", order.getPaymentMethod());
    }

    /** The test bank's pages, as the cardholder answers them: the ACS page asked for, then the answer posted. */
    private static String bankAnswer(APIPaymentCardResponse challenge, String answer) throws Exception {
        // MD and PaReq come from the challenge and TermUrl is fixed; all are URL-encoded as form
        // fields.
        String fields = "MD=" + URLEncoder.encode(challenge.getMd(), "UTF-8") + "&PaReq=" + URLEncoder.encode(challenge.getPareq(), "UTF-8")
                + "&TermUrl=" + URLEncoder.encode("https://d3s.invalid/postback", "UTF-8");
        // The first post fetches the bank's page, which must offer Authorise; the second posts the
        // same fields plus the cardholder's answer.
        String page = post(challenge.getAcsUrl(), fields);
        assertTrue(page.contains("Authorise"));
        return post(challenge.getAcsUrl(), fields + "&answer=" + answer);
    }

    private static String post(String url, String form) throws Exception {
        // Plain POST of a URL-encoded form. getInputStream throws on an HTTP error status, which
        // fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = connection.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** The 3-D Secure web view shows the page: it is loaded, and the view reads its form fields. */
    private void show3dsPage(String html) throws Exception {
        idleUntil(() -> shown() instanceof VerificationFragment && shown().getView() != null);
        D3SView view = shown().getView().findViewById(R.id.d3s_view);
        // Finishing the page at the TermUrl makes the view act as if the bank had posted back.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://d3s.invalid/postback");
        // The script the view then evaluates receives the page's HTML, JSON-quoted as
        // evaluateJavascript results are.
        answerScript(view, JSONObject.quote(html));
    }

    @Test
    public void threeDSecureWrongAnswerOffersRetryThenAuthorises() throws Exception {
        basket(NAPOLI, "i-garlic-bread", 3, "newcard");
        // This card number leads the back end to a 3-D Secure challenge, as the outcome check
        // below confirms.
        CardEntryFragment form = cardForm("4000000000003220");
        actionButton(activity).performClick();
        answerScript(form.getView().findViewById(R.id.threeds_capabilities_webview2), BROWSER);
        idleUntil(() -> shown() instanceof VerificationFragment);
        APIPaymentCardResponse challenge = BasketStore.INSTANCE.getRepository().getPaymentCard();
        assertEquals(APIPaymentCardResponse.OutcomeEnum.VERIFICATION_REQUIRED_3DS, challenge.getOutcome());
        // Answer N fails verification, and the screen offers a retry dialog.
        show3dsPage(bankAnswer(challenge, "N"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Incorrect verification details", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Back to checkout", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button retries; the negative one goes back to checkout.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Back on the card form, which is cleared after a failed verification: the card is typed again.
        idleUntil(() -> shown() instanceof CardEntryFragment && shown().getView() != null);
        // The card is retyped because the form was cleared.
        typeCard((CardEntryFragment) shown(), "4000000000003220");
        actionButton(activity).performClick();
        answerScript(shown().getView().findViewById(R.id.threeds_capabilities_webview2), BROWSER);
        idleUntil(() -> shown() instanceof VerificationFragment && shown().getView() != null);
        // The second attempt brings a fresh challenge, so it is read again before answering Y.
        challenge = BasketStore.INSTANCE.getRepository().getPaymentCard();
        show3dsPage(bankAnswer(challenge, "Y"));
        assertEquals("New card", confirmedOrder().getPaymentMethod());
    }

    @Test
    public void paymentSdkConfirmsTheIntentThenTheOrderIsFound() throws Exception {
        APIBasket basket = basket(DRAGON, "i-sweet-sour", 2, "card-1");
        // The selected stored card must use the Stripe implementation for this vendor.
        assertTrue(basket.getAvailablePaymentMethods().stream().anyMatch(m -> Boolean.TRUE.equals(m.getSelected())
                && m.getPaymentImplementation() == APIPaymentMethod.PaymentImplementationEnum.STORED_CARD_STRIPE));
        summary().performClick();
        APIOrder order = confirmedOrder();
        assertEquals("Golden Dragon", order.getVendor().getName());
        assertEquals("My Visa", order.getPaymentMethod());
        // A new card goes through the payment SDK too, from the card form.
        basket(DRAGON, "i-sweet-sour", 2, "newcard");
        cardForm("4111111111111111");
        // The SDK path needs no capability script, so the order is confirmed straight after the
        // tap.
        actionButton(activity).performClick();
        assertEquals("New card", confirmedOrder().getPaymentMethod());
    }

    @Test
    public void googlePayTokenPaysThroughTheGatewayOrSquare() throws Exception {
        // The same Google Pay method is paid at both vendors, which use different payment
        // implementations.
        basket(NAPOLI, "i-garlic-bread", 3, "googlepay");
        summary().performClick();
        assertEquals("Google Pay", confirmedOrder().getPaymentMethod());
        basket(DRAGON, "i-sweet-sour", 2, "googlepay");
        summary().performClick();
        assertEquals("Google Pay", confirmedOrder().getPaymentMethod());
    }

    @Test
    public void confirmationShowsTheOrderPollsItsStatusAndAsksForARating() throws Exception {
        basket(NAPOLI, "i-garlic-bread", 3, "cash");
        APIOrder order = placeCashOrder();
        // With a count of 1 and a threshold of 2, opening the confirmation raises the count to 2,
        // reaches the threshold and brings up the rating dialog.
        BasketStore.INSTANCE.getRepository().setRateCount(1);
        BasketStore.INSTANCE.getRepository().setRateThreshold(2);
        // The order is passed the way the checkout passes it: as a JSON string extra.
        Intent intent = new Intent().putExtra("order", new JSON().getGson().toJson(order));
        ConfirmationActivity screen = open(ConfirmationActivity.class, intent);
        // The screen is ready once the order info block is visible.
        idleUntil(() -> screen.findViewById(R.id.order_info) != null && screen.findViewById(R.id.order_info).getVisibility() == View.VISIBLE);
        assertEquals("Your order has been sent to Napoli Pizza and you'll receive confirmation shortly", text(screen, R.id.order_status_text));
        assertEquals("Payment on Delivery", text(screen, R.id.payment_status));
        assertEquals("Dana Demo", text(screen, R.id.customer_name));
        assertEquals("1 High Street", text(screen.findViewById(R.id.address_card_row), R.id.first_line));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delivery_fee).getVisibility());
        // One order line, matching the single item in the basket.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(2, BasketStore.INSTANCE.getRepository().getRateCount());
        // Waits in real time, because the dialog appears only after a delay.
        idleUntilSeconds(10, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your order. Would you mind taking a moment to rate this app on Google Play?",
                ((TextView) rate.findViewById(android.R.id.message)).getText().toString());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        // Declining sets the threshold to 12, ten above the current count of 2.
        assertEquals(12, BasketStore.INSTANCE.getRepository().getRateThreshold());
        // The back end's status changes over time and the screen polls it, so this wait allows up
        // to 40 s.
        idleUntilSeconds(40, () -> text(screen, R.id.order_status_text).startsWith("Napoli Pizza has confirmed your order for delivery"));
    }

    private static String text(Object where, int id) {
        // Looks the id up from an Activity or from any View; any other object fails the cast.
        View view = where instanceof Activity ? ((Activity) where).findViewById(id) : ((View) where).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void idleUntilSeconds(int seconds, BooleanSupplier condition) throws Exception {
        // Fifty rounds a second, each idling the main looper, checking and sleeping 20 ms; 10
        // seconds gives 500 rounds before the AssertionError.
        for (int i = 0; i < seconds * 50; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in " + seconds + " s");
    }

    @Test
    public void missingBasketFindsItsOrderAndAForeignOneShowsEmpty() throws Exception {
        // The basket the app holds has been ordered meanwhile (the back end answers 404 for it).
        BasketStore.INSTANCE.setBasket(basket(NAPOLI, "i-garlic-bread", 3, "cash"));
        APIOrder placed = placeCashOrder();
        // Opening the checkout for that basket leads to the confirmation for the order that was
        // placed.
        activity = open(CheckoutActivity.class, null);
        assertEquals(placed.getId(), confirmedOrder().getId());

        // Another user's basket (here: the user has logged out) is refused with 403.
        BasketStore.INSTANCE.setBasket(basket(NAPOLI, "i-garlic-bread", 3, "cash"));
        // After logout the back end answers 403 for the basket.
        BasketStore.INSTANCE.getRepository().logout();
        activity = open(CheckoutActivity.class, null);
        // Refused with 403, the basket is dropped from the store and the empty-basket view is
        // shown.
        idleUntil(() -> BasketStore.INSTANCE.getBasket() == null && activity.findViewById(R.id.empty_basket) != null
                && activity.findViewById(R.id.empty_basket).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) activity.findViewById(R.id.empty_basket).findViewById(R.id.title)).getText().toString()
                .contains("Nothing to see here"));
    }
}
