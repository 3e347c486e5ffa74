/*
 * Checks application start under Robolectric: the singleton instance must be the running
 * application, the basket store must hold a repository, and the notification channels and groups
 * must be registered. It then builds the launcher activity and checks its postcode field and
 * drawer.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import app.basket.BasketStore;
import com.jalnono.activities.vendorsearch.VendorSearchActivity;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndLauncherShowsSearchFieldAndDrawer() {
        assertSame(RuntimeEnvironment.getApplication(), JalnonoApplication.getInstance());
        assertNotNull(BasketStore.INSTANCE.getRepository());
        // These checks run before any activity is built, so the channels must be created when the
        // application starts.
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(7, notifications.getNotificationChannels().size());
        assertEquals(2, notifications.getNotificationChannelGroups().size());
        assertEquals("orders", notifications.getNotificationChannel("order_updates").getGroup());

        VendorSearchActivity launcher = Robolectric.buildActivity(VendorSearchActivity.class).setup().get();
        EditText postcode = launcher.findViewById(R.id.postcode_entry);
        assertEquals(View.VISIBLE, postcode.getVisibility());
        assertEquals("Search by Postcode", postcode.getHint().toString());
        MaterialDrawerSliderView drawer = launcher.findViewById(R.id.lhm_slider);
        // One adapter item is subtracted, so the drawer must hold ten items in all.
        assertEquals(9, drawer.getItemAdapter().getAdapterItemCount() - 1);
    }
}
