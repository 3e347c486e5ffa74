/*
 * Holds the announcement screen's text and button and builds itself from a ConstraintLayout root
 * through bind. bind looks up the button first and the text second and throws for the first one it
 * cannot find. It then wraps both with the root, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnono.R;

import util.ViewFinder;

// Binding for layout fragment_announcement: the announcement's text and its button (Continue or Upgrade).
public final class FragmentAnnouncementBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final Button announcementButton;
    public final TextView announcementText;

    public FragmentAnnouncementBinding(ConstraintLayout root, Button announcementButton, TextView announcementText) {
        this.root = root;
        this.announcementButton = announcementButton;
        this.announcementText = announcementText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * With only two checks, a root that lacks both views is reported as missing
     * announcement_button, because the button is checked first and the method stops there.
     */
    public static FragmentAnnouncementBinding bind(View rootView) {
        int viewId;

        missingId: {
        viewId = R.id.announcement_button;
        Button announcementButton = (Button) ViewFinder.find(rootView, R.id.announcement_button);
        if (announcementButton == null) break missingId;

        viewId = R.id.announcement_text;
        TextView announcementText = (TextView) ViewFinder.find(rootView, R.id.announcement_text);
        if (announcementText == null) break missingId;

        return new FragmentAnnouncementBinding((ConstraintLayout) rootView, announcementButton, announcementText);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
