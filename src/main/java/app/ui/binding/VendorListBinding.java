/*
 * Binds fragment_vendor_list. inflate creates the tree and hands it to bind, which finds ten child
 * views and passes them, with the root, to the constructor. bind walks an id array and a parallel
 * view array, then casts each slot by its position. So the ids array, the casts and the
 * constructor's parameters must stay in the same order. A missing view stops the walk at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalnono.R;

/**
 * The vendor list (fragment_vendor_list): sort and cuisine chips, the open, opening-later and
 * closed counts, the list, the empty state and the progress spinner.
 */
public final class VendorListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ChipGroup vendorChips;
    public final Chip sortChip;
    public final TextView openTakeaways;
    public final TextView openingLaterTakeaways;
    public final TextView closedTakeaways;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyState;
    public final TextView emptyMessage;
    public final Button emptyAction;
    public final ProgressBar progress;

    public VendorListBinding(ConstraintLayout root, ChipGroup vendorChips, Chip sortChip, TextView openTakeaways,
            TextView openingLaterTakeaways, TextView closedTakeaways, RecyclerView recyclerView,
            LinearLayout emptyState, TextView emptyMessage, Button emptyAction, ProgressBar progress) {
        this.root = root;
        this.vendorChips = vendorChips;
        this.sortChip = sortChip;
        this.openTakeaways = openTakeaways;
        this.openingLaterTakeaways = openingLaterTakeaways;
        this.closedTakeaways = closedTakeaways;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.emptyMessage = emptyMessage;
        this.emptyAction = emptyAction;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static VendorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent so its root gets layout params, but the inflater
        // never attaches it. Attachment, when asked for, is done by addView, so parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.fragment_vendor_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first absent id in lookup order is reported in a NullPointerException.
     */
    public static VendorListBinding bind(View rootView) {
        // Each id's index in this array is the index used in the casts below, so adding a view
        // means adding it here and at the same position there.
        int[] ids = {R.id.vendor_chips, R.id.sort_chip, R.id.open_takeaways, R.id.opening_later_takeaways,
                R.id.closed_takeaways, R.id.vendor_recycler_view, R.id.empty_state, R.id.empty_message,
                R.id.empty_action, R.id.vendor_progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Example: if empty_state is absent, the loop stops at slot 6, and the message
                // names empty_state even when later ids are missing too.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // A view of the wrong class throws ClassCastException here, and only after every id has
        // been found.
        return new VendorListBinding((ConstraintLayout) rootView, (ChipGroup) views[0], (Chip) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (RecyclerView) views[5],
                (LinearLayout) views[6], (TextView) views[7], (Button) views[8], (ProgressBar) views[9]);
    }
}
