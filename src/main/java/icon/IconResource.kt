/*
 * Applies icon resources and drawables to ImageViews. IconResource stores a resource id and uses
 * -1 to mean "no image". IconUtils.applyIcon picks one of three shapes: a single drawable, a
 * tinted selected/normal pair, or an untinted pair. It hides the view when there is no normal
 * drawable. tintedDrawable loads a resource and can colour it with one flat colour.
 */
package icon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.mikepenz.materialdrawer.util.FixStateListDrawable

class IconResource() {
    /**
     * -1 means "no image". Every other value, including the default 0, goes to setImageResource.
     */
    var resId: Int = 0

    /**
     * @return true if an image resource was set, false if the image was cleared
     */
    fun applyTo(imageView: ImageView): Boolean =
            when (resId) {
                -1 -> {
                    imageView.setImageBitmap(null)
                    false
                }
                else -> {
                    imageView.setImageResource(resId)
                    true
                }
            }

    object IconUtils {
        @JvmStatic fun applyIcon(
                normalIconDrawable: Drawable?,
                selectedIconDrawable: Drawable?,
                iconTint: ColorStateList?,
                isTinted: Boolean,
                imageView: ImageView) {
            // The selected drawable is shown in the selected state, the normal one otherwise
            if (normalIconDrawable != null) {
                // Without a selected drawable, the normal one is shown alone, wrapped in a
                // FixStateListDrawable with the tint when isTinted is true.
                when (selectedIconDrawable) {
                    null -> {
                        if (!isTinted) {
                            imageView.setImageDrawable(normalIconDrawable)
                        } else imageView.setImageDrawable(FixStateListDrawable(normalIconDrawable, iconTint))
                    }
                    else -> {
                        if (isTinted) {
                            val tintedStateDrawable = FixStateListDrawable()
                            // The selected state must be added before the empty state set.
                            // StateListDrawable uses the first entry that matches, and an empty
                            // set matches every state, so adding it first would hide the selected
                            // icon.
                            tintedStateDrawable.addState(
                                    intArrayOf(android.R.attr.state_selected),
                                    selectedIconDrawable.mutate()
                            )
                            tintedStateDrawable.addState(
                                    intArrayOf(),
                                    normalIconDrawable.mutate()
                            )
                            tintedStateDrawable.tintList = iconTint
                            imageView.setImageDrawable(tintedStateDrawable)
                        } else {
                            // Untinted pairs use a plain StateListDrawable with the same
                            // selected-first order.
                            val stateListDrawable = StateListDrawable()
                            stateListDrawable.addState(
                                    intArrayOf(android.R.attr.state_selected),
                                    selectedIconDrawable
                            )
                            stateListDrawable.addState(
                                    intArrayOf(),
                                    normalIconDrawable
                            )
                            imageView.setImageDrawable(stateListDrawable)
                        }
                    }
                }
                // Any non-null normal drawable makes the view visible, and a null one hides it
                // with GONE, whatever the selected drawable is.
                imageView.visibility = View.VISIBLE
            } else imageView.visibility = View.GONE
        }

        @JvmStatic fun tintedDrawable(
                resource: IconResource?,
                context: Context,
                iconColor: ColorStateList,
                isTinted: Boolean
        ): Drawable? {
            // A null resource, a resId of -1, or a failed lookup all make the method return null.
            val rawDrawable = resource?.resId?.let { if (it != -1) ContextCompat.getDrawable(context, it) else null }
            return if (rawDrawable == null)
                null
            else {
                // mutate() keeps the colour filter from reaching other users of the same cached
                // drawable.
                if (isTinted) rawDrawable.mutate().apply {
                    // Only defaultColor is used, so state-specific colours in the ColorStateList
                    // have no effect here. For example, a list that is grey by default and blue
                    // when selected always paints grey.
                    setColorFilter(iconColor.defaultColor, PorterDuff.Mode.SRC_IN)
                }
                else rawDrawable
            }

        }
    }
}
