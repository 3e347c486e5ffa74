/*
 * Holds the sign-up form's inputs and their layouts in final fields, set once by the constructor
 * without lookups; getRoot returns the scroll view passed as root.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout fragment_signup: the sign-up form (names, password, phone).
 * The fragment looks each view up and passes them in.
 */
public final class SignupBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    /**
     * The fields come in pairs, each input followed by its TextInputLayout, and the constructor
     * takes them in the same order.
     */
    public final TextInputEditText firstName;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText surname;
    public final TextInputLayout surnameLayout;
    public final TextInputEditText password;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneInputLayout;

    /**
     * Four TextInputEditText parameters alternate with four TextInputLayout parameters, so
     * swapping two of the same type compiles unnoticed.
     */
    public SignupBinding(NestedScrollView root, TextInputEditText firstName, TextInputLayout firstNameLayout, TextInputEditText surname, TextInputLayout surnameLayout, TextInputEditText password, TextInputLayout passwordLayout, TextInputEditText phoneInput, TextInputLayout phoneInputLayout) {
        this.root = root;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.surname = surname;
        this.surnameLayout = surnameLayout;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
