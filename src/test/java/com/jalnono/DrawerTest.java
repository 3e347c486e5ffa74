package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import api.ApiCallback;
import app.base.DrawerItemClickHandler;
import app.basket.BasketStore;
import com.jalnono.activities.contact.ContactActivity;
import com.jalnono.activities.vieworders.ViewOrdersActivity;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APIUserAuthenticationToken;
import org.openapitools.client.model.APIUserLogin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The side drawer's items: a screen, a link, and log out with its dialog. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void drawerOpensScreensAndLinksAndLogsOut() throws Exception {
        TestBackend.start();
        BasketStore.INSTANCE.getRepository().login(new APIUserLogin().emailAddress("dana@example.com").password("Password1"),
                new ApiCallback<APIUserAuthenticationToken>() {
                    @Override
                    public void onSuccess(APIUserAuthenticationToken token) {
                    }
                });
        TestBackend.await(() -> BasketStore.INSTANCE.getRepository().getUserId() != null);
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, new Intent()).setup().get();
        MaterialDrawerSliderView drawer = activity.getDrawerSlider();
        drawer.setOnDrawerItemClickListener(new DrawerItemClickHandler(activity));

        drawer.setSelection(2L, true);
        assertEquals(ViewOrdersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.setSelection(4L, true);
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://www.food-ordering.example/faq", faq.getDataString());
        drawer.setSelection(5L, true);
        assertNull(shadowOf(activity).getNextStartedActivity());

        drawer.setSelection(6L, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> BasketStore.INSTANCE.getRepository().getUserId() == null);
    }
}
