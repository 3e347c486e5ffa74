package valnovio

import android.widget.RadioGroup

/**
 * Listener for changes of the sort option in the refine sheet.
 */
class SortGroupCheckListener(private val sheet: RefineSheetFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // The checked radio button's view id is what gets stored. onCreateView later passes it
        // back to check().
        sheet.viewModel?.selectedCategoryId?.setValue(checkedId)
    }
}
