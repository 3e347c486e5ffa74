/*
 * Holds the views of the typed-in address form: the root plus a text field and its wrapping layout
 * for each of the first line, the town and the postcode. It has no bind method, so the caller
 * finds the views and passes them in, and getRoot returns the root it was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The typed-in address form (fragment_manual_address_entry). AddressEntryFragment looks its views
 * up itself and builds this.
 */
public final class AddressEntryBinding implements ViewBinding {
    public final ConstraintLayout viewRoot;
    public final TextInputEditText firstLineEditText;
    public final TextInputLayout firstLineLayout;
    public final TextInputLayout postcodeLayout;
    public final TextInputLayout townLayout;
    public final TextInputEditText postcodeEditText;
    public final TextInputEditText townEditText;

    /**
     * The parameters interleave layouts and edit texts in an order that differs from the field
     * pairs, and values of the same type can be swapped without a compile error, so match each
     * argument by name.
     */
    public AddressEntryBinding(ConstraintLayout viewRoot, TextInputEditText firstLineEditText,
                               TextInputLayout firstLineLayout, TextInputLayout postcodeLayout,
                               TextInputLayout townLayout, TextInputEditText postcodeEditText,
                               TextInputEditText townEditText) {
        this.viewRoot = viewRoot;
        this.firstLineEditText = firstLineEditText;
        this.firstLineLayout = firstLineLayout;
        this.postcodeLayout = postcodeLayout;
        this.townLayout = townLayout;
        this.postcodeEditText = postcodeEditText;
        this.townEditText = townEditText;
    }

    @Override
    public View getRoot() {
        return viewRoot;
    }
}
