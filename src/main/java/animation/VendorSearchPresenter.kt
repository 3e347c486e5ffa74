/*
 * Plain holder pairing a fade's drawable with its progress; it runs no animation itself.
 */
package animation

import android.graphics.drawable.Drawable

/**
 * What a fade animation moves: the drawable whose alpha follows it, and how far the fade has gone
 * (0 to 1).
 */
class VendorSearchPresenter(val fadeTarget: Drawable) {
    var fadeProgress = 0f
}
