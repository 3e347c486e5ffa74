// Stand-in for Firebase Analytics' FirebaseAnalytics (not served): one instance per process that records the
// events logged and the user id set, in memory, nothing sent anywhere. As the real one does, it drops an event
// whose name is not valid (1 to 40 letters, digits and underscores, starting with a letter, not under a
// reserved prefix) and keeps at most 25 parameters of one.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** One logged event: its name, a copy of its parameters and when it was logged. */
    private class LoggedEvent(val name: String, val params: Bundle, val timeMillis: Long)

    private val events = ArrayList<LoggedEvent>()
    private var userId: String? = null

    fun logEvent(name: String, params: Bundle?) {
        if (!isValidName(name)) {
            Log.w(TAG, "Event not logged, invalid name: $name")
            return
        }
        val kept = Bundle()
        params?.keySet()?.sorted()?.take(MAX_PARAMS)?.forEach { key -> copyValue(params, key, kept) }
        synchronized(events) {
            if (events.size == MAX_EVENTS) events.removeAt(0)
            events.add(LoggedEvent(name, kept, System.currentTimeMillis()))
        }
        Log.v(TAG, "Logging event: $name, user: $userId, params: $kept")
    }

    /** A null id clears the one set before. */
    fun setUserId(id: String?) {
        userId = id
    }

    private fun copyValue(from: Bundle, key: String, to: Bundle) {
        when (val value = from.get(key)) {
            is String -> to.putString(key, value)
            is Long -> to.putLong(key, value)
            is Int -> to.putLong(key, value.toLong())
            is Double -> to.putDouble(key, value)
            is Float -> to.putDouble(key, value.toDouble())
            null -> Unit
            else -> to.putString(key, value.toString())
        }
    }

    private fun isValidName(name: String): Boolean =
        name.length in 1..40 && name[0].isLetter() && name.all { it.isLetterOrDigit() || it == '_' } &&
            RESERVED_PREFIXES.none { name.startsWith(it) }

    object Event {
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val LOGIN = "login"
        const val SELECT_CONTENT = "select_content"
        const val SIGN_UP = "sign_up"
        const val VIEW_ITEM = "view_item"
        const val VIEW_ITEM_LIST = "view_item_list"
    }

    object Param {
        const val CURRENCY = "currency"
        const val METHOD = "method"
        const val SEARCH_TERM = "search_term"
        const val VALUE = "value"
    }

    companion object {
        private const val TAG = "FA"
        private const val MAX_PARAMS = 25
        private const val MAX_EVENTS = 500
        private val RESERVED_PREFIXES = listOf("firebase_", "google_", "ga_")

        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
