/*
 * View binding for the payment method list. inflate builds the layout, checks that it holds the
 * RecyclerView, and returns both the root FrameLayout and the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.R;

/**
 * The payment method list (fragment_payment_methods).
 */
public final class PaymentMethodsBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    private PaymentMethodsBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout parameters; the caller must add
        // the view itself.
        View rootView = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        // Fails at once, naming the missing id's resource, if the layout lacks recycler_view,
        // rather than returning a binding with a null list.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The cast assumes the layout's root is a FrameLayout and throws if it is not.
        return new PaymentMethodsBinding((FrameLayout) rootView, recyclerView);
    }
}
