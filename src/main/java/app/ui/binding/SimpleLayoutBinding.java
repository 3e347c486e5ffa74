/*
 * Like RootLayoutBinding, wraps a caller-supplied ConstraintLayout with no child views and returns
 * it from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleLayoutBinding implements ui.RootViewBinding {
    public final ConstraintLayout root;

    public SimpleLayoutBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
