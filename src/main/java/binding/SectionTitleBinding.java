/*
 * Finds and holds the views of a checkout section title. bind looks up each child by id in turn,
 * title first and valid icon last, and throws at the first one that is absent, naming its
 * resource. Only a complete set reaches the private constructor, so every field of a bound
 * instance is non-null.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.R;

/**
 * A checkout summary section title (section_title): the title and the views that mark the section
 * required or complete.
 */
public final class SectionTitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView messageText;
    /**
     * errorView and validView are typed only as View, so any kind of view with those ids is
     * accepted.
     */
    public final View errorView;
    public final ImageView errorIcon;
    public final View validView;
    public final ImageView validIcon;

    private SectionTitleBinding(ConstraintLayout root, TextView title, TextView messageText, View errorView,
                                ImageView errorIcon, View validView, ImageView validIcon) {
        this.root = root;
        this.title = title;
        this.messageText = messageText;
        this.errorView = errorView;
        this.errorIcon = errorIcon;
        this.validView = validView;
        this.validIcon = validIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SectionTitleBinding bind(View rootView) {
        // id tracks the lookup in progress, so the throw below can name whichever view was absent.
        int id = R.id.title;
        missing:
        {
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missing;
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missing;
            id = R.id.error_view;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) break missing;
            id = R.id.error_icon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) break missing;
            id = R.id.valid_view;
            View validView = ViewBindings.findChildViewById(rootView, id);
            if (validView == null) break missing;
            id = R.id.valid_icon;
            ImageView validIcon = ViewBindings.findChildViewById(rootView, id);
            if (validIcon == null) break missing;
            // The cast assumes the root is a ConstraintLayout. Any other root throws
            // ClassCastException even with all six children present.
            return new SectionTitleBinding((ConstraintLayout) rootView, title, messageText, errorView, errorIcon,
                    validView, validIcon);
        }
        // For example, a layout without valid_icon passes five lookups, breaks at the sixth, and
        // the message names valid_icon's resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
