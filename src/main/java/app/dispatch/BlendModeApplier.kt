/*
 * Sets a Paint's blend mode from an integer code that BlendModeMapper converts.
 */
package app.dispatch

import android.graphics.Paint

object BlendModeApplier {
    fun applyBlendMode(paint: Paint, mode: Int) {
        paint.blendMode = BlendModeMapper.toBlendMode(mode)
    }
}
