/*
 * Holds the account screen's views as final fields for typed access. The constructor is the only
 * way in; it stores every argument as given and checks none for null. getRoot hands back the
 * NestedScrollView passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout fragment_account: the account overview's cards, texts and log-out button, passed in already found.
 */
public final class AccountBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top view, returned by getRoot.
     */
    public final NestedScrollView root;

    public final ConstraintLayout accountContainer;
    public final ConstraintLayout changePasswordCard;
    public final LinearLayout emailAddressCard;
    public final TextView emailField;
    public final MaterialButton logOutButton;
    public final ConstraintLayout nameCard;
    public final TextView phoneField;
    public final ConstraintLayout phoneNumberCard;
    public final TextView userName;
    public final ImageView verifiedStatus;
    public final TextView verifyYourEmailAddress;

    /**
     * Arguments go to fields in parameter order. Swapping two of the same type, such as emailField
     * and phoneField, compiles but binds each field to the other's view.
     */
    public AccountBinding(NestedScrollView root, ConstraintLayout accountContainer, ConstraintLayout changePasswordCard, LinearLayout emailAddressCard, TextView emailField, MaterialButton logOutButton, ConstraintLayout nameCard, TextView phoneField, ConstraintLayout phoneNumberCard, TextView userName, ImageView verifiedStatus, TextView verifyYourEmailAddress) {
        this.root = root;
        this.accountContainer = accountContainer;
        this.changePasswordCard = changePasswordCard;
        this.emailAddressCard = emailAddressCard;
        this.emailField = emailField;
        this.logOutButton = logOutButton;
        this.nameCard = nameCard;
        this.phoneField = phoneField;
        this.phoneNumberCard = phoneNumberCard;
        this.userName = userName;
        this.verifiedStatus = verifiedStatus;
        this.verifyYourEmailAddress = verifyYourEmailAddress;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
