/*
 * Unchecked exception built with no arguments, a message, or a message and cause.
 */
package app.common

class WrappedException: RuntimeException {
    constructor(message: String, code: Int, cause: Throwable?): super(message, cause)
    constructor()
    constructor(message: String): super(message)
}
