package addtoorder

import com.jalnono.R

/**
 * Ignores the text; every match maps to the same calories drawable.
 */
object CaloriesIconProvider : (String) -> Any? {
    override fun invoke(text: String): Any? {
        return R.drawable.ic_calories
    }
}
