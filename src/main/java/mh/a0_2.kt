/*
 * Function object that returns, on every call, the string it was built with.
 */
package mh

class a0_2(val h: String) : () -> String {
    override fun invoke(): String {
        return h
    }
}
