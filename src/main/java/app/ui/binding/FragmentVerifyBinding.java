/*
 * Keeps four views of the verify screen in final fields, set once by the constructor with no
 * lookup or check; getRoot returns the frame layout passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout fragment_verify: the change-address card, the address and the verify card, passed in already found.
 */
public final class FragmentVerifyBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final ConstraintLayout container;
    public final TextView emailField;
    public final LinearLayout emailAddressCard;

    /**
     * References are stored as passed; nothing checks that they belong to the same tree as root.
     */
    public FragmentVerifyBinding(FrameLayout root, ConstraintLayout container, TextView emailField, LinearLayout emailAddressCard) {
        this.root = root;
        this.container = container;
        this.emailField = emailField;
        this.emailAddressCard = emailAddressCard;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
