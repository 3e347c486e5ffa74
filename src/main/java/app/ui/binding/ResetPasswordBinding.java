/*
 * Keeps the reset-password screen's views in final fields that the constructor fills without
 * lookups; getRoot returns the scroll view passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout fragment_reset_password: the new password of a password reset.
 * The fragment looks each view up and passes them in.
 */
public final class ResetPasswordBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    public final TextView cardTitle;
    public final TextView newPasswordLabel;
    public final TextInputEditText password;
    public final TextInputLayout passwordTextInputLayout;
    /**
     * A second scroll view reference beside root; the constructor keeps both as passed, whether or
     * not they are the same view.
     */
    public final NestedScrollView scrollView;
    /**
     * Kept on the same binding as the input views, so one instance reaches both the form and the
     * message.
     */
    public final TextView successMessage;

    public ResetPasswordBinding(NestedScrollView root, TextView cardTitle, TextView newPasswordLabel, TextInputEditText password, TextInputLayout passwordTextInputLayout, NestedScrollView scrollView, TextView successMessage) {
        this.root = root;
        this.cardTitle = cardTitle;
        this.newPasswordLabel = newPasswordLabel;
        this.password = password;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.scrollView = scrollView;
        this.successMessage = successMessage;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
