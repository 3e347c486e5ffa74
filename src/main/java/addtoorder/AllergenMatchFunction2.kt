package addtoorder

import org.openapitools.client.model.APIAllergenInfo

/**
 * Same lookup as AllergenMatchFunction1, bound to its own allergen list.
 */
class AllergenMatchFunction2(private val allergenInfo: List<APIAllergenInfo>) : (String) -> Int? {
    override fun invoke(text: String): Int? {
        return AddToOrderDrawer.AllergenIconLookup.findAllergenIcon(text, allergenInfo)
    }
}
