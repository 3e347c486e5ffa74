// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app.runnables.ImmersiveViewRunnable, for code that is not public or libraries that are not served:
// AndroidX Fragment's package-private DefaultSpecialEffectsController animation end (kind 0) and
// Firebase common's delegating scheduler (the former else branch). No screen constructs these kinds.
package app.runnables

import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import concurrent.DelegatingScheduler
import concurrent.ScheduledTaskFuture

/**
 * owner, target and extra mean different things per kind. Kind 0 takes a controller, a view and
 * animation info; every other kind takes a scheduler, a task and a completer.
 */
class ImmersiveViewRunnable(
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    /** Selects which task [run] performs. */
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // owner is cast to DefaultSpecialEffectsController but used through its
                // SpecialEffectsController type for container.
                val controller: SpecialEffectsController = owner as DefaultSpecialEffectsController
                val view = target as View?
                val anim: DefaultSpecialEffectsController.SpecialEffectsInfo =
                    extra as DefaultSpecialEffectsController.AnimationInfo
                // The container ends the view's transition before the animation effect is marked
                // complete.
                controller.container.endViewTransition(view)
                anim.completeSpecialEffect()
            }
            else -> {
                val connector = owner as DelegatingScheduler
                // The task is not run here. It is wrapped, with 5 and the completer, in a
                // BackgroundTaskRunnable that is handed to the delegate's execute.
                val task = target as Runnable?
                val context = extra as ScheduledTaskFuture.Completer?
                connector.delegate.execute(
                    BackgroundTaskRunnable(task, 5, context)
                )
            }
        }
    }
}
