/*
 * Turns an in-progress Boolean into the basket flag, so that true hides the basket.
 */
package app.menu

import app.util.CommonUtils

class InvertedBasketFlagSetter(
    private val menuView: MenuView,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val inProgress = value as Boolean
        CommonUtils.setIfChanged(menuView.basketVisible, !inProgress)
    }
}
