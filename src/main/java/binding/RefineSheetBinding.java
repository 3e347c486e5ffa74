/*
 * Holds the refine sheet views that the sheet kept after finding them itself: the filter list, the
 * sort radio group with its distance option, and the clear and done buttons. Nothing is looked up
 * or checked here, and getRoot returns the scroll view that was given.
 */
package binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The refine sheet (fragment_vendor_results_refine_sheet): the sheet looks each view up itself and
 * hands over the ones it keeps.
 */
public final class RefineSheetBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView recyclerView;
    /**
     * Of the sort options, only the distance button is kept. Every other choice has to be reached
     * through sortGroup.
     */
    public final RadioButton radioDistance;
    public final RadioGroup sortGroup;
    public final TextView clearButton;
    public final TextView doneButton;

    public RefineSheetBinding(NestedScrollView root, RecyclerView recyclerView, RadioButton radioDistance,
            RadioGroup sortGroup, TextView clearButton, TextView doneButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.radioDistance = radioDistance;
        this.sortGroup = sortGroup;
        this.clearButton = clearButton;
        this.doneButton = doneButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
