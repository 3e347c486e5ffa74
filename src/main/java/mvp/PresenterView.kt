package mvp

/**
 * A fragment's view; P is the presenter that drives it.
 */
interface PresenterView<in P>
