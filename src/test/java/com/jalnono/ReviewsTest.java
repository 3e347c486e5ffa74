/*
 * Checks that ReviewsFragment's three tabs each load their own set of a vendor's reviews. The
 * vendor search is run first and its result stored in BasketStore, and only then is MenuActivity
 * built and the fragment placed in its container. Each tab click is followed by polling until the
 * paged list reaches that tab's size in the back end's seed.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import api.ApiCallback;
import app.basket.BasketStore;
import app.reviews.ReviewsFragment;
import com.jalnono.activities.menu.MenuActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIVendorSearchResult;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A vendor's reviews on its menu: the Most recent, Positive and Negative tabs fetch what they say. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    /**
     * Returns -1 while the adapter or its paged list does not exist yet, so the awaits keep
     * polling rather than failing on null.
     */
    private static int shown(ReviewsFragment reviews) {
        RecyclerView list = reviews.requireView().findViewById(R.id.recycler_view);
        PagedListAdapter<?, ?> adapter = (PagedListAdapter<?, ?>) list.getAdapter();
        return adapter == null || adapter.getCurrentList() == null ? -1 : adapter.getCurrentList().size();
    }

    @Test
    public void tabsFetchMostRecentPositiveAndNegativeReviews() throws Exception {
        TestBackend.start();
        // The callback stores the search result in BasketStore. The test waits for it before
        // building the activity, so the menu and reviews find a vendor.
        BasketStore.INSTANCE.getRepository().searchVendorsByPostcode("AB1 2CD", "6d0f2a1e-0101-4c7e-9a51-000000000101",
                new ApiCallback<APIVendorSearchResult>() {
                    @Override
                    public void onSuccess(APIVendorSearchResult result) {
                        BasketStore.INSTANCE.setVendorSearchResult(result);
                    }
                });
        TestBackend.await(() -> BasketStore.INSTANCE.getVendorSearchResult() != null);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, new Intent()).setup().get();
        ReviewsFragment reviews = new ReviewsFragment();
        // commitNow attaches the fragment synchronously, so requireView works straight after.
        menu.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, reviews).commitNow();

        // The seed's review counts: 5 most recent, of which 4 are positive and 1 is negative.
        TestBackend.await(() -> shown(reviews) == 5);
        assertEquals("Napoli Pizza", ((TextView) reviews.requireView().findViewById(R.id.vendor_name)).getText().toString());
        reviews.requireView().findViewById(R.id.reviews_positive_button).performClick();
        TestBackend.await(() -> shown(reviews) == 4);
        reviews.requireView().findViewById(R.id.reviews_negative_button).performClick();
        TestBackend.await(() -> shown(reviews) == 1);
    }
}
