/*
 * Singleton whose init block runs once, on first access to the object.
 */
package mh

import java.util.concurrent.TimeUnit

object d_2 {
    init {
        val unit = TimeUnit.SECONDS
        TimeUnit.MINUTES.toMillis(1L)
    }
}
