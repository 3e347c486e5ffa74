package app.model

object Constants {
    /**
     * Compile-time constant, so each use is inlined at its call site.
     */
    const val DEFAULT: Int = 0

    private val TAG = Constants::class.simpleName
}
