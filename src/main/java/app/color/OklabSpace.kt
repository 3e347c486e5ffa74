/*
 * Converts colors between CIE XYZ and Oklab. The forward path multiplies by xyzToLms, takes a
 * signed cube root of each component, then multiplies by labToLms. The reverse path clamps,
 * applies lmsToLab, cubes, then applies lmsToXyz, and each of those two matrices is the inverse of
 * its forward partner. xyzToLab and labToXyz work in place on a three-element array, while
 * packXyzToColor, labToPackedXy and labToZ do the same math on scalars without allocating. All
 * four matrices are built once in the companion object.
 */
package app.color

import app.dispatch.packColor
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign

class OklabSpace(name: String, model: Long, id: Int) :
    ColorSpace2(name, model, id) {

    /**
     * L spans [0, 1] and a, b span [-0.5, 0.5]; labToXyz, labToPackedXy and labToZ clamp their
     * input to these same bounds.
     */
    override fun getMinValue(component: Int): Float = if (component == 0) 0.0f else -0.5f

    override fun getMaxValue(component: Int): Float = if (component == 0) 1.0f else 0.5f

    /**
     * Overwrites v and returns that same array, so the caller's input values do not survive the
     * call.
     */
    override fun xyzToLab(v: FloatArray): FloatArray {
        // Transform to LMS space
        ColorMath.transform(xyzToLms, v)

        // Signed cube root of each component
        v[0] = sign(v[0]) * abs(v[0]).pow(0.33333334f)
        // pow with a negative base and a fractional exponent yields NaN, so the magnitude is
        // rooted and the sign put back; for example -8 becomes about -2.
        v[1] = sign(v[1]) * abs(v[1]).pow(0.33333334f)
        v[2] = sign(v[2]) * abs(v[2]).pow(0.33333334f)

        ColorMath.transform(labToLms, v)

        return v
    }

    override fun labToXyz(v: FloatArray): FloatArray {
        // Out-of-range input is pinned to the bounds reported by getMinValue and getMaxValue
        // before any matrix is applied.
        v[0] = v[0].coerceIn(0.0f, 1.0f)
        v[1] = v[1].coerceIn(-0.5f, 0.5f)
        v[2] = v[2].coerceIn(-0.5f, 0.5f)

        ColorMath.transform(lmsToLab, v)

        // Cubing undoes the signed cube root directly, because x * x * x keeps the sign of x.
        v[0] = v[0] * v[0] * v[0]
        v[1] = v[1] * v[1] * v[1]
        v[2] = v[2] * v[2] * v[2]

        ColorMath.transform(lmsToXyz, v)

        return v
    }

    /**
     * Scalar twin of xyzToLab with no clamping; the resulting L, a and b are handed to packColor
     * together with alpha and colorSpace.
     */
    override fun packXyzToColor(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace2): Long {
        // Transform to LMS space
        val l = ColorMath.xOf(x, y, z, xyzToLms)
        val m = ColorMath.yOf(x, y, z, xyzToLms)
        val s = ColorMath.zOf(x, y, z, xyzToLms)

        // Signed cube root of each component
        val l_ = sign(l) * abs(l).pow(0.33333334f)
        val m_ = sign(m) * abs(m).pow(0.33333334f)
        val s_ = sign(s) * abs(s).pow(0.33333334f)

        val ok_L = ColorMath.xOf(l_, m_, s_, labToLms)
        val ok_a = ColorMath.yOf(l_, m_, s_, labToLms)
        val ok_b = ColorMath.zOf(l_, m_, s_, labToLms)

        return packColor(ok_L, ok_a, ok_b, alpha, colorSpace)
    }

    /**
     * Follows the same path as labToXyz on scalars, but keeps only X and Y.
     */
    override fun labToPackedXy(
        l: Float,
        a: Float,
        b: Float,
    ): Long {
        val v0 = l.coerceIn(0.0f, 1.0f)
        val v1 = a.coerceIn(-0.5f, 0.5f)
        val v2 = b.coerceIn(-0.5f, 0.5f)
        val x = ColorMath.xOf(v0, v1, v2, lmsToLab)
        val y = ColorMath.yOf(v0, v1, v2, lmsToLab)
        val z = ColorMath.zOf(v0, v1, v2, lmsToLab)
        val x2 = x * x * x
        val y2 = y * y * y
        val z2 = z * z * z
        val x3 = ColorMath.xOf(x2, y2, z2, lmsToXyz)
        // toLong sign-extends the y bits, so they are masked to 32 bits; otherwise a negative y
        // would fill the upper half with ones and wipe out x.
        val y3 = ColorMath.yOf(x2, y2, z2, lmsToXyz)
        // x in the high 32 bits, y in the low 32 bits
        return (x3.toBits().toLong() shl 32) or (y3.toBits().toLong() and 0xffffffffL)
    }


    /**
     * Returns the Z that labToPackedXy drops, so calling both gives the full XYZ triple for one
     * Lab input.
     */
    override fun labToZ(
        l: Float,
        a: Float,
        b: Float,
    ): Float {
        val v0 = l.coerceIn(0.0f, 1.0f)
        val v1 = a.coerceIn(-0.5f, 0.5f)
        val v2 = b.coerceIn(-0.5f, 0.5f)
        val x = ColorMath.xOf(v0, v1, v2, lmsToLab)
        val y = ColorMath.yOf(v0, v1, v2, lmsToLab)
        val z = ColorMath.zOf(v0, v1, v2, lmsToLab)
        val x2 = x * x * x
        val y2 = y * y * y
        val z2 = z * z * z
        return ColorMath.zOf(x2, y2, z2, lmsToXyz)
    }

    companion object {
        // XYZ to LMS, combined with the chromatic adaptation from the D50 to the D65 white point
        @JvmField
        val xyzToLms = ColorMath.multiply(
            floatArrayOf(
                0.818933f, 0.032984544f, 0.0482003f,
                0.36186674f, 0.9293119f, 0.26436627f,
                -0.12885971f, 0.03614564f, 0.6338517f
            ),
            ColorMath.adapt(
                ChromaticAdaptation.standard.matrix,
                floatArrayOf(0.964212f, 1.0f, 0.8251883f),
                floatArrayOf(0.95042855f, 1.0f, 1.0889004f)
            )
        )

        /**
         * Computed once at class load as the inverse of xyzToLms, so the white-point adaptation is
         * undone as well on the way back to XYZ.
         */
        @JvmField
        val lmsToXyz = ColorMath.invert(xyzToLms)

        /**
         * xyzToLab applies this matrix to the cube-rooted values to produce L, a and b; lmsToLab
         * is its inverse and is used by the reverse path.
         */
        @JvmField
        val labToLms = floatArrayOf(
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f,
        )

        @JvmField
        val lmsToLab = ColorMath.invert(labToLms)
    }
}
