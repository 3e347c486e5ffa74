/*
 * Applies clamp to every incoming component before storing, packing or forwarding it, and reports
 * -2 and 2 as the bounds for every component index. The array overrides write the clamped values
 * back into the caller's array and return that same array, so they need at least three elements.
 */
package app.color

import app.dispatch.j0_2

class ClampedColorSpace(name: String, id: Long, v: Int) : ColorSpace2(name, id, v) {
    companion object {
        // Keeps a component within [-2, 2].
        @JvmStatic
        fun clamp(f: Float): Float {
            return zm.m_2.F(f, -2.0f, 2.0f)
        }
    }

    override fun clampComponents(components: FloatArray): FloatArray {
        components[0] = clamp(components[0])
        components[1] = clamp(components[1])
        components[2] = clamp(components[2])
        return components
    }

    override fun getMaxValue(component: Int): Float {
        return 2.0f
    }

    override fun getMinValue(component: Int): Float {
        return -2.0f
    }

    override fun pack(r: Float, g: Float, b: Float): Long {
        val r2 = clamp(r)
        val g2 = clamp(g)
        val rBits: Long = java.lang.Float.floatToIntBits(r2).toLong()
        // r goes in the high 32 bits and g in the low 32 bits; b is dropped. The mask blocks sign
        // extension. For example, g = -1.0f has bits 0xBF800000, which toLong widens to
        // 0xFFFFFFFFBF800000; without the mask those high bits would overwrite r's bits in the or.
        return rBits shl 32 or (java.lang.Float.floatToIntBits(g2).toLong() and 0xffffffff)
    }

    override fun clampInputs(v: FloatArray): FloatArray {
        v[0] = clamp(v[0])
        v[1] = clamp(v[1])
        v[2] = clamp(v[2])
        return v
    }

    /**
     * Only b is clamped and returned; r and g are ignored.
     */
    override fun clampZ(r: Float, g: Float, b: Float): Float {
        return clamp(b)
    }

    override fun transform(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace2): Long {
        return j0_2.a(
            clamp(r),
            clamp(g),
            clamp(b),
            a,
            colorSpace
        )
    }
}
