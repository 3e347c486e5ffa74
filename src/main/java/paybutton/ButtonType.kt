/*
 * Buy is the only button type, and its value is 1.
 */
package paybutton

/**
 * value is the integer PayButton passes to ButtonOptions.setButtonType.
 */
enum class ButtonType(val value: Int) {
    Buy(1)
}
