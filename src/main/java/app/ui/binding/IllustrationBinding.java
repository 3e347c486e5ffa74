/*
 * Collects the views of an illustration layout: a title, a body, an image and one more text view.
 * bind checks four required children in a fixed order and builds a binding through the first
 * constructor, storing the action button in secondaryText. The second constructor takes
 * caller-supplied views instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jalnono.R;
import com.jalnono.R.ViewIds;

import util.ViewFinder;

public final class IllustrationBinding implements ui.RootViewBinding {
    // 0 when built from a ConstraintLayout with an action button, 1 otherwise.
    public final int variant;
    public final View root;
    public final TextView body;
    public final ImageView illustration;

    public final TextView title;
    public final TextView secondaryText;

    /**
     * A MaterialButton is accepted as secondaryText because MaterialButton is a TextView subclass,
     * so callers reach the action button through that field.
     */
    public IllustrationBinding(ConstraintLayout root, MaterialButton secondaryText, TextView body, ImageView illustration, TextView title) {
        this.variant = 0;
        this.root = root;
        this.secondaryText = secondaryText;
        this.body = body;
        this.illustration = illustration;
        this.title = title;
    }
    public IllustrationBinding(View root, TextView body, TextView title, TextView secondaryText, AppCompatImageView illustration) {
        this.variant = 1;
        this.root = root;
        this.body = body;
        this.title = title;
        this.secondaryText = secondaryText;
        this.illustration = illustration;
    }

    @Override
    public final View getRoot() {
        return switch (this.variant){
            // This cast holds for bind's results because bind always passes a ConstraintLayout
            // root, while variant 1 returns the root as a plain View.
            case 0 -> (ConstraintLayout) this.root;
            default -> this.root;
        };
    }

    public static IllustrationBinding bind(View rootView) {
        int viewId;

        // viewId is set before each lookup, so a break leaves it naming the first missing view.
        // For example, with the action button present but body absent, the message names body's
        // resource.
        missingId: {
        viewId = ViewIds.action_button;
        MaterialButton actionButton = (MaterialButton) ViewFinder.find(rootView, ViewIds.action_button);
        if (actionButton == null) break missingId;

        viewId = ViewIds.body;
        TextView body = (TextView) ViewFinder.find(rootView, ViewIds.body);
        if (body == null) break missingId;

        viewId = ViewIds.illustration;
        ImageView illustration = (ImageView) ViewFinder.find(rootView, ViewIds.illustration);
        if (illustration == null) break missingId;

        viewId = ViewIds.title;
        TextView title = (TextView) ViewFinder.find(rootView, ViewIds.title);
        if (title == null) break missingId;

        // The root cast runs only after all four children are found, so a root of another type
        // throws ClassCastException here.
        return new IllustrationBinding((ConstraintLayout) rootView, actionButton, body, illustration, title);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
