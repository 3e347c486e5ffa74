package mh

/**
 * a receives a successful result, and b receives the wrapped failure.
 */
interface a_2<ResultType : vh.d_2> {
    fun a(result: ResultType)
    fun b(e: th.h_2)
}
