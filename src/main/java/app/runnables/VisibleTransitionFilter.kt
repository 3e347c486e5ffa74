package app.runnables

import android.view.View
import collections.CollectionUtils
import kotlin.jvm.internal.Lambda
import views.ViewHelper

/**
 * Matches map entries whose view's transition name appears in names.
 */
class VisibleTransitionFilter(@JvmField val names: Collection<String>) :
    Lambda<Boolean>(1), (Map.Entry<String, View>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, View>): Boolean {
        return CollectionUtils.contains(names, ViewHelper.Api21.getTransitionName(entry.value))
    }

}
