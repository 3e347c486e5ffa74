/*
 * g_2 subclass that builds zi.l_2 values around its stored a and b, in o0 from a payment method
 * and in p0 from create parameters.
 */
package mh

import b.g_2

class b_2(
    val a: String,
    val b: zi.j_2.d_2?
) : g_2() {

    override fun o0(paymentMethod: zi.h0_2, offSession: Boolean): zi.l_2 {
        // A null b_5 becomes an empty id rather than failing.
        val id = paymentMethod.b_5 ?: ""
        val type = paymentMethod.f
        // Only the payment method types at ordinals 1 and 29 get their own options
        val options: zi.k0_2? = when (type?.ordinal) {
            1 -> zi.k0_2.b_2(null, null, if (offSession) zi.j_2.c_2.OffSession else zi.j_2.c_2.Blank, null)
            29 -> zi.k0_2.d_2(zi.j_2.c_2.OffSession)
            else -> null
        }
        val mandate = zi.e0_2(zi.e0_2.b_2.a_2.f)
        // The mandate is attached only when the type is known and its e flag is set.
        return zi.j_2.a_2.b(id, a, options, if (type != null && type.e) mandate else null, b, 84)
    }

    override fun p0(createParams: zi.i0_2, options: zi.k0_2?): zi.l_2 {
        return zi.j_2.a_2.a(createParams, a, null, null, b, options, 60)
    }
}
