/*
 * Holds a card expiry either as the raw month and year text the user typed or as parsed numbers.
 */
package app.payment

sealed class CardExpiry {
    data class Unvalidated(
        val month: String,
        val year: String
    ) : CardExpiry() {

        /**
         * Only "1" to "12" (or "01" to "09") pass; "00", "13" and "" give false.
         */
        val isMonthValid = month.toIntOrNull()?.let { it in 1..12 } ?: false
        /**
         * This is true for exactly four digits in total, such as "12" and "25", whether or not the
         * month is valid.
         */
        val isComplete = month.length + year.length == 4
        /**
         * This is true only for partial input of one to three digits, so a complete expiry counts
         * as not "not empty".
         */
        val isNotEmpty = isComplete.not() && (month.length + year.length) > 0

        companion object {

            val EMPTY = Unvalidated("", "")

            fun parse(input: String): Unvalidated {
                // Any character other than a digit, whitespace or '/', as in "12-25", makes the
                // whole input EMPTY.
                if (input.any { (it.isDigit() || it.isWhitespace() || it == '/').not() }) {
                    return EMPTY
                }
                // The year is taken only from the digits after the month: "123" gives month "12" and
                // year "3", and "12/2025" gives "12" and "25".
                val numbers = input.filter { it.isDigit() }
                return Unvalidated(
                    month = numbers.take(2),
                    year = numbers.drop(2).takeLast(2)
                )
            }
        }
    }

    data class Validated(
        val month: Int,
        val year: Int
    ) : CardExpiry()
}
