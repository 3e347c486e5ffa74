package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * Returns whichever of black or white contrasts more with l; a tie gives white.
 */
internal fun pickContrast(l: Long): Long {
    val contrastWithLight = ColorUtils.calculateContrast(Color.Black.toArgb(), Color(l.toULong()).toArgb())
    val contrastWithDark = ColorUtils.calculateContrast(Color.White.toArgb(), Color(l.toULong()).toArgb())
    return if (contrastWithLight > contrastWithDark) Color.Black.value.toLong() else Color.White.value.toLong()
}
