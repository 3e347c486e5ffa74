// Not built (kept out of build/sources.txt): a branch that the obfuscator merged into
// animation.AnimationUpdateListener and that no screen constructs: type 0 fades a VendorSearchPresenter
// with fadeTarget and fadeProgress, a class the app does not have (neither vendor search presenter
// has these members; the add-to-order drawer builds type 1).
package animation

class AnimationUpdateListener(
  val type: Int,
  val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (type) {
      0 -> {
        (target as VendorSearchPresenter).let {
          val value = animation.animatedValue as Float
          // Scales the value to alpha and truncates it, e.g. 0.5 gives 127.
          it.fadeTarget.alpha = (255 * value).toInt()
          it.fadeProgress = value
        }
      }

    }
  }
}
