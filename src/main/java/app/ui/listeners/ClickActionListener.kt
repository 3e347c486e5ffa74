/*
 * Routes clicks from several kinds of view through one listener. actionType selects a branch, and
 * receiver, payload and extra are cast to that branch's types, so a combination that does not
 * match throws ClassCastException at click time. The last branch toggles the product info area
 * between zero height and WRAP_CONTENT while driving the expand animator and, during loading, a
 * skeleton placeholder.
 */
package app.ui.listeners

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.jalnono.R

import androidx.core.content.ContextCompat
import app.skeleton.SkeletonScreen
import app.ui.binding.ProductInfoBinding
import app.basket2.BasketAdapter
import app.basket2.BasketItemViewHolder
import app.basket2.ItemStartedCallback
import app.basket2.ItemFinishedCallback
import addtoorder.AddToOrderDrawer

import org.openapitools.client.model.APIOrderItem

class ClickActionListener(
    val receiver: Any?,
    val payload: Any?,
    val extra: Any?,
    val actionType: Int) : View.OnClickListener {
    // 0: content card click, 1: basket item action, otherwise: expand or collapse the product info
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val cardView = receiver as BaseContentCardView<*>
                val cardInfo = payload as Card
                val uriAction = extra as UriAction
                // The card's click is logged, then its URI action runs.
                cardInfo.logClick()
                uriAction.execute(cardView.context)
            }
            1 -> {
                // The cast shadows the receiver property; the quantity change is skipped when the
                // adapter has no presenter.
                val receiver = receiver as BasketAdapter
                val item = payload as APIOrderItem
                val viewHolder = extra as BasketItemViewHolder
                receiver.presenter?.changeItemQuantity(item, ItemStartedCallback(viewHolder),
                    ItemFinishedCallback(viewHolder))
            }
            else -> {
                val expandAnimator = receiver as ValueAnimator
                val drawer = payload as AddToOrderDrawer
                val productInfoBinding = extra as ProductInfoBinding
                // Clicks while the animator is still running are ignored, so a toggle cannot begin
                // mid-animation.
                if (!expandAnimator.isRunning) {
                    val loading = drawer.getPresenter()?.loading

                    // The skeleton is shown only when the presenter exists and its loading value
                    // is exactly true; null or false leaves the area unchanged.
                    if (loading != null) {
                        if (loading.value == true) {
                            SkeletonScreen.Builder(productInfoBinding.skeletonReplaced).apply {
                                layoutResId = R.layout.skeleton_extended_product_info
                                color = ContextCompat.getColor(productInfoBinding.skeletonReplaced.context, R.color.grey_lightisher)
                                show()
                            }
                        }
                    }
                    // A CHANGING transition animates the area's own size change when its height is
                    // switched below.
                    val layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGING)
                    }
                    with (productInfoBinding.expandableArea) {
                        this.layoutTransition = layoutTransition
                        // WRAP_CONTENT counts as expanded. Collapsing sets the height to 0 and
                        // reverses the animator over 100 ms; otherwise the height becomes
                        // WRAP_CONTENT and the animator plays forward over 300 ms.
                        if (this.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            // layoutParams is reassigned, not only mutated, so the view requests a
                            // new layout.
                            layoutParams = layoutParams.apply {
                                height = 0
                            }
                            expandAnimator.apply {
                                duration = 100
                                reverse()
                            }
                        } else {
                            layoutParams = layoutParams.apply {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                            expandAnimator.apply {
                                duration = 300
                                start()
                            }
                        }
                    }
                }
            }
        }
    }
}
