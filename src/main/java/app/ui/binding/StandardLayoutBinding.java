/*
 * Builds the menu activity's binding, either by inflating standard_layout or by finding two views
 * under a given root. bind looks up the fragment container first and then the basket bar. The
 * first missing view is reported by resource name in a NullPointerException. The basket bar is
 * wrapped in its own SimpleLayoutBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnono.R;

import util.ViewFinder;

/**
 * The menu activity's layout: the standard layout (drawer, toolbar, spinner) with the basket bar
 * below the fragment container.
 */
public final class StandardLayoutBinding implements ViewBinding {
    public final DrawerLayout root;
    public final FrameLayout fragmentContainer;
    public final SimpleLayoutBinding basketBar;

    public StandardLayoutBinding(DrawerLayout root, FrameLayout fragmentContainer, SimpleLayoutBinding basketBar) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.basketBar = basketBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static StandardLayoutBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root gets no layout params from a
        // container, and the caller must attach it.
        return bind(inflater.inflate(R.layout.standard_layout, null, false));
    }

    public static StandardLayoutBinding bind(View rootView) {
        int viewId;

        missingId: {
        viewId = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.find(rootView, R.id.fragment_container);
        if (fragmentContainer == null) break missingId;

        viewId = R.id.basket_bar;
        // Kept as a plain View here and cast to ConstraintLayout only when it is wrapped below.
        View basketBar = ViewFinder.find(rootView, R.id.basket_bar);
        if (basketBar == null) break missingId;

        // rootView must be a DrawerLayout and basket_bar a ConstraintLayout, or these casts throw
        // ClassCastException.
        return new StandardLayoutBinding((DrawerLayout) rootView, fragmentContainer, new SimpleLayoutBinding((ConstraintLayout) basketBar));
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
