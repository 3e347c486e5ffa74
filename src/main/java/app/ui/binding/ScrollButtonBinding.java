/*
 * Pairs a NestedScrollView root with a MaterialButton supplied by the caller. There is no bind or
 * inflate here, so both views must be found elsewhere before construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonBinding implements ui.RootViewBinding {
    public final NestedScrollView root;

    public final MaterialButton button;

    public ScrollButtonBinding(NestedScrollView root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
