/*
 * Copies an incoming Boolean into the loading LiveData, so true marks loading.
 */
package app.menu

import app.util.CommonUtils

class MenuLoadingSetter(
    private val menuView: MenuView,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val menuIsNull = value as Boolean
        CommonUtils.setIfChanged(menuView.loading, menuIsNull)
    }
}
