/*
 * Adds the typed attachView that MvpPresenter lacks, so each screen's presenter receives its own
 * view type.
 */
package mvp

/**
 * An activity's presenter typed on the view it drives.
 */
interface OrderScreen<V> : MvpPresenter {
    fun attachView(view: V)
}
