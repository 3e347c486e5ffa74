/*
 * Answers every a call with produceNewData applied to the exception it is given.
 */
package app.fetch

class FunctionFetcher<T>(val produceNewData: (a4.a_2) -> T) : a4.b_2<T> {
    override fun a(exception: a4.a_2): T {
        return produceNewData.invoke(exception)
    }
}
