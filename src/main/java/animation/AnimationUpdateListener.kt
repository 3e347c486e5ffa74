/*
 * Applies each frame of a float ValueAnimator to a target chosen by type: 0 fades a
 * VendorSearchPresenter's fadeTarget and stores its progress, and any other type rotates a
 * ProductInfoBinding's chevron.
 */
package animation

import android.animation.ValueAnimator
import app.ui.binding.ProductInfoBinding

class AnimationUpdateListener(
  val type: Int,
  val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (type) {
      0 -> {
        (target as VendorSearchPresenter).let {
          val value = animation.animatedValue as Float
          // toInt truncates, so a value of 0.5 gives alpha 127.
          it.fadeTarget.alpha = (255 * value).toInt()
          it.fadeProgress = value
        }
      }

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
