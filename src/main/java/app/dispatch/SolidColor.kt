package app.dispatch

/**
 * A [Brush] that fills a shape with a single solid [Color].
 * The brush alpha is folded into the color, the paint's own alpha is reset to 1
 * and any shader set on the paint is cleared.
 *
 * @param value The fill color.
 */
data class SolidColor(val value: Color) : Brush() {
    /**
     * The paint's alpha is reset to 1 because the brush alpha is carried in the color instead.
     */
    override fun applyTo(
        alpha: Float,
        size: Long,
        p: Paint
    ) {
        p.alpha = 1f
        // Brush alpha multiplies the color alpha, so 0.8 times 0.5 gives 0.4.
        p.color = if (alpha == 1.0f) value else value.copy(
            alpha = value.alpha * alpha
        )
        if (p.shader != null) {
            p.shader = null
        }
    }
}
