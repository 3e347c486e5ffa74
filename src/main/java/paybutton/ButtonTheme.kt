/*
 * Pay button themes, each carrying the integer given to ButtonOptions.
 */
package paybutton

enum class ButtonTheme(val value: Int) {
    Dark(1),
    Light(2)
}
