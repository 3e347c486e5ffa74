/*
 * Unchecked subclass of FragmentException that adds no fields or behaviour.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class FragmentDestroyedException(fragment: Fragment, message: String?)
    : FragmentException(fragment, message)
