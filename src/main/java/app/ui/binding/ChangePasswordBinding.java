/*
 * Holds the change-password form's root scroll view with the current and new password fields and
 * the layouts around them, exactly as given to the constructor. No lookup or checking happens
 * here, and getRoot returns that scroll view.
 */
package app.ui.binding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for layout fragment_change_password: the current and the new password with their layouts, passed in already found.
 */
public final class ChangePasswordBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;

    public final TextInputEditText currentPassword;
    public final TextInputLayout currentPasswordTextInputLayout;
    public final TextInputEditText newPassword;
    public final TextInputLayout newPasswordTextInputLayout;

    /**
     * currentPassword and newPassword have the same type, as do their two layouts, so only the
     * argument order tells the current password from the new one.
     */
    public ChangePasswordBinding(NestedScrollView root, TextInputEditText currentPassword, TextInputLayout currentPasswordTextInputLayout, TextInputEditText newPassword, TextInputLayout newPasswordTextInputLayout) {
        this.root = root;
        this.currentPassword = currentPassword;
        this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
        this.newPassword = newPassword;
        this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
