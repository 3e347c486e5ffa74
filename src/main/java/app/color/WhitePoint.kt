/*
 * Holds a white point's xy chromaticity; toXyz returns its XYZ with Y fixed at 1.
 */
package app.color

data class WhitePoint(val x: Float, val y: Float) {
    val toXyz: FloatArray
        get() {
            val xyz = FloatArray(3)
            xyz[0] = x / y
            xyz[1] = 1.0f
            xyz[2] = (1.0f - x - y) / y
            return xyz
        }
}
