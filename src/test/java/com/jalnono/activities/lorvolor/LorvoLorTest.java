/*
 * Drives the stored cards activity against the test back end with the demo user logged in. It
 * waits for the list, forces a layout so rows exist, then renames the only card and deletes it,
 * both through the dialog its row opens. Every check polls TestBackend.await because the back-end
 * replies arrive asynchronously.
 */
package com.jalnono.activities.lorvolor;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.jalnono.R;
import com.jalnono.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The stored cards screen against the stand-in back end: the demo user's card listed, renamed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class LorvoLorTest {

    /**
     * Reads the first laid-out row only, so a layout pass must come first or getChildAt(0) returns
     * null.
     */
    private static String title(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.payment_method_title)).getText().toString();
    }

    /**
     * RecyclerView creates and binds row views only during layout, so an exact 1080 by 1920
     * measure and layout of the whole window gives it a size and rows to read.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * ShadowDialog hands back the most recently shown dialog, which here is the one the row click
     * opened.
     */
    private static AlertDialog openCard(LorvoLorActivity a, RecyclerView list) {
        list.getChildAt(0).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listRenameAndDelete() throws Exception {
        TestBackend.start();
        TestBackend.logInDemoUser();

        LorvoLorActivity a = Robolectric.buildActivity(LorvoLorActivity.class).setup().get();
        TestBackend.await(() -> a.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        layout(a.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("My Visa", title(list));

        AlertDialog rename = openCard(a, list);
        ((EditText) rename.findViewById(R.id.rename_card_input)).setText("Everyday card");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Layout is redone on each poll because the renamed card's row is rebound only on a later
        // layout pass.
        TestBackend.await(() -> { layout(a.getWindow().getDecorView()); return "Everyday card".equals(title(list)); });

        // The same row's dialog is reopened; its negative button deletes the card, so the list
        // empties and the no-results view appears.
        openCard(a, list).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_results).getVisibility());
        assertEquals("No saved cards", ((TextView) a.findViewById(R.id.no_results).findViewById(R.id.title)).getText().toString());
    }
}
