/*
 * Binds a takeaways section rooted in a ConstraintLayout: a divider, header text, a count text, a
 * header container, a RecyclerView and the filter chip group, which is wrapped in a
 * ChipGroupBinding. bind requires six children in a fixed order and builds the binding once all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.jalnono.R;
import com.jalnono.R.ViewIds;

import util.ViewFinder;

public final class TakeawaysBinding implements ui.RootViewBinding {
    public final ConstraintLayout root;

    public final View divider;
    /**
     * filterChips is a wrapper, not the ChipGroup itself; reach the chips through
     * filterChips.chipGroup or filterChips.getRoot().
     */
    public final ChipGroupBinding filterChips;
    public final TextView headerText;
    public final TextView takeawaysCount;
    public final RecyclerView takeawaysRecycler;

    public TakeawaysBinding(ConstraintLayout root, View divider, ChipGroupBinding filterChips, TextView headerText, TextView takeawaysCount, RecyclerView takeawaysRecycler) {
        this.root = root;
        this.divider = divider;
        this.filterChips = filterChips;
        this.headerText = headerText;
        this.takeawaysCount = takeawaysCount;
        this.takeawaysRecycler = takeawaysRecycler;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static TakeawaysBinding bind(View rootView) {
        int viewId;

        missingId: {
        viewId = ViewIds.divider;
        View divider = ViewFinder.find(rootView, ViewIds.divider);
        if (divider == null) break missingId;

        viewId = ViewIds.filter_chips;
        View filterChipsView = ViewFinder.find(rootView, ViewIds.filter_chips);
        if (filterChipsView == null) break missingId;
        // The chip group view is wrapped directly with the ChipGroupBinding constructor. The cast
        // throws ClassCastException if filter_chips names another view type.
        ChipGroupBinding filterChips = new ChipGroupBinding((ChipGroup) filterChipsView);

        viewId = ViewIds.header_text;
        TextView headerText = (TextView) ViewFinder.find(rootView, ViewIds.header_text);
        if (headerText == null) break missingId;

        viewId = ViewIds.takeaways_count;
        TextView takeawaysCount = (TextView) ViewFinder.find(rootView, ViewIds.takeaways_count);
        if (takeawaysCount == null) break missingId;

        viewId = ViewIds.takeaways_header;
        // takeaways_header must be present and must be a ConstraintLayout for bind to succeed.
        ConstraintLayout takeawaysHeader = (ConstraintLayout) ViewFinder.find(rootView, ViewIds.takeaways_header);
        if (takeawaysHeader == null) break missingId;

        viewId = ViewIds.takeaways_recycler_view;
        RecyclerView takeawaysRecycler = (RecyclerView) ViewFinder.find(rootView, ViewIds.takeaways_recycler_view);
        if (takeawaysRecycler == null) break missingId;

        // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
        // passes every child check and then fails with ClassCastException.
        return new TakeawaysBinding((ConstraintLayout) rootView, divider, filterChips, headerText, takeawaysCount, takeawaysRecycler);
        }
        // For example, a layout with divider and filter_chips but no header_text leaves viewId at
        // header_text, so the message names that id.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
