/*
 * Returns a ViewModel from the owner's store, picking the factory in order: the given one, then
 * the owner's default, then plain new-instance creation.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun <T : ViewModel> createViewModel(
    modelClass: Class<T>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): T {
    val provider = when {
        factory != null -> ViewModelProvider(
            store = viewModelStoreOwner.viewModelStore,
            factory = factory,
            defaultCreationExtras = extras
        )

        // Only the first two branches pass the given extras; the fallback uses empty extras.
        viewModelStoreOwner is HasDefaultViewModelProviderFactory -> ViewModelProvider(
            store = viewModelStoreOwner.viewModelStore,
            factory = viewModelStoreOwner.defaultViewModelProviderFactory,
            defaultCreationExtras = extras
        )

        else -> ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            ViewModelProvider.NewInstanceFactory.instance,
            CreationExtras.Empty
        )
    }
    // Instances are cached per key, so two keys give two separate instances of one class.
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
