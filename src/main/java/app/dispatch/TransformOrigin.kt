package app.dispatch

import app.util.Utils

/**
 * The origin of a transformation, held as a packed value.
 */
@kotlin.jvm.JvmInline
value class TransformOrigin private constructor(@PublishedApi internal val packedValue: Long) {
    /**
     * Shows only the packed Long, not the two separate fractions.
     */
    override fun toString(): String {
        return "TransformOrigin(packedValue=$packedValue)"
    }

    companion object {
        /** The center point (0.5, 0.5). */
        val Center = TransformOrigin(Utils.packFloats(0.5f, 0.5f))
    }
}
