/*
 * Keeps the option sheet's title, instructions and list in final fields set by the constructor;
 * getRoot returns the scroll view given as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The option selection sheet: title, choice instructions and the option list.
 */
public final class OptionSelectionBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView instructions;
    public final TextView title;
    public final RecyclerView recycler;

    /**
     * instructions comes before title in the parameters, so swapping the two still compiles but
     * puts the texts in the wrong views.
     */
    public OptionSelectionBinding(NestedScrollView root, TextView instructions, TextView title, RecyclerView recycler) {
        this.root = root;
        this.instructions = instructions;
        this.title = title;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
