/*
 * Formats amounts as pounds sterling, using the device's default locale for layout and symbols.
 */
package app.model

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyUtils {
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())

    /**
     * The currency is set once, on first use of the object, so format calls show GBP.
     */
    init {
        currencyFormat.currency = Currency.getInstance("GBP")
    }

    fun formatCurrency(amount: Double): String {
        return currencyFormat.format(amount)
    }
}
