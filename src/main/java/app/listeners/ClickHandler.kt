package app.listeners

import account.AccountFragment
import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.base.MvpActivity
import app.basket2.BasketFragment
import app.basket2.BasketItemViewHolder
import app.ui.binding.AddToOrderDrawerBinding
import app.ui.binding.ProductInfoBinding
import app.checkout.cardentry.CardEntryFragment
import app.checkout.CheckoutFragment
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.jalnono.R
import com.jalnono.activities.checkout.CheckoutActivity
import com.jalnono.activities.vendorsearch.VendorSearchActivity
import com.stripe.android.view.w_2
import app.confirmation.ConfirmationFragment
import valnovio.RefineSheetFragment
import emailchange.ChangeEmailFragment
import ke.d_2
import app.order.reorder.OrderDetailFragment
import app.vendorsearch.VendorListFragment

/**
 * One listener serves many views: action picks the branch, and target must be the type that branch
 * casts to, or onClick throws ClassCastException.
 */
class ClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any action value outside 0–17 falls through to the else branch.
        when (action) {
            0 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            1 -> {
                val slider = target as MaterialDrawerSliderView
                val item = view.getTag(R.id.material_drawer_item) as IDrawerItem<*>
                d_2.d(slider, item, view, true)
            }
            2 -> {
                val activity = target as MvpActivity<*, *, *>
                if (activity is VendorSearchActivity) {
                    // Throws if the activity has no binding yet.
                    val vendorSearchBinding = activity.binding!!
                    // Stay on the search screen while its motion is past the halfway point
                    if (vendorSearchBinding.parentMotionLayout.progress > 0.5) {
                        return
                    }
                }
                // Checkout is prepared before CheckoutActivity starts.
                activity.prepareCheckout(null)
                activity.startActivity(Intent(activity.applicationContext, CheckoutActivity::class.java))
            }
            3 -> (target as Function0<*>).invoke()
            4 -> {
                val activity = target as VendorSearchActivity
                val idleAction = VendorSearchActivity.MotionIdleAction(activity)
                // Ignore taps that arrive within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - activity.lastInteractionTime >= 500L) {
                    // The time is stored only for accepted taps, so a burst is measured from the
                    // last accepted tap, not the latest one.
                    activity.lastInteractionTime = SystemClock.elapsedRealtime()
                    idleAction.invoke()
                }
            }
            5 -> (target as AccountFragment).getAccountActions()?.showPasswordForm()
            6 -> (target as ChangeEmailFragment).getAccountHandler()?.showEmailForm()
            7 -> {
                val fragment = target as BasketFragment
                val presenter = fragment.presenter.presenter
                // With no presenter attached, the checkbox change is dropped, not queued.
                if (presenter != null) {
                    val basketBinding = fragment.binding!!
                    presenter.onDeliverySelected(basketBinding.deliveryButton.isChecked)
                }
            }
            // Forwards the tap to the item's own view so its existing click handling runs.
            8 -> (target as BasketItemViewHolder).itemView.performClick()
            9 -> (target as CardEntryFragment).presenterHolder.presenter?.onConfirmCardClick()
            10 -> (target as CheckoutFragment).presenterHolder.presenter?.hideKeyboard()
            11 -> (target as ConfirmationFragment).presenterHolder.presenter?.onDoneClick()
            12 -> (target as ProductInfoBinding).chevron.performClick()
            13 -> (target as RefineSheetFragment).dismiss()
            14 -> (target as VendorListFragment).presenterHolder.presenter?.onActionButtonClick()
            15 -> (target as OrderDetailFragment).presenterHolder.presenter?.onReorderClick()
            16 -> (target as AddToOrderDrawerBinding).run {
                // Int.MAX_VALUE lifts the line limit so the full text shows, after which the hint
                // is hidden.
                titleText.maxLines = Int.MAX_VALUE
                descriptionText.maxLines = Int.MAX_VALUE
                hintView.visibility = View.GONE
            }
            17 -> {
                val challengeFragment = target as com.stripe.android.stripe3ds2.views.c_2
                val viewModel = challengeFragment.V1()
                val challengeAction = challengeFragment.R1()
                viewModel.j.h(challengeAction)
            }
            else -> {
                val stripeView = target as w_2
                stripeView.g?.b(stripeView.i)
            }
        }
    }
}
