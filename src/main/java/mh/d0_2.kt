package mh

class d0_2(
    val h: Result<vh.d_2>,
    val i: a_2<vh.d_2>
) {
    suspend fun invokeSuspend() {
        val error = h.exceptionOrNull()
        // A failed result never reaches a, because its exception is wrapped and passed to b.
        if (error == null) {
            i.a(h.getOrThrow())
        } else {
            i.b(th.h_2.a_2.a(error))
        }
    }
}
