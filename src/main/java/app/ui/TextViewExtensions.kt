package app.ui

import android.widget.TextView
import app.util.TextBinder

/**
 * Shows the text in this view, or hides the view when there is none (null or blank).
 */
fun TextView.setTextOrHide(text: String?) = TextBinder.bindText(this, text)
