package com.google.android.gms.internal.measurement

/**
 * The app's own postcode formatting (named as the callers name it): f cleans a postcode for
 * matching, i lays it out for showing.
 */
object a1_2 {
    /** Upper case without spaces: " ab1 2cd " becomes "AB12CD". */
    @JvmStatic
    fun f(postcode: String?): String? = postcode?.replace(Regex("\\s"), "")?.uppercase()

    /** Upper case with one space before the last three characters: "ab12cd" becomes "AB1 2CD". */
    @JvmStatic
    fun i(postcode: String?): String? {
        val clean = f(postcode) ?: return null
        return if (clean.length > 3) clean.substring(0, clean.length - 3) + " " + clean.substring(clean.length - 3) else clean
    }
}
