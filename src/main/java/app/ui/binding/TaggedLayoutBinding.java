/*
 * Holds a root ViewGroup and a secondary ConstraintLayout. The one constructor fixes variant at 0,
 * so getRoot always returns the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TaggedLayoutBinding implements ui.RootViewBinding {
    // Selects the type the root view is returned as.
    public final int variant;
    /**
     * The root is typed as ViewGroup so that getRoot can cast it to either ConstraintLayout or
     * LinearLayout.
     */
    public final ViewGroup root;
    /**
     * This field is typed as View, although the constructor requires a ConstraintLayout.
     */
    public final View secondary;

    @Override
    public final View getRoot() {
        return switch (this.variant){
            case 0 -> (ConstraintLayout) this.root;
            default -> (LinearLayout) this.root;
        };
    }

    public TaggedLayoutBinding(ConstraintLayout root, TextView primaryText, ImageView primaryIcon, ConstraintLayout secondary, TextView secondaryText, ImageView secondaryIcon, TextView extraText1, TextView extraText2, TextView extraText3) {
        this.variant = 0;
        this.root = root;
        this.secondary = secondary;
    }
}
