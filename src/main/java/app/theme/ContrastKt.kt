package app.theme

import app.dispatch.h0_2
import app.dispatch.j0_2
import h3.c_2

/**
 * Returns whichever of h0_2.b or h0_2.d contrasts more with l; a tie gives h0_2.d.
 */
internal fun pickContrast(l: Long): Long {
    val contrastWithLight = c_2.b(j0_2.h(h0_2.b), j0_2.h(l))
    val contrastWithDark = c_2.b(j0_2.h(h0_2.d), j0_2.h(l))
    return if (contrastWithLight > contrastWithDark) h0_2.b else h0_2.d
}
