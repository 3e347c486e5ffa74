/*
 * Finds and holds the views of an option category header. bind looks up six children through
 * ViewFinder in a fixed order, stops at the first one that comes back null and throws naming that
 * id. When all six are found it wraps them, with the root cast to ConstraintLayout. The
 * constructor is public, so callers may also assemble a binding from views they found themselves.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnono.R;

import util.ViewFinder;

/**
 * The header of an option category row: its title, the "Choose 1" hint and the required or
 * selected marker.
 */
public final class OptionCategoryHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView selectionHint;
    public final ImageView requiredIcon;
    public final TextView requiredIndicator;
    public final ImageView selectedIcon;
    public final TextView selectedIndicator;

    public OptionCategoryHeaderBinding(ConstraintLayout root, TextView title, TextView selectionHint, ImageView requiredIcon, TextView requiredIndicator, ImageView selectedIcon, TextView selectedIndicator) {
        this.root = root;
        this.title = title;
        this.selectionHint = selectionHint;
        this.requiredIcon = requiredIcon;
        this.requiredIndicator = requiredIndicator;
        this.selectedIcon = selectedIcon;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static OptionCategoryHeaderBinding bind(View rootView) {
        // viewId is set before each lookup, so after a break it holds the id that failed.
        int viewId;

        missingId: {
        viewId = R.id.option_category_title;
        // The result of ViewFinder.find is cast straight away. If a view of another class sits
        // under this id, the cast throws ClassCastException before the null check is reached.
        TextView title = (TextView) ViewFinder.find(rootView, R.id.option_category_title);
        if (title == null) break missingId;

        viewId = R.id.selection_hint;
        TextView selectionHint = (TextView) ViewFinder.find(rootView, R.id.selection_hint);
        if (selectionHint == null) break missingId;

        viewId = R.id.required_icon;
        ImageView requiredIcon = (ImageView) ViewFinder.find(rootView, R.id.required_icon);
        if (requiredIcon == null) break missingId;

        viewId = R.id.required_indicator;
        TextView requiredIndicator = (TextView) ViewFinder.find(rootView, R.id.required_indicator);
        if (requiredIndicator == null) break missingId;

        viewId = R.id.selected_icon;
        ImageView selectedIcon = (ImageView) ViewFinder.find(rootView, R.id.selected_icon);
        if (selectedIcon == null) break missingId;

        viewId = R.id.selected_indicator;
        TextView selectedIndicator = (TextView) ViewFinder.find(rootView, R.id.selected_indicator);
        if (selectedIndicator == null) break missingId;

        // Reached only when all six lookups returned views. The root cast assumes a
        // ConstraintLayout root.
        return new OptionCategoryHeaderBinding((ConstraintLayout) rootView, title, selectionHint, requiredIcon, requiredIndicator, selectedIcon, selectedIndicator);
        }
        // getResourceName turns the failed id into its package:type/entry name, for example one
        // ending in selection_hint when that view is absent.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
