/*
 * Groups a card's title, subtitle, action button, a Lottie animation view and a MotionLayout under
 * a ConstraintLayout root. There is no bind method here, so callers pass every view to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class MotionCardBinding implements ui.RootViewBinding {
    public final ConstraintLayout root;

    public final View action;
    /**
     * The MotionLayout is stored as Object, so callers must cast it back before using it as a
     * view.
     */
    public final Object animated;
    public final TextView title;
    public final TextView subtitle;
    public final View animation;

    public MotionCardBinding(ConstraintLayout root, MaterialButton action, MotionLayout animated, TextView title, LottieAnimationView animation, TextView subtitle) {
        this.root = root;
        this.action = action;
        this.animated = animated;
        this.title = title;
        this.animation = animation;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
