/*
 * Finds an icon id by exact, case-sensitive key match in AddToOrderDrawer.lifestyleIcons,
 * returning the first matching entry's value or null when no key matches.
 */
package addtoorder

object AllergenIdLookup : (String) -> Int? {
    override fun invoke(text: String): Int? {
        val lifestyleIcons = AddToOrderDrawer.lifestyleIcons
        val entries = lifestyleIcons.entries
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            if (key == text) return value
        }
        return null
    }
}
