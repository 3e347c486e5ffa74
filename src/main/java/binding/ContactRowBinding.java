/*
 * Holds the checkout contact row's views, which the caller hands in ready. Nothing is looked up
 * here, and getRoot returns the root that was given.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The checkout summary's contact row (checkout_contact_row); its root is the clickable layout.
 */
public final class ContactRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contactInformationConstraintLayout;
    public final TextView name;
    public final ImageView nextContactDetails;
    public final TextView phoneNumber;

    /**
     * No argument is checked. A null passed here is stored as it is and only surfaces when that
     * field is used. root and contactInformationConstraintLayout are separate arguments, so the
     * caller decides whether they are the same view.
     */
    public ContactRowBinding(ConstraintLayout root, ConstraintLayout contactInformationConstraintLayout, TextView name,
                             ImageView nextContactDetails, TextView phoneNumber) {
        this.root = root;
        this.contactInformationConstraintLayout = contactInformationConstraintLayout;
        this.name = name;
        this.nextContactDetails = nextContactDetails;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
