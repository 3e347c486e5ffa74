/*
 * Holds the password step's views in final fields that the constructor sets once, with no lookup
 * or null check; getRoot returns the scroll view passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout fragment_passwordentry: the password step of the log-in.
 * The fragment looks each view up and passes them in.
 */
public final class PasswordEntryBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    public final TextView cardTitle;
    public final ConstraintLayout contentContainer;
    public final TextView forgotPasswordLink;
    /**
     * It is typed as TextInputEditText, the field that Material expects to sit inside a
     * TextInputLayout such as passwordTextInputLayout.
     */
    public final TextInputEditText password;
    public final CardView passwordCard;
    public final TextView passwordLabel;
    public final TextInputLayout passwordTextInputLayout;
    /**
     * It has the same type as root but is a separate field; the constructor stores whatever it is
     * given for each, even the same view twice.
     */
    public final NestedScrollView scrollView;
    public final TextView youHaveGotAnAccount;

    /**
     * Ten references come in a fixed order. root and scrollView share a type, as do several of the
     * TextViews, so a swapped argument still compiles.
     */
    public PasswordEntryBinding(NestedScrollView root, TextView cardTitle, ConstraintLayout contentContainer, TextView forgotPasswordLink, TextInputEditText password, CardView passwordCard, TextView passwordLabel, TextInputLayout passwordTextInputLayout, NestedScrollView scrollView, TextView youHaveGotAnAccount) {
        this.root = root;
        this.cardTitle = cardTitle;
        this.contentContainer = contentContainer;
        this.forgotPasswordLink = forgotPasswordLink;
        this.password = password;
        this.passwordCard = passwordCard;
        this.passwordLabel = passwordLabel;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.scrollView = scrollView;
        this.youHaveGotAnAccount = youHaveGotAnAccount;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
