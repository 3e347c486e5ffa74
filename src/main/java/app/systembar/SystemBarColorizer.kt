/*
 * Contract for tinting navigation and status bars, with an icon-appearance flag and a colour
 * transform for light content.
 */
package app.systembar

import androidx.compose.ui.graphics.Color

interface SystemBarColorizer {
    fun setNavigationBarColor(color: Color, iconsLight: Boolean, enforceContrast: Boolean, transformColorForLightContent: (Color) -> Color)
    fun setStatusBarColor(color: Color, iconsLight: Boolean, transformColorForLightContent: (Color) -> Color)
}
