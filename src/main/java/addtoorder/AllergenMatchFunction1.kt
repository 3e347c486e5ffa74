package addtoorder

import org.openapitools.client.model.APIAllergenInfo

/**
 * Binds the allergen list so the icon lookup fits a String mapper.
 */
class AllergenMatchFunction1(private val allergenInfo: List<APIAllergenInfo>) : (String) -> Int? {
    override fun invoke(text: String): Int? {
        return AddToOrderDrawer.AllergenIconLookup.findAllergenIcon(text, allergenInfo)
    }
}
