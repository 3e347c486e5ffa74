package app.core

import android.util.Log
import com.google.android.gms.tasks.Task
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentSkipListMap

class ByteBufferEncoder : y6.d_2<ByteBuffer>, n7.h_2, n7.g_2, pd.j_2, ga.a_2 {

    /**
     * The listener is notified at once; f ignores listeners.
     */
    override fun a(listener: n7.j_2) {
        listener.a()
    }

    override fun b() {}

    override fun c(): Any {
        // Each call returns a new empty map.
        return ConcurrentSkipListMap<Any, Any>()
    }

    override fun e(task: Task<*>): Any? {
        q9.f_2.k
        return null
    }

    override fun f(listener: n7.j_2) {}

    /**
     * Codifica ByteBuffer a archivo
     */
    override fun g(data: ByteBuffer, file: File, options: y6.h_2): Boolean {
        // Stays false unless u7.a_2.d returns normally; an IOException yields false, and any other
        // exception propagates to the caller.
        var success = false
        try {
            u7.a_2.d(data, file)
            success = true
        } catch (e: IOException) {
            Log.isLoggable(TAG, Log.DEBUG)
        }
        return success
    }

    companion object {
        @JvmField
        var instance: ByteBufferEncoder? = null

        @JvmField
        val DEFAULT = ByteBufferEncoder()

        private const val TAG = "ByteBufferEncoder"

        /**
         * Ejecuta la petición y convierte la respuesta con el parser dado;
         * lanza una excepción si la ejecución falla, si la respuesta es un error
         * o si el parser no devuelve nada.
         */
        @JvmStatic
        @Throws(JSONException::class, th.a_2::class, th.b_2::class)
        suspend fun executeAndParse(
            executor: xh.c0_2,
            errorParser: wh.b_2,
            request: xh.e_2,
            responseParser: wb.b_2
        ): vh.d_2 {
            // Any failure in executor.a, including the cast to xh.e0_2, is rethrown wrapped in
            // th.a_2.
            val response = runCatching { executor.a(request) as xh.e0_2 }
                .getOrElse { throw th.a_2("Failed to execute $request", it) }
            // Error responses are parsed with wh.b_2 into th.b_2 and never reach responseParser.
            if (response.e) {
                val errorJson = xh.x_2.a(response)
                val error = wh.b_2.b(errorJson)
                throw th.b_2(response.a, 24, error, response.f?.a, null, null)
            }
            return responseParser.a(xh.x_2.a(response))
                ?: throw th.b_2(0, 23, null, null, "$responseParser returns null for ${xh.x_2.a(response)}", null)
        }

        /**
         * Índice del siguiente salto de línea después de startIndex,
         * o la longitud del texto si no hay ninguno.
         */
        @JvmStatic
        fun nextLineBreakIndex(startIndex: Int, text: CharSequence): Int {
            val length = text.length
            // Scanning starts after startIndex, so a break at startIndex itself is skipped. For
            // "ab\ncd", start 0 gives 2 and start 2 gives 5.
            for (index in startIndex + 1 until length) {
                if (text[index] == '\n') {
                    return index
                }
            }
            return text.length
        }

        /**
         * Crea el almacén de datos con el nombre dado en un ámbito de corrutinas propio.
         */
        @JvmStatic
        fun createDataStore(name: String, corruptionHandler: b4.b_2?): c4.c_2 {
            val scope = en.g0_2.a(en.u0_2.b.plus(hm.l_2.f()))
            return c4.c_2(name, corruptionHandler, c4.a_2.h, scope)
        }

        /**
         * Recuerda el estado de desplazamiento, empezando en 0, entre recomposiciones.
         */
        @JvmStatic
        fun rememberScrollState(composer: r0.j_2): z.b2_2 {
            // Every composer.e group opened here must be closed by a matching composer.G, in
            // reverse order.
            composer.e(-1464256199)
            r0.f0_2.a_6
            val inputs = arrayOf<Any>()
            val saver = z.b2_2.i
            val initial = 0
            composer.e(1157296644)
            val changed = composer.I(initial)
            var value = composer.f()
            // A new state is stored only on first composition or when the input changes; otherwise
            // the remembered slot value is reused.
            if (changed || value === r0.j_2.a_2.a) {
                value = z.v1_2(0)
                composer.C(value)
            }
            composer.G()
            @Suppress("UNCHECKED_CAST")
            val state = hm.l_2.C(inputs, saver, value as tm.a_2<z.b2_2>, composer, 4) as z.b2_2
            composer.G()
            return state
        }

        /**
         * Aplica al modificador un desplazamiento controlado por el estado dado.
         */
        @JvmStatic
        fun withScroll(modifier: androidx.compose.ui.d_2, state: z.b2_2): androidx.compose.ui.d_2 {
            return androidx.compose.ui.c_2.a(
                modifier,
                x1.y1_2.a_6,
                androidx.compose.foundation.i_2(state, null, false, true)
            )
        }
    }
}
