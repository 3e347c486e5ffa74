package app.runnables

import android.view.View
import android.view.ViewParent
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import concurrent.DelegatingScheduler
import concurrent.ScheduledTaskFuture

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
            0 -> {
                val controller: SpecialEffectsController = owner as DefaultSpecialEffectsController
                val view = target as View?
                val anim: DefaultSpecialEffectsController.SpecialEffectsInfo =
                    extra as DefaultSpecialEffectsController.AnimationInfo
                // The container ends the view's transition before the animation effect is marked
                // complete.
                controller.container.endViewTransition(view)
                anim.completeSpecialEffect()
            }
            // The base view widens the close button's touch area once it is laid out.
            1 -> (owner as InAppMessageImmersiveBaseView).setLargerCloseButtonClickArea(
                target as View?
            )
            else -> {
                val connector = owner as DelegatingScheduler
                val task = target as Runnable?
                val context = extra as ScheduledTaskFuture.Completer?
                connector.delegate.execute(
                    BackgroundTaskRunnable(task, 5, context)
                )
            }
        }
    }

}
