/*
 * Default scrim used to darken system bar colours.
 */
package app.systembar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver

object ScrimDefaults {
    val scrimColor = Color(
        red = 0f,
        green = 0f,
        blue = 0f,
        alpha = 0.3f,
        colorSpace = ColorSpaces.Srgb
    )

    /**
     * Composites 30% black over the source, so opaque white becomes about 70% grey.
     */
    val scrimTransform: (Color) -> Color = { source ->
        val result = scrimColor.compositeOver(source)
        result
    }
}
