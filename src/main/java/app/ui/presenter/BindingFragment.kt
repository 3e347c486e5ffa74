/*
 * Holds a fragment's view binding and drops it when the view is destroyed.
 */
package app.ui.presenter

import androidx.fragment.app.Fragment

abstract class BindingFragment<B>:Fragment() {
    var binding: B? = null

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
