/*
 * Presenter contract shared by the option list and the add-to-order bar: it holds the selections
 * and exposes LiveData that BottomSheetShowListener observes to update the bar.
 */
package addtoorder

import androidx.lifecycle.MutableLiveData
import mvp.BasePresenter
import java.util.LinkedHashSet
import org.openapitools.client.model.APIAdditionalProductData
import org.openapitools.client.model.APIOptionCategory

interface OptionsViewModel : BasePresenter<OptionsView> {
    val isEditable: Boolean
    /**
     * Maps each category id to its chosen option ids; OptionCategoryAdapter reads the first
     * element as the single choice, so insertion order matters.
     */
    val selections: MutableMap<String, MutableSet<String>>
    val additionalData: MutableLiveData<APIAdditionalProductData?>
    val maxQuantity: MutableLiveData<Int>
    val isAddToOrderEnabled: MutableLiveData<Boolean>
    val isRemoveEnabled: MutableLiveData<Boolean>
    val quantity: MutableLiveData<Int>
    val totalPrice: MutableLiveData<Double>
    val optionSelections: MutableLiveData<MutableMap<String, MutableSet<String>>>?
    val loading: MutableLiveData<Boolean>

    fun dismissSheet()
    fun reset()
    fun selectCategory(category: APIOptionCategory?)
    /**
     * The adapter calls this with an empty set for each category that has no entry yet.
     */
    fun putSelection(categoryId: String, selectedOptions: LinkedHashSet<String>)
}
