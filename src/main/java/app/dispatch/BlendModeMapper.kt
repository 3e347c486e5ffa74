/*
 * Translates one integer blend-mode code into either a platform BlendMode or a PorterDuff.Mode.
 * Both methods test the code against fixed integers through BlendModeValue.isEqual, and the first
 * matching branch wins. Codes 0 to 11 map to same-named modes in both. The two tables diverge from
 * 12 upward, and any code that matches no branch falls back to SRC_OVER in both.
 */
package app.dispatch

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * Maps integer blend mode values to the platform modes; unknown values map to SRC_OVER.
 */
object BlendModeMapper {

    /**
     * Covers codes 0 through 28. Anything else, negatives included, hits the else branch. For
     * example, 28 gives LUMINOSITY and 29 gives SRC_OVER. Code 12 gives PLUS and 13 gives
     * MODULATE.
     */
    fun toBlendMode(mode: Int): BlendMode {
        return when {
            BlendModeValue.isEqual(mode, 0) -> BlendMode.CLEAR
            BlendModeValue.isEqual(mode, 1) -> BlendMode.SRC
            BlendModeValue.isEqual(mode, 2) -> BlendMode.DST
            BlendModeValue.isEqual(mode, 3) -> BlendMode.SRC_OVER
            BlendModeValue.isEqual(mode, 4) -> BlendMode.DST_OVER
            BlendModeValue.isEqual(mode, 5) -> BlendMode.SRC_IN
            BlendModeValue.isEqual(mode, 6) -> BlendMode.DST_IN
            BlendModeValue.isEqual(mode, 7) -> BlendMode.SRC_OUT
            BlendModeValue.isEqual(mode, 8) -> BlendMode.DST_OUT
            BlendModeValue.isEqual(mode, 9) -> BlendMode.SRC_ATOP
            BlendModeValue.isEqual(mode, 10) -> BlendMode.DST_ATOP
            BlendModeValue.isEqual(mode, 11) -> BlendMode.XOR
            BlendModeValue.isEqual(mode, 12) -> BlendMode.PLUS
            BlendModeValue.isEqual(mode, 13) -> BlendMode.MODULATE
            BlendModeValue.isEqual(mode, 14) -> BlendMode.SCREEN
            BlendModeValue.isEqual(mode, 15) -> BlendMode.OVERLAY
            BlendModeValue.isEqual(mode, 16) -> BlendMode.DARKEN
            BlendModeValue.isEqual(mode, 17) -> BlendMode.LIGHTEN
            BlendModeValue.isEqual(mode, 18) -> BlendMode.COLOR_DODGE
            BlendModeValue.isEqual(mode, 19) -> BlendMode.COLOR_BURN
            BlendModeValue.isEqual(mode, 20) -> BlendMode.HARD_LIGHT
            BlendModeValue.isEqual(mode, 21) -> BlendMode.SOFT_LIGHT
            BlendModeValue.isEqual(mode, 22) -> BlendMode.DIFFERENCE
            BlendModeValue.isEqual(mode, 23) -> BlendMode.EXCLUSION
            BlendModeValue.isEqual(mode, 24) -> BlendMode.MULTIPLY
            BlendModeValue.isEqual(mode, 25) -> BlendMode.HUE
            BlendModeValue.isEqual(mode, 26) -> BlendMode.SATURATION
            BlendModeValue.isEqual(mode, 27) -> BlendMode.COLOR
            BlendModeValue.isEqual(mode, 28) -> BlendMode.LUMINOSITY
            else -> BlendMode.SRC_OVER
        }
    }

    /**
     * Covers only codes 0 through 17, so codes 18 to 28 give SRC_OVER here. For example, 24 is
     * MULTIPLY in toBlendMode but SRC_OVER here. Code 12 gives ADD where toBlendMode gives PLUS.
     */
    fun toPorterDuffMode(mode: Int): PorterDuff.Mode {
        return when {
            BlendModeValue.isEqual(mode, 0) -> PorterDuff.Mode.CLEAR
            BlendModeValue.isEqual(mode, 1) -> PorterDuff.Mode.SRC
            BlendModeValue.isEqual(mode, 2) -> PorterDuff.Mode.DST
            BlendModeValue.isEqual(mode, 3) -> PorterDuff.Mode.SRC_OVER
            BlendModeValue.isEqual(mode, 4) -> PorterDuff.Mode.DST_OVER
            BlendModeValue.isEqual(mode, 5) -> PorterDuff.Mode.SRC_IN
            BlendModeValue.isEqual(mode, 6) -> PorterDuff.Mode.DST_IN
            BlendModeValue.isEqual(mode, 7) -> PorterDuff.Mode.SRC_OUT
            BlendModeValue.isEqual(mode, 8) -> PorterDuff.Mode.DST_OUT
            BlendModeValue.isEqual(mode, 9) -> PorterDuff.Mode.SRC_ATOP
            BlendModeValue.isEqual(mode, 10) -> PorterDuff.Mode.DST_ATOP
            BlendModeValue.isEqual(mode, 11) -> PorterDuff.Mode.XOR
            BlendModeValue.isEqual(mode, 12) -> PorterDuff.Mode.ADD
            BlendModeValue.isEqual(mode, 14) -> PorterDuff.Mode.SCREEN
            BlendModeValue.isEqual(mode, 15) -> PorterDuff.Mode.OVERLAY
            BlendModeValue.isEqual(mode, 16) -> PorterDuff.Mode.DARKEN
            BlendModeValue.isEqual(mode, 17) -> PorterDuff.Mode.LIGHTEN
            // Code 13 is tested after 17 and gives MULTIPLY, where toBlendMode maps 13 to
            // MODULATE.
            BlendModeValue.isEqual(mode, 13) -> PorterDuff.Mode.MULTIPLY
            else -> PorterDuff.Mode.SRC_OVER
        }
    }
}
