/*
 * Abstract unchecked exception base that keeps a reference to the related Fragment.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
