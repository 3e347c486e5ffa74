/*
 * Holds the change-name form's root scroll view with the first-name and surname fields and their
 * layouts, all set once and never reassigned; getRoot returns the scroll view it was built with.
 */
package app.ui.binding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for layout fragment_change_name: first name and surname with their layouts, passed in already found.
 */
public final class ChangeNameBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;

    public final TextInputEditText firstName;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText surname;
    public final TextInputLayout surnameLayout;

    /**
     * Arguments go edit text then layout for each name; both pairs share types, so firstName and
     * surname swap silently if passed in the wrong order.
     */
    public ChangeNameBinding(NestedScrollView root, TextInputEditText firstName, TextInputLayout firstNameLayout, TextInputEditText surname, TextInputLayout surnameLayout) {
        this.root = root;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.surname = surname;
        this.surnameLayout = surnameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
