package app.model

import android.content.res.AssetManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AssetsUtils {
    /**
     * Compile-time constant, so each use is inlined at its call site.
     */
    const val initialValue: Int = 0


    object ApproovConfigReader {

        /**
         * Reads the data from the initial config file; that should be in the assets directory;
         * and returns it as a String.
         *
         * @param assets A reference to the assets directory of the application.
         * @return A String reprepresenting the contents of the initial config file.
         */
        @Throws(IOException::class)
        fun readInitialConfig(assets: AssetManager): String {
            return try {
                // The file must be in the app's assets directory or IOException is thrown.
                val inputStream: InputStream = assets.open("approov-initial.config")
                val inputBuff = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                // ignore any line breaks
                val configString = inputBuff.readLine()

                inputBuff.close()
                // Only the first line is returned; anything after it is dropped.
                configString
            } catch (e: IOException) {
                e.message
                // Rethrown unchanged, so callers still receive the original IOException.
                throw e
            }
        }
    }
}
