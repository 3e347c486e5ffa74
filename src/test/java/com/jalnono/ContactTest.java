/*
 * Walks through the contact flow with a logged-in demo user: the form opens with fields filled
 * from the user, the status text loads, sending is enabled only once a message is typed, and
 * confirming the submitted dialog closes the screen. Each step waits through TestBackend for views
 * and values that arrive after asynchronous loading.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.contact.ContactFragment;
import com.jalnono.activities.contact.ContactActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Contact support: the status, the form prefilled from the user, the ticket sent, the success icon, then close. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    @Test
    public void messageIsSentAsATicketThenTheScreenCloses() throws Exception {
        TestBackend.start();
        TestBackend.logInDemoUser();
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, new Intent()).setup().get();
        // The send-message view appears only after loading, so the test waits for it before
        // clicking.
        TestBackend.await(() -> activity.findViewById(R.id.contact_send_message) != null);
        activity.findViewById(R.id.contact_send_message).performClick();
        // Waits until the contact fragment sits in the container and the name field holds the
        // user's name, since the form is filled after the fragment is shown.
        TestBackend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ContactFragment
                && "Dana Demo".equals(((EditText) activity.findViewById(R.id.contact_name)).getText().toString()));
        assertEquals("dana@example.com", ((EditText) activity.findViewById(R.id.contact_email_address)).getText().toString());
        // Either status text may be the one filled, so the test only requires their combined
        // length to be above zero.
        TestBackend.await(() -> ((TextView) activity.findViewById(R.id.contact_status_available)).getText().length()
                + ((TextView) activity.findViewById(R.id.contact_status_unavailable)).getText().length() > 0);
        // With the message still empty, the action button must be disabled.
        assertTrue(!activity.findViewById(R.id.action_button).isEnabled());

        ((EditText) activity.findViewById(R.id.contact_message)).setText("Where is my order?");
        assertTrue(activity.findViewById(R.id.action_button).isEnabled());
        activity.findViewById(R.id.action_button).performClick();
        // The dialog shows only after the ticket request completes, so the test waits until it is
        // showing.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Thanks, your message has been submitted",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button must finish the activity, and the wait ends once
        // isFinishing returns true.
        TestBackend.await(activity::isFinishing);
    }
}
