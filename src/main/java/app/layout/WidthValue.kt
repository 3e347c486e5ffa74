package app.layout

/**
 * A width in pixels, held as one value so a state can carry it.
 */
class WidthValue(val size: Int)
