package app.ui.presenter

import androidx.fragment.app.h_2

abstract class BindingFragment<B>:h_2() {
    var binding: B? = null

    override fun onDestroyView() {
        // Cleared before super, so binding!! in click handlers throws once the view is gone.
        binding = null
        super.onDestroyView()
    }
}
