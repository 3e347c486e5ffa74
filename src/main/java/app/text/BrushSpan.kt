/*
 * Text span that applies an alpha and a shader built from a Compose ShaderBrush to the paint,
 * caching the shader for the last size.
 */
package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class BrushSpan(val brush: ShaderBrush, val alpha: Float) : CharacterStyle(), UpdateAppearance {
    var colorValue: Size = Size.Unspecified
    var shaderCache: Pair<Size, Shader>? = null

    override fun updateDrawState(tp: TextPaint) {
        // NaN leaves the paint's alpha untouched; otherwise 0..1 maps to 0..255, so 0.5 gives 128.
        if (!alpha.isNaN()) {
            tp.alpha = (alpha.coerceIn(0f, 1f) * 0xff).roundToInt()
        }

        val color = colorValue
        // Without a size no shader is set, and the text keeps its paint.
        if (color == Size.Unspecified) {
            return
        }

        // Reuse the cached shader while the key is unchanged
        var cache = shaderCache
        val shader = if (cache != null && cache.first == color) {
            cache.second
        } else {
            brush.createShader(color)
        }
        tp.shader = shader
        cache = Pair(color, shader)
        shaderCache = cache
    }
}
