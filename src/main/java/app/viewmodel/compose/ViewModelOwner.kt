package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

/**
 * Null by default, so callers outside any provider use the view-tree owner, which may also be
 * null.
 */
val localViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

// Falls back to the owner attached to the current view tree
@Composable
fun currentViewModelStoreOwner() =
    localViewModelStoreOwner.current ?: ViewTreeViewModelStoreOwner.get(LocalView.current)
