package app.listadapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import backpress.BackPressCallback
import backpress.BackPressDispatcher
import dispatch.Painter
import dispatch.Region
import dispatch.Viewport
import drawing.Options
import items.ItemList
import styles.Style
import binding.SectionTitleBinding

// True when the two sets share at least one element; iterates the smaller one.
fun <T> Set<T>.intersects(other: Set<T>): Boolean {
    // On equal sizes the other set is iterated. An empty set on either side gives false.
    if (size < other.size) {
        return any { other.contains(it) }
    } else {
        return other.any { this.contains(it) };
    }
}

fun BackPressDispatcher.addOnBackPressedCallback(
    lifecycleOwner: LifecycleOwner? = null,
    onBackPressed: BackPressCallback.() -> Unit,
    enabled: Boolean = true
) : BackPressCallback {
    val callback = BackPressCallback(onBackPressed, enabled)

    // With an owner, registration goes through addLifecycleCallback. With none, plain addCallback
    // is used.
    lifecycleOwner?.let {
        addLifecycleCallback(it, callback)
    } ?: run {
        addCallback(callback)
    }

    return callback;
}

// Shows the "Required" hint or the valid marker, or hides all of them.
fun SectionTitleBinding.updateValidationViews(isValid: Boolean?, isFilled: Boolean?) {
    val binding = this
    // Null flags count as false, so a null isValid hides every view.
    val isFilled = isFilled == true
    val isValid = isValid == true;
    val messageText = binding.messageText
    val errorView = binding.errorView
    val errorIcon = binding.errorIcon
    val validView = binding.validView
    val validIcon = binding.validIcon

    // isValid decides whether anything shows. isFilled then picks the valid marker or the Required
    // error.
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
        messageText.visibility = View.GONE
        errorView.visibility = View.GONE
        errorIcon.visibility = View.GONE
        validView.visibility = View.GONE
        validIcon.visibility = View.GONE
    }
}

// Draws each item and moves the canvas down by the item's height.
fun ItemList.drawItems(
    canvas: Painter,
    clip: Region,
    mode: Float,
    tx: Viewport,
    style: Style,
    options: Options,
    count: Int
) {
    for (item in items) {
        item.renderer.draw(canvas, clip, mode, tx, style, options, count)
        // The translation accumulates, so each item starts below the one before. Heights 10 and 20
        // draw the second item at 10 and leave the canvas offset by 30.
        canvas.translate(0f, item.renderer.height)
    }
}
