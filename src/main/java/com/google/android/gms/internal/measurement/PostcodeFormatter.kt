/*
 * Cleans and lays out postcodes purely as strings, with no check that the input is a real
 * postcode. format runs normalise first, so both share its handling of null and whitespace.
 */
package com.google.android.gms.internal.measurement

/**
 * The app's own postcode formatting: normalise cleans a postcode for matching, format lays it out
 * for showing.
 */
object PostcodeFormatter {
    /** Upper case without spaces: " ab1 2cd " becomes "AB12CD". */
    @JvmStatic
    fun normalise(postcode: String?): String? = postcode?.replace(Regex("\\s"), "")?.uppercase()

    /** Upper case with one space before the last three characters: "ab12cd" becomes "AB1 2CD". */
    @JvmStatic
    fun format(postcode: String?): String? {
        val clean = normalise(postcode) ?: return null
        // Input of three or fewer characters comes back cleaned but without a space, for example "
        // a b " gives "AB".
        return if (clean.length > 3) clean.substring(0, clean.length - 3) + " " + clean.substring(clean.length - 3) else clean
    }
}
