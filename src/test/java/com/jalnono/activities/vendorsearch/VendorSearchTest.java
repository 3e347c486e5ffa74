/*
 * Runs the vendor search launcher through its main jobs against one Backend, started before the
 * class and stopped after it. Each test builds a fresh VendorSearchActivity and waits until its
 * vendor list fragment has a view. It then drives the screen by submitting a postcode, tapping the
 * location action, using the refine sheet or picking a row. Waits poll the main looper with real
 * sleeps between rounds so that HTTP replies can land, and rows are read only after a forced
 * layout.
 */
package com.jalnono.activities.vendorsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import java.time.Duration;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.basket.BasketStore;
import com.jalnono.R;
import com.jalnono.activities.menu.MenuActivity;
import com.jalnono.activities.vieworders.ViewOrdersActivity;
import com.jalnono.backend.Backend;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import valnovio.RefineSheetFragment;

/** The launcher's jobs, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class VendorSearchTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for all tests. Its base URL goes into the jalnono.baseUrl system property
        // before any activity is built.
        backend = Backend.start(0);
        System.setProperty("jalnono.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private VendorSearchActivity start(Intent intent) {
        ActivityController<VendorSearchActivity> c = Robolectric.buildActivity(VendorSearchActivity.class, intent).setup();
        // Waits until the list fragment has created its view, because the list, empty state and
        // progress lookups all read from it.
        waitFor(() -> c.get().getVendorListFragment() != null && c.get().getVendorListFragment().getView() != null);
        return c.get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 100 rounds of 50 ms of looper time plus 50 ms of real sleep, about 5 s in all. A
        // final idle runs whatever the last reply posted before the timed-out check.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    private VendorSearchActivity search(String postcode) {
        VendorSearchActivity a = start(new Intent());
        EditText field = a.findViewById(R.id.postcode_entry);
        field.setText(postcode);
        // IME_ACTION_DONE submits the postcode the way the keyboard's done key does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return a;
    }

    private static RecyclerView list(VendorSearchActivity a) {
        return a.findViewById(R.id.vendor_recycler_view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(VendorSearchActivity a) {
        View root = a.getWindow().getDecorView();
        // A 4000 px tall window lets the list lay out all four rows, which pickVendor needs for
        // getChildAt(2).
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    @Test
    public void searchByPostcode() {
        // Lower-case input still finds the four vendors that AB1 2CD finds.
        VendorSearchActivity a = search("ab1 2cd");
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 4);
        layout(a);
        View first = list(a).getChildAt(0);
        assertEquals("Napoli Pizza", text(first, R.id.vendor_name));
        assertEquals("Pizza • Italian • Vegetarian", text(first, R.id.vendor_categories));
        // Two of the four vendors are open, and the header counts them.
        assertEquals("2 open", text(a.findViewById(R.id.open_takeaways), R.id.open_takeaways));
        assertEquals(View.GONE, a.findViewById(R.id.vendor_progress).getVisibility());
        // A postcode with no takeaways, and one the back end rejects
        EditText field = a.findViewById(R.id.postcode_entry);
        field.setText("ZZ9 9ZZ");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> a.findViewById(R.id.empty_state).getVisibility() == View.VISIBLE);
        assertTrue(text(a.findViewById(R.id.empty_state), R.id.empty_message).contains("ZZ9 9ZZ"));
        field.setText("HELLO");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A postcode the back end rejects gives a toast instead of a list, and the progress view
        // must be hidden again afterwards.
        waitFor(() -> "Invalid postcode".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.vendor_progress).getVisibility());
    }

    /** Launched without the location permission, which is then granted: "Use current location" locates the device. */
    private VendorSearchActivity useCurrentLocation() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The permission is denied at launch so the empty state offers Use current location, then
        // granted before the tap so locating can go ahead.
        app.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        VendorSearchActivity a = start(new Intent());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("Use current location", text(a.findViewById(R.id.empty_state), R.id.empty_action));
        a.findViewById(R.id.empty_action).performClick();
        return a;
    }

    private static void setLocation(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The simulated fix stays on the shadow LocationManager, so later calls in the same test
        // see it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void searchByCurrentLocation() {
        useCurrentLocation();
        // No fix has been simulated yet, so locating fails and a toast says so.
        waitFor(() -> "Unable to find your location".equals(ShadowToast.getTextOfLatestToast()));
        // Far from every postcode
        setLocation(51.5007, -0.1246);
        useCurrentLocation();
        waitFor(() -> "No postcode was found for your location".equals(ShadowToast.getTextOfLatestToast()));
        // The field text asserted below shows this fix resolving to AB1 2CD, and its search then
        // lists the four vendors.
        setLocation(57.1450, -2.0990);
        VendorSearchActivity a = useCurrentLocation();
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 4);
        assertEquals("Current Location (AB1 2CD)", ((EditText) a.findViewById(R.id.postcode_entry)).getText().toString());
    }

    private static RefineSheetFragment openRefine(VendorSearchActivity a) {
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 4);
        // Half a second of extra looper time lets whatever the list posts after loading run before
        // the filter icon is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        a.findViewById(R.id.filter_icon).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("xg.h") != null);
        return (RefineSheetFragment) a.getSupportFragmentManager().findFragmentByTag("xg.h");
    }

    private static RecyclerView cuisines(RefineSheetFragment sheet) {
        RecyclerView cuisines = sheet.requireView().findViewById(R.id.cusine_filters_recycler_view);
        // Gives the cuisine list a laid-out size, exact width and at most 2000 px of height, so
        // findViewHolderForAdapterPosition has holders to return.
        cuisines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        cuisines.layout(0, 0, 1080, 2000);
        return cuisines;
    }

    @Test
    public void refine() {
        VendorSearchActivity a = search("AB1 2CD");
        RefineSheetFragment sheet = openRefine(a);
        // Pizza, Italian, Vegetarian, Chinese, Burgers, Indian: one vendor each
        assertEquals(6, sheet.getCuisineAdapter().getItemCount());
        RecyclerView cuisines = cuisines(sheet);
        int chinese = 0;
        while (!"Chinese".equals(sheet.getCuisineAdapter().getItems().get(chinese).getFirst().getName())) chinese++;
        cuisines.findViewHolderForAdapterPosition(chinese).itemView.performClick();
        ((android.widget.RadioButton) sheet.requireView().findViewById(R.id.radio_top_rated)).setChecked(true);
        sheet.requireView().findViewById(R.id.vendor_search_done).performClick();
        // Chinese alone leaves one of the four vendors, and Top rated shows a sort chip with that
        // label.
        waitFor(() -> list(a).getAdapter().getItemCount() == 1 && a.findViewById(R.id.sort_chip).getVisibility() == View.VISIBLE);
        assertEquals("Top rated", ((TextView) a.findViewById(R.id.sort_chip)).getText().toString());
    }

    @Test
    public void refineClearUnticksTheCuisines() {
        RefineSheetFragment sheet = openRefine(search("AB1 2CD"));
        cuisines(sheet).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, ticked(cuisines(sheet)));
        sheet.requireView().findViewById(R.id.vendor_search_clear).performClick();
        assertEquals(0, ticked(cuisines(sheet)));
    }

    /**
     * Reads every row's checkbox, so it needs all rows laid out within the 2000 px that cuisines()
     * allows.
     */
    private static int ticked(RecyclerView cuisines) {
        int ticked = 0;
        for (int i = 0; i < cuisines.getAdapter().getItemCount(); i++) {
            if (((CheckBox) cuisines.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.checkbox)).isChecked()) ticked++;
        }
        return ticked;
    }

    @Test
    public void pickVendor() {
        VendorSearchActivity a = search("AB1 2CD");
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 4);
        layout(a);
        // The third row is Burger Barn, which is not yet live, so tapping it gives only a
        // coming-soon toast.
        list(a).getChildAt(2).performClick();
        assertEquals("Burger Barn is coming soon and will be available in the next few weeks", ShadowToast.getTextOfLatestToast());
        list(a).getChildAt(0).performClick();
        // Picking a live vendor stores its search result in BasketStore and starts MenuActivity.
        assertEquals("Napoli Pizza", BasketStore.INSTANCE.getVendorSearchResult().getVendor().getName());
        assertEquals(MenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staleListAndOrderLink() {
        VendorSearchActivity a = search("AB1 2CD");
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 4);
        RecyclerView.Adapter<?> before = list(a).getAdapter();
        // Sets the value to a Unix time in seconds, 31 s in the past. The wait then expects the
        // activity to give the list a new adapter.
        a.getVendorSearchView().getVendorCount().setValue(System.currentTimeMillis() / 1000 - 31);
        waitFor(() -> list(a).getAdapter() != before);
        // A second launch carrying an orderId extra of 7 is expected to forward to
        // ViewOrdersActivity.
        VendorSearchActivity b = start(new Intent().putExtra("orderId", 7L));
        Intent next;
        // Skips started intents without a component until it reaches the first explicit one.
        do next = shadowOf(b).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        assertEquals(ViewOrdersActivity.class.getName(), next.getComponent().getClassName());
    }
}
