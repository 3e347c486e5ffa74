/*
 * Builds pl.a_2 from the activity and its status bar color (null when there is no window), then
 * passes it with k to i.b.e.
 */
package mh

import androidx.activity.ComponentActivity

class b0_2(
    val i: g0_2,
    val j: ComponentActivity,
    val k: zi.j_2,
    val l: String
) {
    suspend fun invokeSuspend() {
        val window = j.window
        val statusBarColor = window?.statusBarColor
        val host = pl.a_2(j, statusBarColor)
        i.b.e(host, k, xh.e_2.b_2(i.e, l))
    }
}
