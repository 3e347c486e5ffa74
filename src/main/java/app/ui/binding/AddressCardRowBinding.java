/*
 * Holds the views of one address card row and builds them from an inflated row through bind. bind
 * looks up the seven child views by id in a fixed order and stops at the first one that is absent.
 * Only when all seven are present does it wrap them with the root in a new instance, whose final
 * fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnono.R;

import util.ViewFinder;

// Binding for layout address_card_row: one address, a line per field, between a leading icon and an
// edit icon.
public final class AddressCardRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView organisation;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView town;
    public final TextView postcode;
    public final ImageView editIcon;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees none of
     * them is null.
     */
    public AddressCardRowBinding(ConstraintLayout root, ImageView icon, TextView organisation, TextView firstLine, TextView secondLine, TextView town, TextView postcode, ImageView editIcon) {
        this.root = root;
        this.icon = icon;
        this.organisation = organisation;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.town = town;
        this.postcode = postcode;
        this.editIcon = editIcon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * rootView must be a ConstraintLayout that contains all seven ids. Otherwise the root cast or
     * a view cast throws ClassCastException, or the first missing id ends in a
     * NullPointerException.
     */
    public static AddressCardRowBinding bind(View rootView) {
        // Set to each id just before that id is looked up, so after a break it still names the
        // view that was missing.
        int viewId;

        missingId: {
        viewId = R.id.icon;
        ImageView icon = (ImageView) ViewFinder.find(rootView, R.id.icon);
        if (icon == null) break missingId;

        viewId = R.id.organisation;
        TextView organisation = (TextView) ViewFinder.find(rootView, R.id.organisation);
        if (organisation == null) break missingId;

        viewId = R.id.first_line;
        TextView firstLine = (TextView) ViewFinder.find(rootView, R.id.first_line);
        if (firstLine == null) break missingId;

        viewId = R.id.second_line;
        TextView secondLine = (TextView) ViewFinder.find(rootView, R.id.second_line);
        if (secondLine == null) break missingId;

        viewId = R.id.town;
        TextView town = (TextView) ViewFinder.find(rootView, R.id.town);
        if (town == null) break missingId;

        viewId = R.id.postcode;
        TextView postcode = (TextView) ViewFinder.find(rootView, R.id.postcode);
        if (postcode == null) break missingId;

        viewId = R.id.edit_icon;
        ImageView editIcon = (ImageView) ViewFinder.find(rootView, R.id.edit_icon);
        if (editIcon == null) break missingId;

        return new AddressCardRowBinding((ConstraintLayout) rootView, icon, organisation, firstLine, secondLine, town, postcode, editIcon);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the layout id rather than a number; for example, a row with no edit icon passes six
        // checks, stops at the seventh and reports edit_icon.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
