/*
 * Holds the views of one option category row, handed in by the caller, with the header passed as a
 * nested binding instead of as separate views. Nothing is looked up or checked here. getRoot
 * returns the root that was passed in, and the header's views are reached through
 * optionCategoryHeader.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One option category row of the add-to-order drawer. OptionCategoryAdapter looks each view up
 * itself and hands them over here.
 */
public final class RowListOptionCategoriesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView chevron;
    /**
     * A whole binding, so the title, hint and markers are only as complete as the way the caller
     * built it. OptionCategoryHeaderBinding.bind checks them all, but its public constructor does
     * not.
     */
    public final OptionCategoryHeaderBinding optionCategoryHeader;
    public final TextView optionPriceDifference;
    public final TextView optionSelectionText;
    public final ConstraintLayout singleOptionSelectionContainer;

    public RowListOptionCategoriesBinding(ConstraintLayout root, ImageView chevron, OptionCategoryHeaderBinding optionCategoryHeader, TextView optionPriceDifference, TextView optionSelectionText, ConstraintLayout singleOptionSelectionContainer) {
        this.root = root;
        this.chevron = chevron;
        this.optionCategoryHeader = optionCategoryHeader;
        this.optionPriceDifference = optionPriceDifference;
        this.optionSelectionText = optionSelectionText;
        this.singleOptionSelectionContainer = singleOptionSelectionContainer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
