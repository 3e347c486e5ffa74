package app.ui.deferred

import android.view.View
import addtoorder.OptionCategoryAdapter
import com.google.android.material.sidesheet.SideSheetBehavior

// kind selects which deferred action runs with the given position or state.
class DispatchRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            // Skips silently when q holds no value, so a behavior without an attached view ignores
            // the request.
            0 -> (target as g3.g_2.e_2).c(position)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val behavior = target as SideSheetBehavior<View>
                behavior.q.get()?.let { behavior.z(it, position, false) }
            }
            else -> {
                // Every kind other than 0 or 1 treats target as an OptionCategoryAdapter, so a
                // mismatched target throws ClassCastException.
                val adapter = target as OptionCategoryAdapter
                adapter.notifyItemChanged(position)
            }
        }
    }
}
