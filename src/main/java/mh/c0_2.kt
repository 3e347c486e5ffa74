/*
 * Suspends on i.a.w with j and xh.e_2.b_2 of i.e, k and l.
 */
package mh

class c0_2(
    val i: g0_2,
    val j: zi.i0_2,
    val k: String?,
    val l: String?
) {
    suspend fun invokeSuspend() = i.a.w(j, xh.e_2.b_2(i.e, k, l))
}
