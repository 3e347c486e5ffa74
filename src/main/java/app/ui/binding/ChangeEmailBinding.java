/*
 * Holds the root scroll view of the change-email form with its two field and layout pairs, stored
 * unchanged from the constructor; getRoot returns that scroll view.
 */
package app.ui.binding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for layout fragment_change_email: the new address and the password with their layouts, passed in already found.
 */
public final class ChangeEmailBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;

    public final TextInputEditText emailAddress;
    public final TextInputLayout emailLayout;
    public final TextInputEditText password;
    public final TextInputLayout passwordLayout;

    /**
     * Each edit text comes right before its layout, and the two pairs share types, so emailAddress
     * and password can be swapped without any compile error.
     */
    public ChangeEmailBinding(NestedScrollView root, TextInputEditText emailAddress, TextInputLayout emailLayout, TextInputEditText password, TextInputLayout passwordLayout) {
        this.root = root;
        this.emailAddress = emailAddress;
        this.emailLayout = emailLayout;
        this.password = password;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
