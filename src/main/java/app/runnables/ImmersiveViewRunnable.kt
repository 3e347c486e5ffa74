package app.runnables

import android.view.View
import android.view.ViewParent
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView

class ImmersiveViewRunnable(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int
) : Runnable {

    /**
     * Reorders the arguments: the base view becomes owner and the image view becomes target, with
     * kind 1.
     */
    constructor(
        imageView: View,
        immersiveBaseView: InAppMessageImmersiveBaseView,
        parent: ViewParent
    ) : this(immersiveBaseView, imageView, parent, 1)

    override fun run() {
        when (kind) {
            // The base view widens the close button's touch area once it is laid out.
            1 -> (owner as InAppMessageImmersiveBaseView).setLargerCloseButtonClickArea(
                target as View?
            )
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

}
