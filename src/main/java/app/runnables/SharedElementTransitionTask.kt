/*
 * Holds two fragment operations, the pop flag and the entering views by name. When run, it passes
 * these to TransitionHelper.configureSharedElements.
 */
package app.runnables

import android.view.View
import androidx.fragment.app.SpecialEffectsController
import arraymap.ArrayBackedMap

class SharedElementTransitionTask(
    @JvmField val inOperation: SpecialEffectsController.Operation,
    @JvmField val outOperation: SpecialEffectsController.Operation,
    @JvmField val isPop: Boolean,
    @JvmField val lastInViews: ArrayBackedMap<String, View>
) : Runnable {
    override fun run() {
        // The fragments are read from the operations when run executes, not when the task is
        // built.
        TransitionHelper.configureSharedElements(
            inFragment = inOperation.fragment,
            outFragment = outOperation.fragment,
            isPop = isPop,
            lastInViews = lastInViews
        )
    }
}
