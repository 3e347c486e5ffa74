/*
 * Checks how the login screen handles registration responses. The test starts TestBackend, resets
 * the session and waits for the store to pick up its location id. It then passes
 * RegisterClientCallback two responses directly: an available service with a message, which must
 * appear as an alert, and an unavailable service with the upgrade category, which must open the
 * announcement screen. That screen is built from the started intent, and its text, button label
 * and button action are checked.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import app.base.RegisterClientCallback;
import app.basket.BasketStore;
import com.jalnono.activities.announcement.AnnouncementActivity;
import com.jalnono.activities.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIRegisterClientResponse;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Client registration at start: its message as an alert, or the announcement screen when the service is down. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
    @Test
    public void registrationShowsItsMessageOrTheAnnouncementScreen() throws Exception {
        TestBackend.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        BasketStore.INSTANCE.getRepository().clearSession(new RegisterClientCallback(activity, activity));
        // Waits for the store's location id before checking isDirty, so the assertion does not run
        // ahead of the reset.
        TestBackend.await(() -> "LOC-JALNONO-TEST".equals(BasketStore.INSTANCE.getSquareLocationId()));
        assertTrue(BasketStore.INSTANCE.isDirty());

        // onSuccess is called with a response built here, so the dialog and the navigation depend
        // only on these fields.
        new RegisterClientCallback(activity, activity).onSuccess(
                new APIRegisterClientResponse().serviceAvailable(true).message("New dishes this week"));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("New dishes this week", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        // With serviceAvailable false and the upgrade category, the next started activity must be
        // the announcement screen rather than a dialog.
        new RegisterClientCallback(activity, activity).onSuccess(new APIRegisterClientResponse().serviceAvailable(false)
                .message("Please update Jalnono").messageCategory(APIRegisterClientResponse.MessageCategoryEnum.SOFTWARE_UPGRADE));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the exact intent the login activity started, so whatever that
        // intent carries reaches the new activity.
        AnnouncementActivity screen = Robolectric.buildActivity(AnnouncementActivity.class, next).setup().get();
        TestBackend.await(() -> screen.findViewById(R.id.announcement_text) != null);
        assertEquals("Please update Jalnono", ((TextView) screen.findViewById(R.id.announcement_text)).getText().toString());
        Button upgrade = screen.findViewById(R.id.announcement_button);
        assertEquals("Upgrade app", upgrade.getText().toString());
        // The click must start an activity whose data is the store page for the app's package.
        upgrade.performClick();
        assertEquals("market://details?id=com.jalnono", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
