/*
 * Copies each animated float onto the product image's alpha; the owner's binding must be set while
 * the animator runs.
 */
package addtoorder

import android.animation.ValueAnimator

class AlphaAnimationListener(private val owner: AddToOrderDrawer) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The `!!` throws if the drawer's binding has been cleared before the animation ends.
        val binding = owner.binding!!
        val animatedValue = animation.animatedValue as Float
        binding.productImage.alpha = animatedValue
    }
}
