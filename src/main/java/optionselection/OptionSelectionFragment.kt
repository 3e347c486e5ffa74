/*
 * Shows one option category in a bottom sheet. onCreateView inflates the scrolling content and a
 * separate floating action card and binds their children. onCreateDialog subscribes to the
 * presenter's selection-error and price LiveData to show, pad, label and animate that card. The
 * presenter drives the screen back through setCategory, getInputWidget and
 * goBackToOptionCategories. LiveData only delivers once the fragment is started, which comes after
 * onCreateView has set both bindings that the observers read.
 */
package optionselection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import addtoorder.BottomSheetShowListener

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.ui.binding.MotionCardBinding
import app.ui.binding.OptionSelectionBinding

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.menu.MenuView

import org.openapitools.client.model.APIOptionCategory
import org.openapitools.client.model.APIOptionCategory.TypeEnum

import app.ui.presenter.FragmentPresenterDelegate

import app.model.CurrencyUtils
import app.model.configureRecycler

/** 
 * Manages the dialog. 
 */
class OptionSelectionFragment : BottomSheetDialogFragment() , OptionSelectionHost {
    /**
     * Every use of the presenter goes through ?., so each call is silently skipped whenever the
     * delegate yields no presenter.
     */
    private val presenterHolder = FragmentPresenterDelegate(this , PresenterFactory)

    /**
     * Set only in onCreateView and read with !!, so setCategory and the observers must not run
     * before the view exists.
     */
    private var contentBinding : OptionSelectionBinding? = null
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var floatingButtonBinding : MotionCardBinding

    /**
     * Handed to the delegate as its factory, and each invoke builds a fresh presenter with no
     * attached view or menu state.
     */
    private object PresenterFactory : Function0<OptionSelectionPresenterImpl> {
        override fun invoke() : OptionSelectionPresenterImpl {
            return OptionSelectionPresenterImpl()
        }
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(this, 1))

        // A null label hides the card and drops the reserved bottom padding. Any text shows the
        // card with that text as its title.
        presenterHolder.presenter?.selectionError ?.observe(this) {error ->
            if (error == null) {
                floatingButtonBinding.root.visibility = View.GONE

                contentBinding!!.root.setPadding(0 ,
                                                 0 ,
                                                 0 ,
                                                 0)
            } else {
                (floatingButtonBinding.action as MaterialButton).setOnClickListener {
                  // Tapping the card asks the presenter to leave, which ends in a delayed dismiss
                  // through goBackToOptionCategories.
                  presenterHolder.presenter?.notifySelectionChanged()
                }

                floatingButtonBinding.title.text = error

                floatingButtonBinding.root.visibility = View.VISIBLE


                // Converts 100dp to pixels for the current screen, for example 200px at density
                // 2.0 or 300px at density 3.0. This keeps the last rows scrollable above the card.
                val paddingPx =
                        (100 * resources.displayMetrics.density).toInt() // 100dp here

                contentBinding!!.root.setPadding(0 ,
                                                 0 ,
                                                 0 ,
                                                 paddingPx)
            }
        }

        // Totals strictly between -0.01 and 0.01 count as no change. For example, 0.004 snaps the
        // animation back to its start. A total of 2.5 shows "+ " with 2.5 formatted, while -1.5
        // formats 1.5 after "- ", so the sign is written exactly once.
        presenterHolder.presenter?.priceLiveData ?.observe(this) {priceDifference ->
            if ((priceDifference <= -0.01) || (priceDifference >= 0.01)) {
                val priceDifferenceText = if (priceDifference > 0) {
                    "+ " + CurrencyUtils.formatCurrency(priceDifference)
                } else {
                    "- " + CurrencyUtils.formatCurrency(priceDifference * -1)
                }

                // The subtitle is filled before the transition runs, so the animated end state
                // already carries the new difference.
                floatingButtonBinding.subtitle.text = priceDifferenceText

                (floatingButtonBinding.animated as MotionLayout).transitionToEnd()
            } else {
                (floatingButtonBinding.animated as MotionLayout).progress = 0f
            }
        }


        return dialog
    }

    /** Returns the MenuActivity's shared state so that the presenter can use it. */
    override fun getInputWidget() : MenuView {
        // The cast requires the host activity to be a MenuActivity; any other host throws
        // ClassCastException.
        return (activity as MenuActivity).presenter
    }

    override fun onDismiss(dialog : DialogInterface) {
        super.onDismiss(dialog)

        // Runs after the base dismissal so the presenter can clear the menu's current option
        // category.
        presenterHolder.presenter?.dismissDialog()
    }

    override fun goBackToOptionCategories(loading : Boolean) {
        // Launching in lifecycleScope cancels the pending dismiss if the fragment is destroyed
        // before the delay ends.
        lifecycleScope.launch {
            // Waits 250 ms when loading is true and 50 ms otherwise. The presenter passes true for
            // every category that is not a checkbox one, so a single choice stays visible briefly
            // before closing.
            delay(if (loading) {
                250
            } else { 
                50
            })
            dismiss()
        }
    }

    override fun setCategory(category : APIOptionCategory) {
        // The title is written through contentBinding, so this must run only after onCreateView.
        contentBinding!!.title.text = "Choose " + category.name

        // RADIO and SELECT both mean one required choice. For CHECKBOX, a maxSelected of 3 gives
        // "Choose up to 3", and a null maximum gives the unbounded text.
        val instructions = when(category.type) {
            TypeEnum.RADIO ,
            TypeEnum.SELECT -> "Choose 1 | Required"

            TypeEnum.CHECKBOX -> category.maxSelected?.let { "Choose up to $it" } ?:
                    "Choose as many as you like"

            TypeEnum.UNSELECTABLE ,
            null -> {
                // An UNSELECTABLE or missing type is logged, and the instructions text is set to
                // null.
                Log.wtf("sg.e" ,
                        "Invalid type ${category.type} for option selection " +
                                "... for option category id: ${category.id}")
                null
            }
        }

        contentBinding!!.instructions.text = instructions

        // A new adapter is bound to this category and presenter on each call, replacing any
        // previous one.
        presenterHolder.presenter ?.let { presenter ->
            contentBinding!!.recycler.adapter = OptionAdapter(category , presenter)
        }
    }

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(inflater : LayoutInflater ,
                              container : ViewGroup? ,
                              savedInstanceState : Bundle?) : View {
        // Inflated without attaching to the container, because the returned root is added by the
        // fragment machinery.
        val view = inflater.inflate(R.layout.fragment_item_option_selection ,
                                    container ,
                                    false)
        // Each required child is looked up, and a missing one throws an NPE naming its resource.
        // The two container lookups only check presence, and their results are discarded.
        val instructions = ViewBindings.findChildViewById<TextView>(view , R.id.options_choice_instructions)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.options_choice_instructions))
        ViewBindings.findChildViewById<ConstraintLayout>(view , R.id.options_choice_instructions_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.options_choice_instructions_container))
        val title = ViewBindings.findChildViewById<TextView>(view , R.id.options_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.options_title))
        ViewBindings.findChildViewById<ConstraintLayout>(view , R.id.options_title_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.options_title_container))
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view , R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        contentBinding = OptionSelectionBinding(view as NestedScrollView , instructions , title , recycler)

        val floatingView = run {
            // Inflated with no parent, so layout params from the card's root tag are not applied
            // here.
            val button = layoutInflater.inflate(R.layout.fragment_item_option_selection_button ,
                                                null ,
                                                false)

            val mainAction = ViewBindings.findChildViewById<MaterialButton>(button , R.id.main_action_button)
                    ?: throw NullPointerException("Missing required view with ID: " + button.resources.getResourceName(R.id.main_action_button))
            val motionScene = ViewBindings.findChildViewById<MotionLayout>(button , R.id.option_price_motionscene)
                    ?: throw NullPointerException("Missing required view with ID: " + button.resources.getResourceName(R.id.option_price_motionscene))
            val buttonText = ViewBindings.findChildViewById<TextView>(button , R.id.submit_options_button_text)
                    ?: throw NullPointerException("Missing required view with ID: " + button.resources.getResourceName(R.id.submit_options_button_text))
            val loadingSpinner = ViewBindings.findChildViewById<LottieAnimationView>(button , R.id.submit_options_loading_spinner)
                    ?: throw NullPointerException("Missing required view with ID: " + button.resources.getResourceName(R.id.submit_options_loading_spinner))
            val priceDiff = ViewBindings.findChildViewById<TextView>(button , R.id.submit_options_price_difference)
                    ?: throw NullPointerException("Missing required view with ID: " + button.resources.getResourceName(R.id.submit_options_price_difference))
            MotionCardBinding(button as ConstraintLayout ,
                              mainAction ,
                              motionScene ,
                              buttonText ,
                              loadingSpinner ,
                              priceDiff)
        }

        // This is the assignment the observers in onCreateDialog depend on.
        floatingButtonBinding = floatingView

        (contentBinding!!.root.findViewById<View>(R.id.recycler_view) as RecyclerView)
                .configureRecycler(true)

        // The root is the NestedScrollView, which also receives the bottom padding toggled by the
        // selection-error observer.
        return contentBinding!!.root
    }
}
