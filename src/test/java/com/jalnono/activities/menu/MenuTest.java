package com.jalnono.activities.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import addtoorder.AddToOrderDrawer;
import api.ApiCallback;
import app.basket.BasketStore;
import app.menu2.MenuPresenter;
import app.model.MiscUtilsKt;
import app.reviews.ReviewsFragment;
import com.jalnono.R;
import com.jalnono.TestBackend;
import android.os.Looper;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import optionselection.OptionSelectionFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIImageSpecification;
import org.openapitools.client.model.APIMenu;
import org.openapitools.client.model.APIMenuCategory;
import org.openapitools.client.model.APIMenuOffer;
import org.openapitools.client.model.APIVendorSearchResult;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A vendor's menu against the stand-in back end: one test a job, plus the rules that decide what shows. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String NAPOLI = "6d0f2a1e-0101-4c7e-9a51-000000000101";
    private static final String GOLDEN_DRAGON = "6d0f2a1e-0102-4c7e-9a51-000000000102";
    private static final String CURRY_CORNER = "6d0f2a1e-0105-4c7e-9a51-000000000105";
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        BasketStore.INSTANCE.setBasket(null);
    }

    /** Picks the vendor as the search does (its result and the postcode stored), then opens its menu. */
    private void open(String vendorGuid) throws Exception {
        BasketStore.INSTANCE.getRepository().storePostcode("AB1 2CD");
        BasketStore.INSTANCE.getRepository().searchVendorsByPostcode("AB1 2CD", vendorGuid, new ApiCallback<APIVendorSearchResult>() {
            @Override
            public void onSuccess(APIVendorSearchResult result) {
                BasketStore.INSTANCE.setVendorSearchResult(result);
            }
        });
        until(() -> BasketStore.INSTANCE.getVendorSearchResult() != null
                && vendorGuid.equals(BasketStore.INSTANCE.getVendorSearchResult().getVendor().getGuid()));
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    private View root() {
        Fragment sheet = menu.getSupportFragmentManager().findFragmentByTag("sg.e");
        if (sheet == null) sheet = menu.getSupportFragmentManager().findFragmentByTag("rg.h");
        return sheet != null ? ((DialogFragment) sheet).getDialog().getWindow().getDecorView() : menu.getWindow().getDecorView();
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private TextView await(String text) throws Exception {
        until(() -> find(root(), text) != null);
        return find(root(), text);
    }

    /** Taps the nearest view that takes taps around the text. */
    private void tap(String text) throws Exception {
        View view = await(text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private void back() throws Exception {
        menu.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private View rowOf(String text) throws Exception {
        View row = await(text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private String textOf(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void menuShowsTheVendorHeaderAndItsCategories() throws Exception {
        open(NAPOLI);
        await("Pizzas");
        await("Sides");
        await("Drinks");
        assertEquals("Napoli Pizza", ((TextView) menu.findViewById(R.id.vendor_name)).getText().toString());
        String address = ((TextView) menu.findViewById(R.id.vendor_address)).getText().toString();
        assertTrue(address, address.startsWith("12 Market Street, AB1 2CD"));
        assertTrue(address, address.endsWith("£1.99 delivery | £10.00 min. delivery order"));
        assertEquals("10% off orders over £10 with WELCOME10", ((TextView) menu.findViewById(R.id.offer_description)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.review_area).getVisibility());
    }

    @Test
    public void offersAndInfoComeFirst() {
        APIMenuCategory mains = new APIMenuCategory();
        mains.setName("Mains");
        APIMenu withOffers = new APIMenu();
        withOffers.setCategories(List.of(mains));
        APIMenuOffer offer = new APIMenuOffer();
        offer.setName("Free drink");
        withOffers.setOffers(List.of(offer));
        BasketStore.INSTANCE.getMenuSubject().onNext(withOffers);
        List<APIMenuCategory> shown = new MenuPresenter().getMenuCategories(null);
        assertEquals("Offers and info", shown.get(0).getName());
        assertEquals("Free drink", shown.get(0).getItems().get(0).getName());
        assertEquals("Mains", shown.get(1).getName());
    }

    @Test
    public void anImageWithoutSizesHasNoUrl() {
        assertNull(MiscUtilsKt.imageUrl(new APIImageSpecification(), "225x225", "jpg"));
    }

    @Test
    public void categoriesOpenChildCategoriesOrItems() throws Exception {
        open(NAPOLI);
        tap("Pizzas");
        await("Classics");
        await("Specials");
        back();
        tap("Sides");
        await("Garlic Bread");
        await("Chicken Wings");
    }

    @Test
    public void itemsShowPricesAndUnavailableRowsAndTheSearchFinds() throws Exception {
        open(NAPOLI);
        tap("Pizzas");
        tap("Classics");
        assertEquals("From £8.50", textOf(rowOf("Margherita"), R.id.item_price));
        back();
        back();
        tap("Drinks");
        assertEquals(0.2f, ((TextView) await("Lemonade 330ml")).getAlpha(), 0.001);
        assertEquals(1f, ((TextView) await("Cola 330ml")).getAlpha(), 0.001);
        back();
        menu.findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        until(() -> menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof menu.items.MenuItemsFragment);
        await("Search menu items");
        EditText search = menu.findViewById(R.id.search_bar);
        search.setText("cola");
        assertEquals("Drinks", textOf(rowOf("Cola 330ml"), R.id.item_description));
        search.setText("zzz");
        await("No results");
        menu.findViewById(R.id.clear_icon).performClick();
        assertEquals("", search.getText().toString());
    }

    @Test
    public void variantsOpenTheDrawerAndAClosedVendorRefuses() throws Exception {
        open(NAPOLI);
        tap("Pizzas");
        tap("Classics");
        tap("Margherita");
        tap("Margherita 12\"");
        await("Margherita - Margherita 12\"");
        await("£10.50");

        open(GOLDEN_DRAGON);
        tap("Mains");
        tap("Egg Fried Rice");
        until(() -> menu.getSupportFragmentManager().findFragmentByTag("rg.h") != null);

        open(CURRY_CORNER);
        tap("Curries");
        tap("Chicken Korma");
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("rg.h"));
    }

    @Test
    public void addToOrderMakesTheBasketWithTheChosenOptions() throws Exception {
        open(NAPOLI);
        tap("Pizzas");
        tap("Specials");
        tap("Pepperoni Feast");
        await("980 kcal per pizza");
        await("Selection required");
        tap("Selection required");
        await("Choose 1 | Required");
        tap("Stuffed crust");
        await("Stuffed crust");
        until(() -> menu.getSupportFragmentManager().findFragmentByTag("sg.e") == null);
        await("£13.45");
        await("Contains");
        AddToOrderDrawer drawer = (AddToOrderDrawer) menu.getSupportFragmentManager().findFragmentByTag("rg.h");
        drawer.requireDialog().findViewById(R.id.main_action_button).performClick();
        until(() -> find(menu.getWindow().getDecorView(), "Pepperoni Feast added") != null);
        assertEquals(1, BasketStore.INSTANCE.getBasket().getOrder().getItems().size());
        assertEquals(BasketStore.INSTANCE.getBasket().getId(), BasketStore.INSTANCE.getRepository().getVendorBasketId(NAPOLI));
        assertEquals("AB1 2CD", BasketStore.INSTANCE.getBasket().getPostcode());
    }

    @Test
    public void checkboxOptionsStopAtTheirMaximum() throws Exception {
        open(NAPOLI);
        tap("Pizzas");
        tap("Specials");
        tap("Pepperoni Feast");
        tap("Selection optional");
        await("Choose up to 3");
        tap("Mushrooms");
        tap("Olives");
        tap("Jalapeños");
        await("+ £2.20");
        until(() -> { View row = find(root(), "Extra cheese");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.findViewById(R.id.checkbox).getVisibility() == View.GONE; });
        assertEquals(View.VISIBLE, rowOf("Olives").findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void basketBarShowsCountAndTotalAndHidesForTheKeyboard() throws Exception {
        open(NAPOLI);
        tap("Sides");
        tap("Garlic Bread");
        until(() -> menu.getSupportFragmentManager().findFragmentByTag("rg.h") != null);
        await("Four slices");
        AddToOrderDrawer drawer = (AddToOrderDrawer) menu.getSupportFragmentManager().findFragmentByTag("rg.h");
        drawer.requireDialog().findViewById(R.id.main_action_button).performClick();
        until(() -> menu.findViewById(R.id.basket_bar).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) menu.findViewById(R.id.basket_quantity)).getText().toString());
        assertEquals("£5.99", ((TextView) menu.findViewById(R.id.basket_bar_price)).getText().toString());
        menu.getPresenter().getLoading().setValue(true);
        assertEquals(View.GONE, menu.findViewById(R.id.basket_bar).getVisibility());
    }

    @Test
    public void reviewsLinkOpensTheReviews() throws Exception {
        open(NAPOLI);
        await("Pizzas");
        menu.findViewById(R.id.review_area).performClick();
        until(() -> menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReviewsFragment);
    }
}
