/*
 * Implements a by rethrowing the exception it receives, so it never returns a value.
 */
package app.fetch

class ThrowingFetcher<T> : a4.b_2<T> {
    override fun a(exception: a4.a_2): T {
        throw exception
    }
}
