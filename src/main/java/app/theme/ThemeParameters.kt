/*
 * Carries the colors and typography computed once per theme; either may be null.
 */
package app.theme

import l0.g0_2
import l0.j6_2

internal data class ThemeParameters(
  val colors: g0_2?,
  val typography: j6_2?,
)
