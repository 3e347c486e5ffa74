/*
 * V is contravariant, so a presenter for a broader view type can stand where one for a narrower
 * type is expected.
 */
package mvp

/**
 * A fragment's presenter. FragmentPresenterDelegate attaches the fragment as its view and starts it
 * on each resume, and detaches the view on each pause.
 */
interface BasePresenter<in V> {
    fun attachView(view: V)
    fun detachView()
    fun start()
}
