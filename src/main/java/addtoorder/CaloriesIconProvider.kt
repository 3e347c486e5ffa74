/*
 * Returns the calories drawable for every input text.
 */
package addtoorder

import com.jalnono.R

object CaloriesIconProvider : (String) -> Int? {
    override fun invoke(text: String): Int? {
        return R.drawable.ic_calories
    }
}
