package app.color

/**
 * Takes one value: a category position tapped in a list, a menu or basket that was published. The
 * callbacks that serve several jobs implement it and pick the job by their kind.
 */
interface Consumer {
    fun dispatch(o: Any?)
}
