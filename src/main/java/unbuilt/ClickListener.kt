// Not built (kept out of build/sources.txt): branches that the obfuscator merged into
// app.ui.clicks.ClickListener and that no screen constructs. Types 6, 7, 8, 10, 12, 13, 14 and 15
// reach fragments the app does not have (app.prompt, app.notice, app.info, app.banner, app.details,
// app.summary, app.filters and app.sheet exist nowhere; the vendor search's refine sheet is
// valnovio.RefineSheetFragment, which resets itself). Types 16, 17 and the former else branch are
// library-internal copies, for libraries that are not served: Stripe's PaymentSheet PrimaryButton,
// its 3DS2 challenge fragment and its payment-methods adapter.
package app.ui.clicks

import app.banner.BannerFragment
import app.details.DetailsFragment
import app.filters.FiltersFragment
import app.info.InfoFragment
import app.notice.NoticeFragment
import app.prompt.PromptFragment
import app.sheet.SheetFragment
import app.summary.SummaryFragment
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.view.w_2

/**
 * type picks the branch, and target is cast to the type that branch needs. Unlisted types,
 * including 0 to 5, 9 and 11, fall through to the else branch.
 */
class ClickListener(val type: Int, val target: Any): View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            // Each presenter branch calls through a nullable presenter, so a click made while the
            // delegate has no presenter is ignored.
            6 -> (target as PromptFragment).presenterDelegate.presenter?.onPromptButtonClicked()
            7 -> (target as NoticeFragment).presenterDelegate.presenter?.onNoticeButtonClicked()
            // Type 8 only casts target. It throws ClassCastException for a target that is not an
            // InfoFragment and otherwise does nothing.
            8 -> target as InfoFragment
            10 -> (target as BannerFragment).presenterDelegate.presenter?.onBannerButtonClicked()
            12 -> (target as DetailsFragment).presenterDelegate.presenter?.onDetailsButtonClicked()
            13 -> (target as SummaryFragment).presenterDelegate.presenter?.onSummaryButtonClicked()
            14 -> {
                val fragment = target as FiltersFragment
                // The reset order is: grey reset button, default option checked, sort cleared,
                // categories emptied, then the list redrawn.
                val binding = fragment.binding!!
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // each binding!! throws if the binding is null, so this branch assumes a live
                // view.
                val color = ContextCompat.getColor(fragment.requireContext(), R.color.jalnonoGrey)
                binding.resetButton.setTextColor(color)
                // Checking defaultOption's id in optionGroup selects the default option.
                fragment.binding!!.optionGroup.check(fragment.binding!!.defaultOption.id)
                // If filterHost() returns null, the sort and category resets are skipped without
                // error.
                fragment.filterHost()?.sortOption()?.setValue(null)
                // A new empty list is set each time, so no category list is shared between resets.
                fragment.filterHost()?.selectedCategories()?.setValue(ArrayList<APIVendorCategory>())
                // The refresh comes last so the adapter redraws with the reset values.
                fragment.adapter.notifyDataSetChanged()
            }
            15 -> (target as SheetFragment).presenterDelegate.presenter?.onSheetButtonClicked()
            // Type 16 casts target to PrimaryButton.b_2 and calls its b_5 with no arguments.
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
                // This passes j, where ClickHandler's matching branch passes i.
                stripeView.g?.b(stripeView.j)
            }
        }
    }
}
