/*
 * g_2 subclass building zi.k_2 around its string a, in o0 from a payment method and in p0 from
 * create parameters.
 */
package mh

import b.g_2

class c_2(
    val a: String
) : g_2() {

    override fun o0(paymentMethod: zi.h0_2, offSession: Boolean): zi.l_2 {
        val id = paymentMethod.b_5 ?: ""
        // Mandate only when f is set; offSession is ignored here.
        val mandate = if (paymentMethod.f != null) zi.e0_2(zi.e0_2.b_2.a_2.f) else null
        return zi.k_2(a, id, null, null, mandate, 28)
    }

    override fun p0(createParams: zi.i0_2, options: zi.k0_2?): zi.l_2 {
        return zi.k_2.a_2.a(createParams, a)
    }
}
