/*
 * Fills an illustrated message panel. It makes the panel visible, sets the title and body, and
 * shows the image and action button only when their inputs are given.
 */
package app.model

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.menu2.ActionClickListener
import app.ui.binding.IllustrationBinding
import com.google.android.material.button.MaterialButton

object MessageBinder {
    fun showMessage(
        binding: IllustrationBinding,
        title: String,
        illustrationResId: Int? = null,
        body: String,
        buttonText: String? = null,
        onButtonClick: (() -> Unit)? = null
    ) {
        (binding.root as ConstraintLayout).visibility = View.VISIBLE
        binding.title.text = title
        binding.body.text = body

        // Without an illustration the image view is set to GONE, so it takes no space in the
        // layout.
        if (illustrationResId != null) {
            binding.illustration.setImageResource(illustrationResId)
            // The content description is built from the title, so a title "Offline" gives "Offline
            // illustration".
            binding.illustration.contentDescription = "$title illustration"
            binding.illustration.visibility = View.VISIBLE
        } else {
            binding.illustration.visibility = View.GONE
        }

        // The button needs both text and a handler; if either one is null, it is hidden.
        if (buttonText != null && onButtonClick != null) {
            val button = binding.secondaryText as MaterialButton
            button.visibility = View.VISIBLE
            button.text = buttonText
            button.setOnClickListener(ActionClickListener(onButtonClick, 1))
        } else {
            (binding.secondaryText as MaterialButton).visibility = View.GONE
        }
    }
}
