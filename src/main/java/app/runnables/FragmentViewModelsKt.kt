/*
 * Builds a lazily created ViewModel of the given class from store, extras and factory producers.
 */
package app.runnables

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> Fragment.viewModels(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> ViewModelProvider.Factory,
): ViewModelLazy<VM> {
    // ViewModelLazy takes the factory producer before the extras producer, so the arguments are
    // reordered here.
    return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
}
