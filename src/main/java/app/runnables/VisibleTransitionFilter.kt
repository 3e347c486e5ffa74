package app.runnables

import android.view.View
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Lambda

/**
 * Keeps a name-to-view entry only when the view's own transition name is in `names`. The entry's
 * key is ignored.
 */
class VisibleTransitionFilter(@JvmField val names: Collection<String>) :
    Lambda<Boolean>(1), (Map.Entry<String, View>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, View>): Boolean {
        return names.contains(ViewCompat.getTransitionName(entry.value))
    }

}
