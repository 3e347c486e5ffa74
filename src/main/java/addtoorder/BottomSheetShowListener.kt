/*
 * Attaches a sticky bar to the bottom of a bottom-sheet dialog once it is shown. In mode 0 the
 * sheet is an AddToOrderDrawer: the quantity bar layout is inflated, its child views are looked up
 * in a fixed order, and a QuantityBarBinding is built from them. Its buttons then write to the
 * presenter's quantity or dismiss the sheet, and presenter LiveData plus the menu view's option
 * map are observed, each value handed to a listener type nested in AddToOrderDrawer. Any other
 * mode treats the sheet as an OptionSelectionFragment and attaches its existing floating button
 * binding. In both modes the bar sits at the container's bottom, lifted 24dp above the container's
 * elevation.
 */
package addtoorder

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.ui.binding.QuantityBarBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jalnono.R
import androidx.core.view.ViewCompat
import app.model.CurrencyUtils
import optionselection.OptionSelectionFragment
import util.ViewFinder

/**
 * A mode of 0 expects an AddToOrderDrawer and any other value an OptionSelectionFragment; the
 * casts below throw ClassCastException if the sheet is of the other type.
 */
class BottomSheetShowListener(private val bottomSheet: BottomSheetDialogFragment, private val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Find the view and set up the binding
        when (mode) {
            0 -> (bottomSheet as AddToOrderDrawer).run {
                // Reads the fragment's own dialog, not the onShow argument; if no container is
                // found, the bar is never attached, though its observers are still registered.
                val container: FrameLayout? = this.dialog?.findViewById(R.id.container)

                // ADD TO ORDER BUTTON
                if (isAdded) {
                    // The whole block is skipped while the fragment is not added, since its
                    // inflater and resources need a host. Inflating with no parent drops the
                    // layout root's own layout params, and the FrameLayout params built below
                    // replace them.
                    val view = layoutInflater.inflate(R.layout.fragment_item_add_to_order_button, null, false)
                    // Id of the first child view that could not be found
                    var missingId = R.id.add_to_order_button_text
                    // Each lookup first records its id in missingId; if plusQuantity is absent,
                    // say, control drops out of the nesting to the throw with missingId already
                    // set to R.id.plusQuantity.
                    val buttonText = ViewFinder.findChildViewById<TextView>(view, R.id.add_to_order_button_text)
                    if (buttonText != null) {
                        missingId = R.id.addToOrderContainer
                        // addToOrderContainer is only checked for presence; it is not passed to
                        // the binding.
                        if (ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.addToOrderContainer) != null) {
                            missingId = R.id.add_to_order_loading_spinner
                            val loadingSpinner = ViewFinder.findChildViewById<LottieAnimationView>(
                                view,
                                R.id.add_to_order_loading_spinner
                            )
                            if (loadingSpinner != null) {
                                missingId = R.id.drawerItemQuantity
                                val quantityText = ViewFinder.findChildViewById<TextView>(view, R.id.drawerItemQuantity)
                                if (quantityText != null) {
                                    missingId = R.id.main_action_button
                                    val mainActionButton = ViewFinder.findChildViewById<MaterialButton>(
                                        view,
                                        R.id.main_action_button
                                    )
                                    if (mainActionButton != null) {
                                        missingId = R.id.minus_quantity
                                        val minusQuantity = ViewFinder.findChildViewById<ImageButton>(view, R.id.minus_quantity)
                                        if (minusQuantity != null) {
                                            missingId = R.id.plusQuantity
                                            val plusQuantity = ViewFinder.findChildViewById<ImageButton>(view, R.id.plusQuantity)
                                            if (plusQuantity != null) {
                                                missingId = R.id.total_item_price
                                                val totalItemPrice = ViewFinder.findChildViewById<TextView>(
                                                    view,
                                                    R.id.total_item_price
                                                )
                                                if (totalItemPrice != null) {
                                                    // The inflated root must be a FrameLayout, or this
                                                    // cast throws.
                                                    val root = view as FrameLayout
                                                    // Built only once every lookup has succeeded; inside
                                                    // also, the main button gets action 0, which
                                                    // dismisses the sheet through the presenter.
                                                    QuantityBarBinding(
                                                        root,
                                                        buttonText,
                                                        loadingSpinner,
                                                        quantityText,
                                                        mainActionButton,
                                                        minusQuantity,
                                                        plusQuantity,
                                                        totalItemPrice
                                                    ).also { stickyBinding ->
                                                        mainActionButton.setOnClickListener(ActionClickListener(this@run, 0))
                                                        // Every observer here is tied to the drawer's
                                                        // lifecycle and skips null values through ?.apply;
                                                        // if menuView is null, option changes are not
                                                        // observed at all.
                                                        menuView?.optionsByCategory?.observe(this) { selectedOptions ->
                                                            selectedOptions?.apply { AddToOrderDrawer.OptionsChangedListener(this@run).invoke(selectedOptions) }
                                                        }
                                                        // Quantity values go, with the bar binding, to
                                                        // QuantityChangeListener; both quantity buttons
                                                        // below write to this same LiveData.
                                                        getPresenter()?.quantity?.observe(this) { quantity ->
                                                            quantity?.apply { AddToOrderDrawer.QuantityChangeListener(stickyBinding, this@run).invoke(quantity) }
                                                        }
                                                        getPresenter()?.totalPrice?.observe(this) { totalPrice ->
                                                            totalPrice?.apply {
                                                                // Total item price
                                                                AddToOrderDrawer.PriceBinder(stickyBinding).invoke(totalPrice)
                                                            }
                                                        }

                                                        // isRemoveEnabled arrives under the name
                                                        // shouldHideButton and is passed unchanged to
                                                        // AddButtonVisibilityListener.
                                                        getPresenter()?.isRemoveEnabled?.observe(this) { shouldHideButton ->
                                                            shouldHideButton?.apply {
                                                                AddToOrderDrawer.AddButtonVisibilityListener(stickyBinding, this@run).invoke(shouldHideButton)
                                                            }
                                                        }
                                                        // The loading flag, the additional data and the
                                                        // maximum quantity go to drawer-only listeners,
                                                        // without the bar binding.
                                                        getPresenter()?.loading?.observe(this) { loading -> loading?.apply { AddToOrderDrawer.ProductDataBinder(this@run).invoke(loading) } }
                                                        getPresenter()?.additionalData?.observe(this) { value ->
                                                            value?.apply { AddToOrderDrawer.ResultResetListener(this@run).invoke(value) }
                                                        }
                                                        getPresenter()?.maxQuantity?.observe(this) { maxItems -> maxItems?.apply { AddToOrderDrawer.StatusResetListener(this@run).invoke(maxItems) } }

                                                        // isAddToOrderEnabled goes to LoadingStateListener
                                                        // along with the binding.
                                                        getPresenter()?.isAddToOrderEnabled?.observe(this) { isAddToOrderEnabled ->
                                                            isAddToOrderEnabled?.apply {
                                                                AddToOrderDrawer.LoadingStateListener(stickyBinding, this@run).invoke(isAddToOrderEnabled)
                                                            }
                                                        }

                                                        // Decrement floors at 1: from 3 a click writes 2,
                                                        // and at 1 the comparison skips the write. An unset
                                                        // quantity counts as 1, and since 1 differs from the
                                                        // null value, the write still happens and sets it to
                                                        // 1.
                                                        minusQuantity.setOnClickListener {
                                                            if (it.isEnabled) {
                                                                var nextQuantity = getPresenter()?.quantity?.value ?: 1
                                                                nextQuantity = if (nextQuantity > 1) nextQuantity - 1 else 1
                                                                if (nextQuantity != getPresenter()?.quantity?.value) {
                                                                    getPresenter()?.quantity?.value = nextQuantity
                                                                }
                                                            }
                                                        }

                                                        // Increment goes through ActionClickListener, which
                                                        // caps at 99 just as this minus handler floors at 1.
                                                        plusQuantity.setOnClickListener(ActionClickListener(this@run, 1))

                                                        // Lifts the bar 24dp above the container's elevation
                                                        // so it draws over the sheet content; with density 3
                                                        // that is the container elevation plus 72px, or just
                                                        // 72px if no container was found.
                                                        val stickyBarInitialTransZ = container?.elevation ?: 0f
                                                        ViewCompat.setElevation(
                                                            root,
                                                            stickyBarInitialTransZ +
                                                                    (24 * resources.displayMetrics.density)
                                                        )

                                                        // Full width and its own height, pinned to the
                                                        // bottom edge of the container.
                                                        val params = FrameLayout.LayoutParams(
                                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                                            FrameLayout.LayoutParams.WRAP_CONTENT,
                                                            Gravity.BOTTOM
                                                        )
                                                        container?.addView(root, params)
                                                    }
                                                    // Leaves onShow after a successful setup, so the
                                                    // throw below runs only when a lookup failed.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the recorded id into its resource name for the
                    // message.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            else -> (bottomSheet as OptionSelectionFragment).run {
                // Same container lookup and bottom placement as mode 0, but the bar is the
                // fragment's existing floatingButtonBinding root, so nothing is inflated or looked
                // up here.
                val container: FrameLayout? = this.dialog?.findViewById(R.id.container)
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                // Same 24dp lift above the container elevation as the drawer's bar.
                val stickyBarInitialTransZ = container?.elevation ?: 0f
                ViewCompat.setElevation(
                    floatingButtonBinding.root,
                    stickyBarInitialTransZ +
                            (24 * resources.displayMetrics.density)
                )
                container?.addView(floatingButtonBinding.root, params)
            }
        }
    }
}
