/*
 * Inflates the time slot layout and keeps its root and its one list. The private constructor
 * leaves inflate as the only way to build this, so list is never null in a built binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.R;

/**
 * The time slot list (fragment_time_slots).
 */
public final class TimeSlotsBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView list;

    private TimeSlotsBinding(FrameLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TimeSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_time_slots, parent, false);
        // Searches below rootView for recycler_view; null means the layout lacks it, which throws
        // below with the id's resource name.
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The cast assumes the layout's top view is a FrameLayout.
        return new TimeSlotsBinding((FrameLayout) rootView, list);
    }
}
