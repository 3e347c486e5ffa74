package animation

import android.animation.ValueAnimator
import app.ui.binding.ProductInfoBinding

class AnimationUpdateListener(
  val type: Int,
  val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // Type 0 needs a VendorSearchPresenter target, and any other type casts the target to
    // ProductInfoBinding. A mismatch throws ClassCastException.
    when (type) {
      else -> {
        (target as ProductInfoBinding).run {
          (animation.animatedValue as Float).let { rotation ->
            chevron?.rotation = rotation
          }
        }
      }
    }
  }
}
