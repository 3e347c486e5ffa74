/*
 * Finds and holds the views of the checkout address row. bind looks up each child by id in a fixed
 * order and throws at the first one that is absent, naming that id's resource. Only a complete set
 * reaches the private constructor. The root also serves as the address layout, so two fields refer
 * to the same view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.R;

/**
 * The checkout summary's address row (checkout_address_row); its root is the clickable layout.
 */
public final class AddressRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout addressConstraintLayout;
    public final ImageView addressIcon;
    public final TextView selectAddress;
    public final TextView organisation;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView town;
    public final TextView postcode;
    public final ImageView nextAddress;

    private AddressRowBinding(ConstraintLayout root, ImageView addressIcon, TextView selectAddress, TextView organisation,
                              TextView firstLine, TextView secondLine, TextView town, TextView postcode,
                              ImageView nextAddress) {
        this.root = root;
        // The root is itself the address layout, so both fields point at one view, and a change
        // made through either reaches the same layout.
        this.addressConstraintLayout = root;
        this.addressIcon = addressIcon;
        this.selectAddress = selectAddress;
        this.organisation = organisation;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.town = town;
        this.postcode = postcode;
        this.nextAddress = nextAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AddressRowBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a break it names the absent
        // view for the exception message.
        int id = R.id.address_icon;
        // The labelled block replaces nested ifs: any break skips the return and lands on the
        // throw below.
        missing:
        {
            ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) break missing;
            id = R.id.select_address;
            TextView selectAddress = ViewBindings.findChildViewById(rootView, id);
            if (selectAddress == null) break missing;
            id = R.id.organisation;
            TextView organisation = ViewBindings.findChildViewById(rootView, id);
            if (organisation == null) break missing;
            id = R.id.first_line;
            TextView firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) break missing;
            id = R.id.second_line;
            TextView secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) break missing;
            id = R.id.town;
            TextView town = ViewBindings.findChildViewById(rootView, id);
            if (town == null) break missing;
            id = R.id.postcode;
            TextView postcode = ViewBindings.findChildViewById(rootView, id);
            if (postcode == null) break missing;
            id = R.id.next_address;
            ImageView nextAddress = ViewBindings.findChildViewById(rootView, id);
            if (nextAddress == null) break missing;
            // The cast assumes rootView is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even when every child was found.
            return new AddressRowBinding((ConstraintLayout) rootView, addressIcon, selectAddress, organisation, firstLine,
                    secondLine, town, postcode, nextAddress);
        }
        // This line is reached only through a break. getResourceName gives the id in
        // package:type/entry form, for example one ending in town when that view is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
