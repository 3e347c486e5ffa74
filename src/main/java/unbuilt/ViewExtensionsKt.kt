// Not built (kept out of build/sources.txt): library-internal copies that the obfuscator merged into
// app/listadapter/ViewExtensionsKt.kt: AndroidX Activity's back-press callback extension (in
// obfuscated types that no library serves) and a drawing library's item-list renderer, neither of
// which any screen calls.
package app.listadapter

import backpress.BackPressCallback
import backpress.BackPressDispatcher
import dispatch.Painter
import dispatch.Region
import dispatch.Viewport
import drawing.Options
import items.ItemList
import styles.Style

/**
 * Builds the callback with the given enabled state, registers it with this dispatcher and returns
 * it, so the caller can keep a handle to it.
 */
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
    // Every item gets the same clip, mode, tx, style, options and count, and only the canvas
    // offset differs between items. The translation is not undone after the loop.
    for (item in items) {
        item.renderer.draw(canvas, clip, mode, tx, style, options, count)
        // The translation accumulates, so each item starts below the one before. Heights 10 and 20
        // draw the second item at 10 and leave the canvas offset by 30.
        canvas.translate(0f, item.renderer.height)
    }
}
