/*
 * Keeps the views of the pull-to-refresh list screen in final fields that the constructor fills
 * once, and getRoot returns the refresh layout given as root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for layout fragment_recyclerview: a list with its empty-state message under a pull-to-refresh root, passed in already found.
 */
public final class FragmentRecyclerViewBinding implements androidx.viewbinding.ViewBinding {
    public final SwipeRefreshLayout root;

    public final ConstraintLayout nestedScrollView;
    /**
     * A nested binding for the empty-state illustration; its views are reached through it.
     */
    public final IllustrationBinding noResults;
    public final RecyclerView recyclerView;
    /**
     * It has the same type as root but is a separate field; the constructor keeps each reference
     * exactly as passed.
     */
    public final SwipeRefreshLayout swipeToRefreshContainer;

    public FragmentRecyclerViewBinding(SwipeRefreshLayout root, ConstraintLayout nestedScrollView, IllustrationBinding noResults, RecyclerView recyclerView, SwipeRefreshLayout swipeToRefreshContainer) {
        this.root = root;
        this.nestedScrollView = nestedScrollView;
        this.noResults = noResults;
        this.recyclerView = recyclerView;
        this.swipeToRefreshContainer = swipeToRefreshContainer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
