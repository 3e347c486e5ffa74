/*
 * Per-frame animator callback whose kind picks the work: kind 0 redraws the target view's parent,
 * any other kind recolours the target activity's postcode entry with the payload colours at the
 * current alpha.
 */
package app.view.tree

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import com.jalnono.activities.vendorsearch.VendorSearchActivity

class AnimationUpdateListener(
    val target: Any,
    val kind: Int,
    val payload: Any) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation: ValueAnimator)
    {
        when (kind)
        {
            0 ->
            {
                // Redraw the parent of the action bar's container view (target)
                ((target as View).parent as View).invalidate()
            }
            else ->
            {
                (target as VendorSearchActivity).apply {
                    // Payload must be a ColorStateList and the animated value an Int alpha in 0 to
                    // 255.
                    val focusColorList = payload as ColorStateList
                    val animatedValue = animation.animatedValue as Int
                    // Frames after the binding is cleared do nothing.
                    if (binding != null)
                    {
                        binding!!.postcodeEntry.setTextColor(focusColorList.withAlpha(animatedValue))
                    }
                }
            }
        }
    }

}
