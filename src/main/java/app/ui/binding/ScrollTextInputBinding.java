/*
 * Has the same fields and constructor shape as ScrollTextFormBinding: a NestedScrollView root, a
 * TextInputEditText and a TextInputLayout. All are set once in the constructor, and nothing here
 * finds them in a layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollTextInputBinding implements ui.RootViewBinding {
    public final NestedScrollView root;

    public final TextInputEditText input;
    public final TextInputLayout layout;

    public ScrollTextInputBinding(NestedScrollView root, TextInputEditText input, TextInputLayout layout) {
        this.root = root;
        this.input = input;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
