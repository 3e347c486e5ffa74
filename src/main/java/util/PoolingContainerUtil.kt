/*
 * The class has three unrelated roles. parseResult turns a JSON reply into a Result with an exists
 * flag, parsed errors and a message. g writes a buffer reached through the held data to a file,
 * and d always reports SOURCE. The companion offers static helpers for the pooling-container
 * listener holders on views and for a state holder that is remembered in a composition.
 */
package util

import a7.v_2

import al.q0_2
import al.s0_2

import android.util.Log
import android.view.View

import bn.i_2

import com.jalnono.R

import errors.AuthErrorBase

import hm.l_2

import java.io.File
import java.io.IOException

import org.json.JSONObject

import parsing.ResponseParser

import r0.j_2

import app.view.tree.o0_2

import responses.ApiResponse

import validation.Result

import y6.k_2

class PoolingContainerUtil : ResponseParser, k_2<v_2<l7.c_2>>, n7.g_2 {

    override fun parseResult(json: JSONObject): ApiResponse {
        // exists is false when the key is missing. Otherwise optBoolean also accepts the strings
        // "true" and "false" in any case, and falls back to false for any other value.
        val exists =
          if (json.has("exists")) {
              json.optBoolean("exists", false)
          } else {
              false
          }
        val errors = AuthErrorBase.parse(json)
        val message = q0_2.j("error_message", json)
        return Result(exists = exists, errors = errors, errorMessage = message)
    }

    override fun b() {}

    override fun d(options: y6.h_2): y6.c_2 = y6.c_2.SOURCE

    override fun g(data: v_2<l7.c_2>, file: File, options: y6.h_2): Boolean {
        val gifDrawable = data.get()
        var written: Boolean
        try {
            // A read-only view is passed, so the write cannot change the source buffer's contents
            // or move its position.
            u7.a_2.d(gifDrawable.b.a.a.data.asReadOnlyBuffer(), file)
            written = true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            // A failed write is reported only through the false return value; the exception is not
            // rethrown.
            written = false
        }
        return written
    }

    companion object {
        @JvmField
        var instance: PoolingContainerUtil? = null

        /**
         * Calls the pooling container listeners of every view yielded from [view],
         * the most recently added listener first.
         */
        @JvmStatic
        fun clearPoolingContainers(view: View) {
            val iterator = i_2<Any?>()
            iterator.e = s0_2.u(iterator, iterator, o0_2(view, null))
            while (iterator.hasNext()) {
                // Reading the holder also creates one on any view that had none, so every visited
                // view ends up tagged with a holder.
                val listeners = (iterator.next() as View).getPoolingContainerListenerHolder().a
                for (i in l_2.t(listeners) downTo 0) {
                    listeners[i].a()
                }
            }
        }

        /**
         * Gets or creates the listener holder for this View & saves it as a tag on the view.
         */
        @JvmStatic
        fun View.getPoolingContainerListenerHolder(): x3.b_2 {
            // Keying on this tag id keeps a single holder per view, and later calls return that
            // same instance.
            var holder = getTag(R.id.pooling_container_listener_holder_tag) as x3.b_2?
            if (holder == null) {
                holder = x3.b_2()
                setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        /**
         * Remembers a state holder across recompositions and hands it the value read
         * from the composition local, inside its own replaceable group.
         */
        @JvmStatic
        fun rememberStateHolder(composer: j_2): z0.f_2 {
            composer.e(15454635)
            val holder = l_2.C(arrayOf<Any>(), z0.f_2.d, z0.h_2.h, composer, 4) as z0.f_2
            // c is overwritten on every call, so the holder carries the value from the latest
            // composition.
            holder.c = composer.u(z0.k_2.a_6) as z0.i_2
            // G() must follow the e(...) call above on every path, so no early return may be
            // placed between the two.
            composer.G()
            return holder
        }
    }
}
