package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.banner.BannerFragment
import app.details.DetailsFragment
import app.filters.FiltersFragment
import app.info.InfoFragment
import app.notice.NoticeFragment
import app.prompt.PromptFragment
import app.search.SearchFragment
import app.sheet.SheetFragment
import app.summary.SummaryFragment
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.menu.MenuActivity
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.view.w_2
import app.basket2.BasketFragment
import org.openapitools.client.model.APIVendorCategory

/**
 * Wraps various methods to execute in onClick methods.
 */
class ClickListener(val type: Int, val target: Any): View.OnClickListener {

    /**
     * type selects the action, and target must be the class that branch casts to or a
     * ClassCastException is thrown. Any type outside 0 to 17 falls to the else branch.
     */
    override fun onClick(v: View) {
        when(type) {
            0 -> DefaultInAppMessageViewWrapper.c(target as DefaultInAppMessageViewWrapper, v)
            1 -> InAppMessageModalView.d(target as InAppMessageModalView, v)
            2 -> (target as BasketFragment).presenter.presenter?.checkoutItems()
            3 -> {
                val sliderView = target as MaterialDrawerSliderView
                // Views with no drawer item tag give null here and the click is ignored.
                val item = v.getTag(R.id.material_drawer_item) as? ie.a_2
                if (item != null) {
                    ke.d_2.d(sliderView, item, v, true)
                }
            }
            4 -> {
                val activity = target as MenuActivity
                activity.setSelectedItem(null)
                activity.startActivity(Intent(activity.applicationContext, CheckoutActivity::class.java))
            }
            5 -> {
                val activity = target as VendorSearchActivity
                // binding!! throws if the binding is null when clicked.
                activity.binding!!.postcodeEntry.isCursorVisible = true
                activity.binding!!.postcodeEntry.hint = ""
            }
            6 -> (target as PromptFragment).presenterDelegate.presenter?.onPromptButtonClicked()
            7 -> (target as NoticeFragment).presenterDelegate.presenter?.onNoticeButtonClicked()
            8 -> target as InfoFragment
            9 -> {
                val fragment = target as BasketFragment
                fragment.presenter.presenter?.onCollectionSelected(fragment.binding!!.collectionButton.isChecked)
            }
            10 -> (target as BannerFragment).presenterDelegate.presenter?.onBannerButtonClicked()
            // Setting null clears the search text.
            11 -> ((target as SearchFragment).binding!!.searchInput as EditText).setText(null)
            12 -> (target as DetailsFragment).presenterDelegate.presenter?.onDetailsButtonClicked()
            13 -> (target as SummaryFragment).presenterDelegate.presenter?.onSummaryButtonClicked()
            14 -> {
                val fragment = target as FiltersFragment
                // The reset order is: grey reset button, default option checked, sort cleared,
                // categories emptied, then the list redrawn.
                val binding = fragment.binding!!
                val color = e3.a_2.c_2.a(fragment.requireContext(), R.color.jalnonoGrey)
                binding.resetButton.setTextColor(color)
                fragment.binding!!.optionGroup.check(fragment.binding!!.defaultOption.id)
                // If filterHost() returns null, the sort and category resets are skipped without
                // error.
                fragment.filterHost()?.sortOption()?.j(null)
                fragment.filterHost()?.selectedCategories()?.j(ArrayList<APIVendorCategory>())
                // The refresh comes last so the adapter redraws with the reset values.
                fragment.adapter.notifyDataSetChanged()
            }
            15 -> (target as SheetFragment).presenterDelegate.presenter?.onSheetButtonClicked()
            16 -> (target as PrimaryButton.b_2).b_5.invoke()
            17 -> {
                val challengeFragment = target as com.stripe.android.stripe3ds2.views.c_2
                val viewModel = challengeFragment.V1()
                val challengeAction = challengeFragment.R1()
                viewModel.j.h(challengeAction)
            }
            else -> {
                // Reached for every type other than 0 to 17, so target must then be a w_2.
                val stripeView = target as w_2
                stripeView.g?.b(stripeView.j)
            }
        }
    }
}
