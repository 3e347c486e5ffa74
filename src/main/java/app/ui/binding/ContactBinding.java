/*
 * Holds the contact screen's views and finds them itself through bind. bind asks ViewFinder for
 * eight ids in turn, recording each id before its lookup, and on the first absent view it leaves
 * the labelled block and throws. Only when all eight are present does it cast the root and build
 * the binding; getRoot then hands back that scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnono.R;

import util.ViewFinder;

// Binding for layout fragment_contact: the support status and the contact form (name, e-mail address, message).
public final class ContactBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    public final TextInputEditText emailAddress;
    public final TextInputLayout emailAddressLayout;
    public final TextInputEditText message;
    public final TextInputLayout messageLayout;
    public final TextInputEditText name;
    public final TextInputLayout nameLayout;
    public final TextView statusAvailable;
    public final TextView statusUnavailable;

    /**
     * Each text field is followed by its layout, for e-mail, message and name in that order, then
     * the two status views; every argument is trusted as given.
     */
    public ContactBinding(NestedScrollView root, TextInputEditText emailAddress, TextInputLayout emailAddressLayout, TextInputEditText message, TextInputLayout messageLayout, TextInputEditText name, TextInputLayout nameLayout, TextView statusAvailable, TextView statusUnavailable) {
        this.root = root;
        this.emailAddress = emailAddress;
        this.emailAddressLayout = emailAddressLayout;
        this.message = message;
        this.messageLayout = messageLayout;
        this.name = name;
        this.nameLayout = nameLayout;
        this.statusAvailable = statusAvailable;
        this.statusUnavailable = statusUnavailable;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * rootView must be a NestedScrollView holding all eight ids with the expected types. A view of
     * another type fails its cast with ClassCastException before its null check is reached.
     */
    public static ContactBinding bind(View rootView) {
        int viewId;

        // The label lets any failed check jump straight to the error code after the block,
        // skipping the return. The block never falls through, because its last statement returns.
        missingId: {
        viewId = R.id.contact_email_address;
        TextInputEditText emailAddress = (TextInputEditText) ViewFinder.find(rootView, R.id.contact_email_address);
        if (emailAddress == null) break missingId;

        viewId = R.id.contact_email_address_layout;
        TextInputLayout emailAddressLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.contact_email_address_layout);
        if (emailAddressLayout == null) break missingId;

        viewId = R.id.contact_message;
        TextInputEditText message = (TextInputEditText) ViewFinder.find(rootView, R.id.contact_message);
        if (message == null) break missingId;

        viewId = R.id.contact_message_layout;
        TextInputLayout messageLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.contact_message_layout);
        if (messageLayout == null) break missingId;

        viewId = R.id.contact_name;
        TextInputEditText name = (TextInputEditText) ViewFinder.find(rootView, R.id.contact_name);
        if (name == null) break missingId;

        viewId = R.id.contact_name_layout;
        TextInputLayout nameLayout = (TextInputLayout) ViewFinder.find(rootView, R.id.contact_name_layout);
        if (nameLayout == null) break missingId;

        // Both status views are required here, so a layout that offers only one of them fails to
        // bind.
        viewId = R.id.contact_status_available;
        TextView statusAvailable = (TextView) ViewFinder.find(rootView, R.id.contact_status_available);
        if (statusAvailable == null) break missingId;

        viewId = R.id.contact_status_unavailable;
        TextView statusUnavailable = (TextView) ViewFinder.find(rootView, R.id.contact_status_unavailable);
        if (statusUnavailable == null) break missingId;

        return new ContactBinding((NestedScrollView) rootView, emailAddress, emailAddressLayout, message, messageLayout, name, nameLayout, statusAvailable, statusUnavailable);
        }
        // viewId still holds the id that failed; for example, a layout without contact_message
        // passes two checks, stops at the third, and the message names contact_message in its full
        // resource form.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
