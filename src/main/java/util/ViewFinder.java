/*
 * Offers four static names for one lookup, each delegating to ViewBindings.findChildViewById, so
 * all four return the same view for the same root and id.
 */
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup the bindings and fragments use: the first view with the id among rootView's
 * children, or null. The four names are the ones the callers use; find and findChildView are cast
 * by their callers, findChild and findChildViewById are given the type.
 */
public final class ViewFinder {
    private ViewFinder() {}

    public static View find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The result is cast to T without a check, so a view of another type fails only where the
     * caller uses it as T.
     */
    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
