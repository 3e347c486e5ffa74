package addtoorder

import androidx.lifecycle.o0_2
import mvp.BasePresenter
import java.util.LinkedHashSet
import org.openapitools.client.model.APIAdditionalProductData
import org.openapitools.client.model.APIOptionCategory

/**
 * Presenter state for the options sheet. selections maps a category id to the set of option ids
 * chosen in that category.
 */
interface OptionsViewModel : BasePresenter<OptionsView> {
    val isEditable: Boolean
    val selections: MutableMap<String, MutableSet<String>>
    val additionalData: o0_2<APIAdditionalProductData?>
    val maxQuantity: o0_2<Int>
    val isAddToOrderEnabled: o0_2<Boolean>
    val isRemoveEnabled: o0_2<Boolean>
    val quantity: o0_2<Int>
    val totalPrice: o0_2<Double>
    val optionSelections: o0_2<*>
    val loading: o0_2<Boolean>

    fun dismissSheet()
    fun reset()
    fun selectCategory(category: APIOptionCategory)
    fun putSelection(categoryId: String, selectedOptions: LinkedHashSet<String?>)
}
