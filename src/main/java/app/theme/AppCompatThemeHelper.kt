/*
 * Builds a Compose material theme from the host context's AppCompat theme attributes. Reading the
 * styled attributes, deriving the colors and finding a font family all run once inside remember,
 * keyed on context.theme, and produce a ThemeParameters. l2_2.a then takes those values together
 * with shapes, using the ambient values for any that are null. The content runs inside one more
 * provider.
 */
package app.theme

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.themeutil.TypedArrayReader
import app.dispatch.j0_2
import h3.c_2
import l0.h0_2
import l0.j6_2
import l0.k6
import l0.l2_2
import l0.l4_2
import l0.m0_2
import l0.m4_2
import x1.p0_2

/**
 * Creates a Material Theme that uses the current context's AppCompat theme presentations, as long as it extends
 * Theme.AppCompat. It will look for theme attributes and apply them to an equivalent Material color palette and
 * typography.
 */
@Composable
public fun ProvideAppCompatTheme(
  context: Context = p0_2.b_5.current,
  useColors: Boolean = true,
  useTypography: Boolean = true,
  shapes: l4_2 = m4_2.a_6.current,
  content: @Composable () -> Unit
) {
  val theme = context.theme
  // A new theme rebuilds the parameters, while recomposing with the same theme reuses the cached
  // ones.
  val parameters = remember(theme) {
    val themeTypedArray = context.obtainStyledAttributes(ThemeAttrs.styleable)

    // Attribute 9 only has a value when the theme extends Theme.AppCompat
    val hasAppcompatTheme = themeTypedArray.hasValue(9)
    // require throws IllegalArgumentException, so a theme without this attribute fails before any
    // color is read.
    require(hasAppcompatTheme) {
      "createAppCompatTheme requires the host context's theme to extend Theme.AppCompat"
    }

    val colors = if (useColors) {
      // Defaults to true when the attribute is missing, so the base palette then comes from
      // h0_2.d().
      val isLight = themeTypedArray.getBoolean(8, true)
      val colors = if (isLight) {
        h0_2.d()
      } else {
        h0_2.c()
      }

      val colorPrimary = TypedArrayReader.readColor(themeTypedArray, 5)
      val colorPrimaryVariant = TypedArrayReader.readColor(themeTypedArray, 6)
      // Every on-color that is not taken from the theme comes from pickContrast, which returns
      // black or white.
      val onPrimary = pickContrast(colorPrimary)
      val colorSecondary = TypedArrayReader.readColor(themeTypedArray, 3)
      val onSecondary = pickContrast(colorSecondary)

      // The theme's text color, made opaque, is used on the surface and background when it contrasts enough
      var textColor = TypedArrayReader.readColor(themeTypedArray, 1)
      if (!h1.h0_2.c(textColor, h1.h0_2.h)) {
        textColor = h1.h0_2.b(textColor, 1.0f)
      }
      // Surface is not read from the theme; it is whatever the base palette chosen above holds.
      val surface = colors.h()
      // textColor is kept only when the h1.h0_2.c check is false and c_2.b gives at least 4.5
      // against surface; otherwise pickContrast decides.
      val onSurface = if (!h1.h0_2.c(textColor, h1.h0_2.h) &&
        c_2.b(j0_2.h(textColor), j0_2.h(surface)) >= 4.5
      ) {
        textColor
      } else {
        pickContrast(surface)
      }
      val background = TypedArrayReader.readColor(themeTypedArray, 0)
      // This is the onSurface test written in inverted form, checked here against background.
      val onBackground = if (h1.h0_2.c(textColor, h1.h0_2.h) ||
        !(c_2.b(j0_2.h(textColor), j0_2.h(background)) >= 4.5)
      ) {
        pickContrast(background)
      } else {
        textColor
      }
      val error = TypedArrayReader.readColor(themeTypedArray, 4)
      val onError = pickContrast(error)

      // colorSecondary fills both the third and the fourth slots.
      colors.a(
        colorPrimary,
        colorPrimaryVariant,
        colorSecondary,
        colorSecondary,
        background,
        surface,
        error,
        onPrimary,
        onSecondary,
        onBackground,
        onSurface,
        onError
      )
    } else {
      null
    }

    val typography = if (useTypography) {
      // Index 7 is tried before index 2. If neither yields a font family, typography stays null
      // and the ambient one is used.
      val themeTextAppearance = TypedArrayReader.readFontFamily(themeTypedArray, 7)
        ?: TypedArrayReader.readFontFamily(themeTypedArray, 2)
      themeTextAppearance?.let {
        j6_2(
          themeTextAppearance.fontFamily
        )
      }
    } else {
      null
    }

    // Every read from the array happens above this call; the array must not be touched after
    // recycle().
    themeTypedArray.recycle()

    ThemeParameters(colors, typography)
  }

  l2_2.a(
    parameters.colors ?: h0_2.a_6.current,
    parameters.typography ?: k6.b.current,
    shapes
  ) {
    r0.m0_2.a(
      m0_2.a_6.b(h1.h0_2(h0_2.a_6.current.d())),
    ) {
      content()
    }
  }
}
