/*
 * Holds a LinearLayout view, an arbitrary tag object and an anchor view, plus a caller-chosen
 * variant that decides how getRoot casts the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class TaggedViewBinding implements ui.RootViewBinding {
    // Selects the type the root view is returned as.
    public final int variant;
    public final View view;
    public final Object tag;
    public final View anchor;

    @Override
    public final View getRoot() {
        // Variant 1 returns the view uncast, variant 2 casts it to TextInputLayout, and 0 or any
        // other value casts it to LinearLayout. The LinearLayout cast cannot fail, but variant 2
        // with a plain LinearLayout throws ClassCastException.
        return switch (this.variant){
            case 0 -> (LinearLayout) switch (this.variant){
                case 0 -> (LinearLayout) this.view;
                default -> (LinearLayout) this.view;
            };
            case 1 -> this.view;
            case 2 -> (TextInputLayout) (this.view);
            default -> (LinearLayout) switch (this.variant){
                case 0 -> (LinearLayout) this.view;
                default -> (LinearLayout) this.view;
            };
        };
    }

    public TaggedViewBinding(LinearLayout view, Object tag, View anchor, int variant) {
        this.variant = variant;
        this.view = view;
        this.tag = tag;
        this.anchor = anchor;
    }
}
