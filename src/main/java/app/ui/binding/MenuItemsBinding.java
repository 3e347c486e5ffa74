/*
 * Gathers the item list screen's views into final fields, which the fragment fills through the
 * constructor; nothing here finds views, and getRoot returns the constraint layout that is passed
 * last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The item list with its search bar, category info and "No results" placeholder. MenuItemsFragment
 * looks each view up itself and hands them over here.
 */
public final class MenuItemsBinding implements ViewBinding {
    /**
     * A nested binding, so its views are reached through it.
     */
    public final PaymentMethodRowBinding categoryInfo;
    public final ImageView clearIcon;
    public final RecyclerView recyclerView;
    public final EditText searchBar;
    public final ConstraintLayout searchBarContainer;
    /**
     * This is also a nested binding, not a view.
     */
    public final IllustrationBinding searchPlaceholder;
    public final ConstraintLayout root;

    /**
     * Unlike in the other bindings, root comes last in the parameter list, so callers must keep to
     * this argument order.
     */
    public MenuItemsBinding(PaymentMethodRowBinding categoryInfo, ImageView clearIcon, RecyclerView recyclerView, EditText searchBar, ConstraintLayout searchBarContainer, IllustrationBinding searchPlaceholder, ConstraintLayout root) {
        this.categoryInfo = categoryInfo;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.searchBarContainer = searchBarContainer;
        this.searchPlaceholder = searchPlaceholder;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
