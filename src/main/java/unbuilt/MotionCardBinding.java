// Not built (kept out of build/sources.txt): a library-internal copy that the obfuscator merged into
// app.ui.binding.MotionCardBinding: the constructor of the payment SDK's own card binding, over a
// CheckoutFieldsBinding that no served library or stand-in provides. No screen calls it (the option
// selection sheet uses the MaterialButton/MotionLayout constructor).
package app.ui.binding;

/**
 * Holds the views of one card layout: the root, the action image, the nested
 * CheckoutFieldsBinding, the title and subtitle text views and the animation container.
 */
public final class MotionCardBinding implements ui.RootViewBinding {

    /**
     * Same field layout as the other constructor, but the last two parameters come in the order
     * subtitle, animation.
     */
    public MotionCardBinding(ConstraintLayout root, ImageView action, CheckoutFieldsBinding animated, TextView title, TextView subtitle, ConstraintLayout animation) {
        this.root = root;
        this.action = action;
        this.animated = animated;
        this.title = title;
        this.subtitle = subtitle;
        this.animation = animation;
    }
}
