package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;
import android.content.Context;
import app.basket.BasketStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationSetsUpStoreAndNotificationChannels() {
        assertSame(RuntimeEnvironment.getApplication(), JalnonoApplication.getInstance());
        assertNotNull(BasketStore.INSTANCE.getRepository());
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(7, notifications.getNotificationChannels().size());
        assertEquals(2, notifications.getNotificationChannelGroups().size());
        assertEquals("orders", notifications.getNotificationChannel("order_updates").getGroup());
    }
}
