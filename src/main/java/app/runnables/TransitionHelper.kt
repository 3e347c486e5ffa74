/*
 * Holds static helpers for fragment shared-element transitions. They pick the enter-transition
 * callback for the direction and gather the shared views and names, find the first key mapped to a
 * given value, and set visibility on a list of views. The object also holds a platform transition
 * visitor and a support implementation that is built reflectively and may be null.
 */
package app.runnables

import android.view.View
import androidx.fragment.app.Fragment
import arraymap.ArrayBackedMap
import collections.CollectionUtils
import transition.SupportTransitionImpl

object TransitionHelper {
    @JvmField
    val visitor = PlatformTransitionImpl()

    /** Created reflectively; stays null when the support implementation can't be instantiated. */
    @JvmField
    val impl: TransitionImpl? = try {
        SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun configureSharedElements(
        inFragment: Fragment,
        outFragment: Fragment,
        isPop: Boolean,
        lastInViews: ArrayBackedMap<String, View>
    ) {
        // A pop uses the outgoing fragment's callback, and a forward transition uses the incoming
        // fragment's.
        val callback = if (isPop) {
            outFragment.enterTransitionCallback
        } else {
            inFragment.enterTransitionCallback
        }
        // When neither fragment has a callback, nothing is gathered.
        if (callback != null) {
            // Snapshot of the shared element views and their names
            val views = ArrayList<View>(lastInViews.count)
            for (entry in lastInViews.entries) {
                views.add(entry.value)
            }
            val names = ArrayList<String>(lastInViews.count)
            for (entry in lastInViews.entries) {
                names.add(entry.key)
            }
        }
    }

    @JvmStatic
    fun findKeyForValue(map: ArrayBackedMap<String, String>, value: String?): String? {
        // Matching keys keep the map's iteration order. For example, {a→x, b→y, c→x} searched for
        // x gives [a, c], and that list goes to CollectionUtils.first.
        val matches = LinkedHashMap<String, String>()
        for (entry in map.entries) {
            if (entry.value == value) {
                matches[entry.key] = entry.value
            }
        }
        val keys = ArrayList<String>(matches.size)
        for (entry in matches.entries) {
            keys.add(entry.key)
        }
        return CollectionUtils.first(keys) as String?
    }

    @JvmStatic
    fun setViewVisibility(visibility: Int, views: ArrayList<View>) {
        // Each view gets the same visibility value, and an empty list changes nothing.
        for (view in views) {
            view.visibility = visibility
        }
    }

}
