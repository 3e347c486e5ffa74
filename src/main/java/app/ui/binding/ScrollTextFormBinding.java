/*
 * Holds a NestedScrollView root together with a TextInputEditText and a TextInputLayout, all
 * passed in by the caller, and getRoot returns the scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollTextFormBinding implements ui.RootViewBinding {
    public final NestedScrollView root;

    public final TextInputEditText input;
    public final TextInputLayout layout;

    /**
     * The two input views have distinct types, so the compiler rejects swapped arguments.
     */
    public ScrollTextFormBinding(NestedScrollView root, TextInputEditText input, TextInputLayout layout) {
        this.root = root;
        this.input = input;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
