// Stand-in for the flag supplier of Firebase Analytics' measurement library (play-services-measurement, not
// served; its internal classes carry shortened names, kept here as the app names them): c supplies the one
// pa_2 of the process.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object qa_2 {
    @JvmField
    val c: Supplier<pa_2> = Supplier { pa_2.instance }
}
