/*
 * Animates the drawer's bottom padding and moves the quantity bar in step. The bar is offset by
 * maxPadding minus the current padding, so with maxPadding 100 and a value of 40 the padding is 40
 * and translationY is 60.
 */
package addtoorder

import android.animation.ValueAnimator
import app.ui.binding.QuantityBarBinding

class PaddingAnimationListener(
    private val owner: AddToOrderDrawer,
    private val buttonContainer: QuantityBarBinding,
    private val maxPadding: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val binding = owner.binding!!
        val animatedValue = animator.animatedValue as Float
        // Only the bottom padding changes; left, top and right are copied from the current values.
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, animatedValue.toInt())
        buttonContainer.root.translationY = maxPadding - animatedValue
    }
}
