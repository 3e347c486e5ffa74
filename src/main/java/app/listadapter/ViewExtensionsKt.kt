/*
 * Holds two helpers: a test for whether two sets overlap, and a routine that sets a section
 * title's message, error and valid views from two nullable flags.
 */
package app.listadapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import binding.SectionTitleBinding

// True when the two sets share at least one element; iterates the smaller one.
fun <T> Set<T>.intersects(other: Set<T>): Boolean {
    // Equal sizes take the else branch. With sizes 3 and 10, only the 3 elements are checked. If
    // either set is empty, the result is false.
    if (size < other.size) {
        return any { other.contains(it) }
    } else {
        return other.any { this.contains(it) };
    }
}

// Shows the "Required" hint or the valid marker, or hides all of them.
fun SectionTitleBinding.updateValidationViews(isValid: Boolean?, isFilled: Boolean?) {
    val binding = this
    // A null flag counts as false, so a null isValid hides every view.
    val isFilled = isFilled == true
    val isValid = isValid == true;
    val messageText = binding.messageText
    val errorView = binding.errorView
    val errorIcon = binding.errorIcon
    val validView = binding.validView
    val validIcon = binding.validIcon

    // isValid decides whether anything shows, and isFilled then picks the marker: for example,
    // isValid true with isFilled null shows "Required" with the error views.
    if (isValid) {
        messageText.visibility = View.VISIBLE
        if (isFilled) {
            messageText.text = ""
            errorView.visibility = View.GONE
            errorIcon.visibility = View.GONE
            validView.visibility = View.VISIBLE
            validIcon.visibility = View.VISIBLE
        } else {
            messageText.text = "Required"
            errorView.visibility = View.VISIBLE
            errorIcon.visibility = View.VISIBLE
            validView.visibility = View.GONE
            validIcon.visibility = View.GONE
        }
    } else {
        // Every branch sets all five views, so the result never depends on what was shown before.
        messageText.visibility = View.GONE
        errorView.visibility = View.GONE
        errorIcon.visibility = View.GONE
        validView.visibility = View.GONE
        validIcon.visibility = View.GONE
    }
}

