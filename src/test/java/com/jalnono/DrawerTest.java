/*
 * Drives a screen's side drawer by selecting items by id and firing their clicks as a tap would.
 * The first test checks that items open the orders screen and a web page, that one item starts
 * nothing, and that confirming log out clears the token. The second starts logged out, opens the
 * account screen, answers its login request with success, and checks that the log out item becomes
 * enabled and asks for confirmation.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.base.DrawerItemClickHandler;
import app.basket.BasketStore;
import com.jalnono.activities.account.AccountActivity;
import com.jalnono.activities.contact.ContactActivity;
import com.jalnono.activities.vieworders.ViewOrdersActivity;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The side drawer's items: a screen, a link, and log out with its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void drawerOpensScreensAndLinksAndLogsOut() throws Exception {
        TestBackend.start();
        TestBackend.logInDemoUser();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, new Intent()).setup().get();
        MaterialDrawerSliderView drawer = activity.getDrawerSlider();
        // The handler is attached here so that selections fired below reach it.
        drawer.setOnDrawerItemClickListener(new DrawerItemClickHandler(activity));

        // The second argument true makes the selection fire the item's click listener, as a tap
        // would.
        drawer.setSelection(2L, true);
        assertEquals(ViewOrdersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.setSelection(4L, true);
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://www.food-ordering.example/faq", faq.getDataString());
        drawer.setSelection(5L, true);
        // Item 5 must start no activity, which the null from getNextStartedActivity confirms.
        assertNull(shadowOf(activity).getNextStartedActivity());

        drawer.setSelection(6L, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Log out clears the token asynchronously, so the test waits until it is null.
        TestBackend.await(() -> BasketStore.INSTANCE.getRepository().getAuthenticationToken() == null);
    }

    @Test
    public void logOutIsOfferedAfterLoggingInFromMyAccount() throws Exception {
        TestBackend.start();
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, new Intent()).setup().get();
        contact.getDrawerSlider().setSelection(1L, true);
        Intent account = shadowOf(contact).getNextStartedActivity();
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class, account).setup();
        AccountActivity activity = controller.get();
        MaterialDrawerSliderView drawer = activity.getDrawerSlider();
        // While logged out, item 6 must be disabled.
        assertEquals(false, drawer.getAdapter().getItemById(6L).getFirst().isEnabled());

        // The account screen asked for a login result, and that request is taken here so its
        // intent can be answered.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The activity is paused, the user logged in and the result delivered before resuming, the
        // order in which the system returns a result to an activity.
        controller.pause();
        TestBackend.logInDemoUser();
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        // Waits for the user name view, which shows that the resumed screen has loaded the
        // logged-in user.
        TestBackend.await(() -> activity.findViewById(R.id.user_name) != null);

        assertTrue(drawer.getAdapter().getItemById(6L).getFirst().isEnabled());
        drawer.setSelection(6L, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
