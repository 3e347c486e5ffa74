package app.ui.deferred

import android.view.View
import addtoorder.OptionCategoryAdapter
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

// kind selects which deferred action runs with the given position or state.
class DispatchRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 1: a behavior without an attached view only records the state, and settles to it
            // once laid out.
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(position)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val behavior = target as BottomSheetBehavior<View>
                behavior.state = position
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
