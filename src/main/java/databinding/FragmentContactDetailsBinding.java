/*
 * Holds the contact form's views in public final fields that are set once by the constructor and
 * never reassigned. First name and phone come with their TextInputLayout wrappers, while last name
 * comes without one.
 */
package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The contact details form (fragment_contact_details). ContactDetailsFragment looks its views up
 * itself and builds this.
 */
public final class FragmentContactDetailsBinding implements ViewBinding {
    /**
     * The scrolling top view of the form, which getRoot returns.
     */
    public final NestedScrollView root;
    public final TextInputEditText firstName;
    public final TextInputLayout firstNameTextInputLayout;
    public final TextInputEditText lastName;
    public final TextInputEditText phoneNumber;
    public final TextInputLayout phoneTextInputLayout;

    /**
     * Takes views that have already been found; no argument is checked, so a null passed here
     * stays null in its field.
     */
    public FragmentContactDetailsBinding(NestedScrollView root, TextInputEditText firstName,
                                         TextInputLayout firstNameTextInputLayout, TextInputEditText lastName,
                                         TextInputEditText phoneNumber, TextInputLayout phoneTextInputLayout) {
        this.root = root;
        this.firstName = firstName;
        this.firstNameTextInputLayout = firstNameTextInputLayout;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.phoneTextInputLayout = phoneTextInputLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
