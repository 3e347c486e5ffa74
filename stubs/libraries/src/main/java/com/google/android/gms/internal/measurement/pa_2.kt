// Stand-in for the measurement library's values of Firebase Analytics (not served; see qa_2): u() is the app
// instance id, a random id made once per process, as the real one is made once per install.
package com.google.android.gms.internal.measurement

import java.util.UUID

class pa_2 private constructor() {
    private val appInstanceId: String = UUID.randomUUID().toString().replace("-", "")

    fun u(): String = appInstanceId

    companion object {
        @JvmStatic
        val instance: pa_2 by lazy { pa_2() }
    }
}
