/*
 * Shows one menu item in a bottom sheet dialog. The top holds its name, description, price and
 * image, a RecyclerView holds its option categories, and expandable product information sections
 * hold chips and bulleted text, above a quantity bar with an action button. The fragment acts as
 * the OptionsView, calling into a presenter held by FragmentPresenterDelegate and reading the host
 * MenuActivity's presenter as its MenuView. State travels through the presenter's observable
 * holders (option selections, quantity, total price, loading, additional data, maxQuantity,
 * isRemoveEnabled), and the nested function classes react to their changes by writing to views or
 * to other holders. The companion holds the lookup tables and the builders for chips, nutrient
 * rows and bulleted text, and every view-touching callback needs onCreateView to have run first.
 */
package addtoorder

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalnono.R
import com.jalnono.activities.menu.MenuActivity
import animation.AnimationUpdateListener
import app.deferred.DeferredAction
import android.text.style.BulletSpan
import app.listeners.ClickHandler
import app.menu.MenuView
import app.model.CurrencyUtils
import app.model.MenuItemUtils
import app.ui.binding.AddToOrderDrawerBinding
import app.ui.binding.ProductInfoBinding
import app.ui.binding.QuantityBarBinding
import app.ui.deferred.DispatchRunnable
import app.ui.listeners.ClickActionListener
import app.ui.presenter.FragmentPresenterDelegate
import app.util.CommonUtils
import optionselection.OptionSelectionFragment
import org.openapitools.client.model.APIAdditionalProductData
import org.openapitools.client.model.APIAllergenInfo
import org.openapitools.client.model.APIMenuItem
import org.openapitools.client.model.APIProductNutritionData
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class AddToOrderDrawer : BottomSheetDialogFragment(), OptionsView {
    /**
     * Backing reference for the inflated layout, assigned in onCreateView.
     */
    private var _binding: AddToOrderDrawerBinding? = null
    /**
     * The non-null getter throws a NullPointerException if read before onCreateView has assigned
     * the binding, so no listener that writes to views may fire earlier.
     */
    val binding: AddToOrderDrawerBinding
        get() = _binding!!

    /**
     * The lambda supplies a MenuItemPresenter for the delegate to hold, with this fragment passed
     * as the view it talks to.
     */
    val presenterHolder = FragmentPresenterDelegate<OptionsViewModel, OptionsView>(this) { MenuItemPresenter() }

    /**
     * May return null, which is why every caller in this class reaches the presenter through safe
     * calls.
     */
    fun getPresenter(): OptionsViewModel? {
        return presenterHolder.presenter
    }

    /**
     * Casts the host activity on every read, so this throws a ClassCastException unless the sheet
     * is hosted by MenuActivity; that activity's presenter serves as the MenuView.
     */
    override val menuView: MenuView?
        get() = (activity as MenuActivity).presenter

    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the show
     * listener is attached before the dialog is returned so it is in place for the first show.
     */
    override fun onCreateDialog(b: Bundle?): Dialog {
        val dialog = super.onCreateDialog(b) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        b: Bundle?
    ): View {
        // Inflated without attaching, since the fragment framework attaches the returned root
        // itself.
        _binding = AddToOrderDrawerBinding.inflate(inflater, parent, false)
        (binding.root.findViewById<View>(R.id.recycler_view) as RecyclerView).apply {
            // A non-fixed size lets the list grow with its content, and disabling nested scrolling
            // leaves scrolling to the enclosing sheet.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // View.post queues DeferredAction on the UI thread, so it runs after this method has
        // returned the root rather than during inflation.
        binding.root.post(DeferredAction(15, this))

        binding.dismissSheetIcon.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * After the framework's own dismiss handling, the presenter is reset; nothing happens when the
     * delegate holds no presenter.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getPresenter()?.reset()
    }

    /**
     * Leaves only the no-image placeholder visible; showMessage flips these same three
     * visibilities the other way.
     */
    override fun hideContent() {
        binding.noProductImagePlaceholder.visibility = View.VISIBLE
        binding.productImage.visibility = View.GONE
        binding.productImagePlaceholder.visibility = View.GONE
    }

    /**
     * Reveals the restricted chip, the headline chip group and a fixed age-restriction strapline
     * in one step.
     */
    override fun showContent() {
        binding.restrictedChip.visibility = View.VISIBLE
        binding.headlineChipgroup.visibility = View.VISIBLE
        binding.restrictedTextStrapline.apply {
            text = "This product is age restricted"
            visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when there is no presenter, so neither the adapter nor the selection observer
     * is set up in that case.
     */
    override fun showMenuItem(item: APIMenuItem) {
        val viewModel = getPresenter()
        if (viewModel != null) {
            // The adapter must be set before observing, because OptionCategoryUpdater casts the
            // RecyclerView's adapter to OptionCategoryAdapter on every emission.
            binding.recyclerView.adapter = OptionCategoryAdapter(item, viewModel)
            val optionCategories = item.optionCategories
            // Every option category starts out with an empty selection
            val selections = if (optionCategories != null) {
                // Keys are category ids, and categories without an id share one fallback key; if
                // two categories share a key, associate keeps a single entry for it.
                LinkedHashMap<String, Set<String>>(
                    optionCategories.associate { category -> (category.id ?: "") to LinkedHashSet<String>() }
                )
            } else {
                LinkedHashMap<String, Set<String>>()
            }
            // The map is handed to the updater, which keeps mutating it as selections arrive;
            // observe ties the updater to this fragment's lifecycle.
            viewModel.optionSelections?.observe(this, OptionCategoryUpdater(selections, item, this))
        }
    }

    /**
     * Only reveals the spacing view between the option categories and the product information.
     */
    override fun onRetry() {
        binding.optionalCategoryAndProductInfoSpacing.visibility = View.VISIBLE
    }

    override fun updateMenuItem(parentItem: APIMenuItem?, item: APIMenuItem) {
        // The parent name is prefixed only when the item is a different product, e.g. parent
        // Burger with item Large gives Burger - Large; with no parent or the same id just the item
        // name shows.
        binding.productName.text = if (parentItem != null && item.id != parentItem.id) {
            "${parentItem.name} - ${item.name}"
        } else {
            item.name
        }
        // The description falls back from the item to its parent; when neither has text both the
        // description and its expand control are hidden.
        if (!item.description.isNullOrEmpty()) {
            MenuItemUtils.bindProductDescription(binding, item)
        } else if (parentItem != null) {
            if (!parentItem.description.isNullOrEmpty()) {
                MenuItemUtils.bindProductDescription(binding, parentItem)
            } else {
                binding.productDescription.visibility = View.GONE
                binding.moreDescriptionExpand.visibility = View.GONE
            }
        } else {
            binding.productDescription.visibility = View.GONE
            binding.moreDescriptionExpand.visibility = View.GONE
        }
        // A missing price leaves the price view blank instead of showing a formatted amount.
        binding.productPrice.text = item.price?.let { CurrencyUtils.formatCurrency(it) } ?: ""
    }

    /**
     * Swaps the placeholders so the image view shows, then loads the image at url into it through
     * Glide.
     */
    override fun showMessage(url: String) {
        binding.noProductImagePlaceholder.visibility = View.GONE
        binding.productImage.visibility = View.VISIBLE
        binding.productImagePlaceholder.visibility = View.VISIBLE
        // 5dp in pixels, e.g. 10 px at density 2.0; the CornerRadiusRunnable is posted, so it runs
        // on a later turn of the UI thread queue rather than inside this call.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
        binding.productImage.post(CornerRadiusRunnable(this, radius))
        val productImage = binding.productImage
        Glide.with(productImage)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide carry on and show the error drawable on the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fade in only images that were fetched from the network
                    if (dataSource == DataSource.REMOTE) {
                        // Animates from 0 to 1 over 500 ms, handing each frame to
                        // AlphaAnimationListener.
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(AlphaAnimationListener(this@AddToOrderDrawer))
                            duration = 500
                            start()
                        }
                    } else {
                        // Any other source, such as a memory or disk cache hit, shows at full
                        // opacity straight away.
                        binding.productImage.alpha = 1f
                    }
                    // False so Glide still delivers the drawable to the image view.
                    return false
                }
            })
            .placeholder(R.color.transparent)
            .error(R.color.transparent)
            .into(productImage)
    }

    /**
     * Replaces any existing headline chips with one grey chip showing the given string with the
     * calories icon.
     */
    override fun showToast(url: String) {
        binding.headlineChipgroup.apply {
            removeAllViews()
            addView(createChip(requireContext(), R.color.grey_1, url, R.drawable.ic_calories))
            visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        // Opens OptionSelectionFragment as its own dialog on the parent fragment manager under a
        // fixed tag.
        OptionSelectionFragment().show(parentFragmentManager, "sg.e")
    }

    /**
     * Hides the section's skeleton, shows its chip group and appends one chip per entry; chips
     * already in the group stay. Each entry is trimmed before both display and icon lookup, so the
     * selector sees exactly the text the chip shows, and a null from the selector gives a chip
     * without an icon.
     */
    fun addChips(
        value: List<String>,
        sectionBinding: ProductInfoBinding,
        @ColorRes color: Int,
        selector: (String) -> Int?
    ) {
        sectionBinding.skeletonReplaced.visibility = View.GONE
        sectionBinding.chipGroup.apply {
            visibility = View.VISIBLE
            value.map { item ->
                addView(
                    createChip(
                        requireContext(),
                        color,
                        item.trim(),
                        selector.invoke(item.trim())
                    )
                )
            }
        }
    }

    /**
     * Reveals each named section in the given order and wires up its header and chevron; names
     * missing from the map are skipped. With nutrition true the first revealed section gets an
     * invisible divider and every later one a visible divider; with nutrition false every divider
     * is visible. Example: [contains, storage] with nutrition true gives contains an invisible
     * divider and storage a visible one.
     */
    override fun showSections(value: List<String>, nutrition: Boolean) {
        var setDivider = !nutrition
        val map = mapOf(
            Pair(
                "contains",
                binding.containsSection
            ),
            Pair(
                "mayContain",
                binding.mayContainSection
            ),
            Pair(
                "freeFrom",
                binding.freeFromSection
            ),
            Pair(
                "otherAllergenInfo",
                binding.otherAllergenInformationSection
            ),
            Pair(
                "suitableFor",
                binding.suitableForSection
            ),
            Pair(
                "ingredients",
                binding.ingredientsSection
            ),
            Pair(
                "productMarketing",
                binding.productMarketingSection
            ),
            Pair(
                "features",
                binding.featuresSection
            ),
            Pair(
                "calculatedNutrition",
                binding.calculatedNutritionSection
            ),
            Pair(
                "calorieInformation",
                binding.calorieInformationSection
            ),
            Pair(
                "safetyStatements",
                binding.safetyStatementsSection
            ),
            Pair(
                "storage",
                binding.storageSection
            ),
            Pair(
                "storageType",
                binding.storageTypeSection
            ),
            Pair(
                "recycling",
                binding.recyclingSection
            ),
            Pair(
                "recyclingOtherText",
                binding.otherRecyclingInfoSection
            )
        )
        // Duplicate names just repeat the same setup on the same section.
        value.forEachIndexed { _, it ->
            if (map.containsKey(it)) {
                val binding = map[it]!!
                // Relies on allergenLabels having a key for every key of the map above; adding a
                // section there without a label would throw here.
                val headerText = allergenLabels[it]!!
                binding.root.visibility = View.VISIBLE
                binding.header.text = headerText
                if (setDivider)
                    // INVISIBLE rather than GONE keeps the divider's space, so the first section
                    // lines up with the rest.
                    binding.divider.visibility = View.VISIBLE
                else
                    binding.divider.visibility = View.INVISIBLE
                // Spans 180 degrees, from 90 to 270; each section gets its own animator, shared by
                // its update listener and the chevron click listener.
                val valueAnimator = ValueAnimator.ofFloat(90f, 270f)
                valueAnimator.addUpdateListener(AnimationUpdateListener(1, binding))
                binding.chevron.setOnClickListener(ClickActionListener(valueAnimator, this, binding, 2))
                binding.header.setOnClickListener(ClickHandler(12, binding))
                if (!setDivider)
                    setDivider = true
            }
        }
    }

    /**
     * Forwards every sheet state change into the presenter's maxQuantity holder through
     * CommonUtils.setIfChanged, where ResultResetListener compares it against STATE_EXPANDED;
     * slide offsets are ignored.
     */
    class SheetStateCallback(private val fragment: AddToOrderDrawer) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            fragment.getPresenter()?.maxQuantity?.let { CommonUtils.setIfChanged(it, newState) }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Recomputes the total from the quantity and the MenuView's current options, then updates the
     * quantity label and both step buttons. Plus stays enabled below 99 and minus above 1, holding
     * the quantity within 1 to 99; e.g. 99 disables plus and dims it to alpha 128 of 255, and 1
     * does the same to minus.
     */
    class QuantityChangeListener(
        private val binding: QuantityBarBinding,
        private val fragment: AddToOrderDrawer,
    ) : (Int?) -> Unit {
        override fun invoke(quantity: Int?) {
            val menuView = fragment.menuView
            val item = menuView?.firstItem
            val total = if (menuView != null && item != null) {
                // A null quantity throws here when a MenuView and item exist, and otherwise at the
                // later non-null read.
                MenuItemUtils.calculateTotal(quantity!!, item, menuView.currentOptions)
            } else {
                null
            }
            // calculateTotal may return null, in which case the stored total keeps its previous
            // value.
            if (total != null) {
                fragment.getPresenter()?.totalPrice?.value = total
            }
            binding.quantity.text = quantity.toString()
            val value = quantity!!
            if (value < 99) {
                binding.plus.isEnabled = true
                binding.plus.imageAlpha = 255
            }
            else {
                binding.plus.isEnabled = false
                binding.plus.imageAlpha = 128
            }
            if (value > 1) {
                binding.minus.isEnabled = true
                binding.minus.imageAlpha = 255
            }
            else {
                binding.minus.isEnabled = false
                binding.minus.imageAlpha = 128
            }
        }
    }

    /**
     * Clears loading when product data arrives while maxQuantity already holds STATE_EXPANDED; a
     * null result or any other state changes nothing.
     */
    class ResultResetListener(
        private val fragment: AddToOrderDrawer,
    ) : (APIAdditionalProductData?) -> Unit {
        override fun invoke(result: APIAdditionalProductData?) {
            result?.let {
                val presenter = fragment.getPresenter()
                if (presenter != null && presenter.maxQuantity?.value == BottomSheetBehavior.STATE_EXPANDED)
                    fragment.getPresenter()?.loading?.let { CommonUtils.setIfChanged(it, false) }
            }
        }
    }

    /**
     * Recomputes the total from the stored quantity, or 1 when none is stored, and the new
     * selections; a null selection map throws, but only when an item exists.
     */
    class OptionsChangedListener(
        private val fragment: AddToOrderDrawer,
    ) : (Map<String, Set<String>>?) -> Unit {
        override fun invoke(selectedOptions: Map<String, Set<String>>?) {
            val item = fragment.menuView?.firstItem
            if (item != null) {
                val amt = fragment.getPresenter()?.quantity?.value ?: 1
                val total = MenuItemUtils.calculateTotal(amt, item, selectedOptions!!)
                total?.let {
                    fragment.getPresenter()?.totalPrice?.value = it
                }
            }
            val presenter = fragment.getPresenter()
            // Only while isRemoveEnabled holds false is it overwritten with the presenter's
            // isEditable value; a true or null value is left alone.
            if (presenter != null && presenter.isRemoveEnabled?.value == false)
                fragment.getPresenter()?.isRemoveEnabled?.value = fragment.getPresenter()?.isEditable
        }
    }

    /**
     * Mirror of ResultResetListener: clears loading when the state becomes expanded and product
     * data is already stored, so loading clears once both exist, whichever comes second.
     */
    class StatusResetListener(
        private val fragment: AddToOrderDrawer,
    ) : (Int?) -> Unit {
        override fun invoke(status: Int?) {
            status?.let {
                if (it == BottomSheetBehavior.STATE_EXPANDED)
                    fragment.getPresenter()?.additionalData?.value?.let {
                        fragment.getPresenter()?.loading?.let { loading -> CommonUtils.setIfChanged(loading, false) }
                    }
            }
        }
    }

    /**
     * Writes the formatted total into the quantity bar; a null price throws.
     */
    class PriceBinder(
        private val binding: QuantityBarBinding
    ) : (Double?) -> Unit {
        override fun invoke(price: Double?) {
            binding.totalItemPrice.text = CurrencyUtils.formatCurrency(price!!)
        }

    }

    /**
     * Shows or hides the quantity bar and reserves bottom padding of 135dp for it on the sheet's
     * root, e.g. 405 px at density 3.0. Coming from GONE, the bar starts shifted down by that
     * amount while a 500 ms animator from 0 to that amount drives PaddingAnimationListener. When
     * the bar is already shown, the padding is set directly, and hiding resets it to 0.
     */
    class AddButtonVisibilityListener(
        private val binding: QuantityBarBinding,
        private val fragment: AddToOrderDrawer,
    ) : (Boolean?) -> Unit {
        override fun invoke(showAddToOrderButton: Boolean?) {
            // A null value throws.
            val shouldShow = showAddToOrderButton!!
            val buttonContainer = binding
            if (shouldShow) {
                val maxPadding = fragment.resources.displayMetrics.density * 135f
                if (buttonContainer.root.visibility == View.GONE) {
                    buttonContainer.root.translationY = maxPadding
                    ValueAnimator.ofFloat(0f, maxPadding).apply {
                        duration = 500L
                        addUpdateListener(PaddingAnimationListener(fragment, buttonContainer, maxPadding))
                        start()
                    }
                } else {
                    val root = fragment.binding.root
                    root.setPadding(
                        root.paddingLeft,
                        root.paddingTop,
                        root.paddingRight,
                        maxPadding.toInt()
                    )
                }
                // The animator's frames come on later frame callbacks, so the bar is already
                // visible by the time the first one runs.
                buttonContainer.root.visibility = View.VISIBLE
            } else {
                buttonContainer.root.visibility = View.GONE
                val root = fragment.binding.root
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    0
                )
            }
        }
    }

    /**
     * While loading, disables the action button, shows a playing spinner in place of the price and
     * label, and disables both quantity buttons. The button keeps its red tint at 16 percent
     * alpha, 255 times 0.16 being 40.8 and truncating to 40. When loading ends, it restores the
     * full tint, the texts and the button, then stops the spinner; a null value throws.
     */
    class LoadingStateListener(
        private val binding: QuantityBarBinding,
        private val fragment: AddToOrderDrawer,
    ) : (Boolean?) -> Unit {
        override fun invoke(inProgress: Boolean?) {
            val shouldShow = inProgress!!
            if (shouldShow) {
                val alphaPercentage = (255 * 0.16f).toInt()
                binding.action.apply {
                    isEnabled = false
                    backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.jalnonoRed,
                            null
                        )
                    ).withAlpha(alphaPercentage)
                }
                binding.totalItemPrice.visibility = View.GONE
                binding.buttonText.visibility = View.GONE
                binding.loadingSpinner.apply {
                    playAnimation()
                    visibility = View.VISIBLE
                }
                binding.plus.isEnabled = false
                binding.plus.imageAlpha = 128
                binding.minus.isEnabled = false
                binding.minus.imageAlpha = 128
            } else {
                binding.action.apply {
                    isEnabled = true
                    backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.jalnonoRed, null))
                }
                binding.totalItemPrice.visibility = View.VISIBLE
                binding.buttonText.visibility = View.VISIBLE
                binding.loadingSpinner.apply {
                    visibility = View.GONE
                    cancelAnimation()
                }
                // Re-emit the current quantity so that the quantity controls are refreshed
                val quantity = fragment.getPresenter()?.quantity
                if (quantity != null) {
                    quantity.value = fragment.getPresenter()?.quantity?.value
                }
            }
        }
    }

    /**
     * Fills every product information section present in the additional data once loading is
     * false, leaving sections absent from the data untouched. It returns early while loading or
     * when no data is stored, and a null loading value throws.
     */
    class ProductDataBinder(private val fragment: AddToOrderDrawer) :
        (Boolean?) -> Unit {
        override fun invoke(loading: Boolean?) {
            if (loading!!) return
            val productData = fragment.getPresenter()?.additionalData?.value
                ?: return
            with(fragment.binding) {
                additionalProductInfoContainer.visibility = View.VISIBLE
                productData.let {
                    // Chip text comes from each allergen's text, which must be non-null, and the
                    // match function is given the full allergen list to look icons up in.
                    it.allergyAdviceInformation?.contains?.let { contains ->
                        fragment.addChips(
                            contains.map { item -> item.text!! },
                            containsSection,
                            R.color.mustard,
                            AllergenMatchFunction1(contains)
                        )
                    }
                    it.allergyAdviceInformation?.mayContain?.let { mayContain ->
                        fragment.addChips(
                            mayContain.map { item -> item.text!! },
                            mayContainSection,
                            R.color.mustard,
                            AllergenMatchFunction2(mayContain)
                        )
                    }
                    it.allergyAdviceInformation?.freeFrom?.let { freeFrom ->
                        fragment.addChips(
                            freeFrom.map { item -> item.text!! },
                            freeFromSection,
                            R.color.kiwi,
                            AllergenMatchFunction3(freeFrom)
                        )
                    }
                    it.allergyAdviceInformation?.otherText?.let { otherText ->
                        addBulletsToText(otherText, otherAllergenInformationSection, true)
                    }
                    // Tags follow a fixed order and are added only for flags that are exactly
                    // true, null counting as false; e.g. vegan and glutenFree true give the chips
                    // Vegan then Gluten free.
                    it.lifestyleSuitability?.apply {
                        val tags = arrayListOf<String>()
                        if (vegan == true) {
                            tags.add("Vegan")
                        }
                        if (vegetarian == true) {
                            tags.add("Vegetarian")
                        }
                        if (halal == true) {
                            tags.add("Halal")
                        }
                        if (kosher == true) {
                            tags.add("Kosher")
                        }
                        if (glutenFree == true) {
                            tags.add("Gluten free")
                        }
                        fragment.addChips(tags, suitableForSection, R.color.kiwi, AllergenIdLookup)
                    }
                    it.ingredients?.let { item ->
                        addBulletsToText(item, ingredientsSection, true)
                    }
                    // Marketing text is the one list here shown without bullet spans.
                    it.productMarketing?.let { item -> addBulletsToText(item, productMarketingSection, false) }
                    it.features?.let { item -> addBulletsToText(item, featuresSection, true) }
                    // Per-100 and per-serving each fill their own header and two columns only when
                    // present; both columns are joined with line breaks, so row i of names lines
                    // up with row i of values.
                    it.nutrition?.let { nutrition ->
                        with(calculatedNutritionSection) {
                            skeletonReplaced.visibility = View.GONE
                            nutrition.per100?.let { per100 ->
                                val (nutrients, values) = per100.toNutrientRows()
                                val desc1 = per100.description
                                nutrition100Header
                                    .apply {
                                        text = desc1
                                        visibility = View.VISIBLE
                                    }
                                nutrition100Left.apply {
                                    text = nutrients.joinToString("\n")
                                    visibility = View.VISIBLE
                                }
                                nutrition100Right.apply {
                                    text = values.joinToString("\n")
                                    visibility = View.VISIBLE
                                }
                            }
                            nutrition.perServing?.let { perServing ->
                                val (nutrients, values) = perServing.toNutrientRows()
                                val desc2 = perServing.description
                                nutritionServingHeader
                                    .apply {
                                        text = desc2
                                        visibility = View.VISIBLE
                                    }
                                nutritionServingLeft.apply {
                                    text = nutrients.joinToString("\n")
                                    visibility = View.VISIBLE
                                }
                                nutritionServingRight.apply {
                                    text = values.joinToString("\n")
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    // Wrapped in a one-element list so the single statement becomes one chip.
                    it.calorieStatement?.let { calorieInformation ->
                        listOf(calorieInformation).let { statements ->
                            fragment.addChips(
                                statements,
                                calorieInformationSection,
                                R.color.grey_1,
                                CaloriesIconProvider
                            )
                        }
                    }
                    // The remaining text sections all use bullets, each filled only when its list
                    // is present.
                    it.safetyWarnings?.let { item ->
                        addBulletsToText(item, safetyStatementsSection, true)
                    }
                    it.storage?.let { item ->
                        addBulletsToText(item, storageSection, true)
                    }
                    it.storageType?.let { item ->
                        addBulletsToText(item, storageTypeSection, true)
                    }
                    it.recycling?.let { item ->
                        addBulletsToText(item, recyclingSection, true)
                    }
                    it.recyclingOtherText?.let { item ->
                        addBulletsToText(item, otherRecyclingInfoSection, true)
                    }
                }
            }
        }
    }

    // Stores the changed option selections and refreshes the matching option categories
    class OptionCategoryUpdater(
        private val selections: LinkedHashMap<String, Set<String>>,
        private val item: APIMenuItem,
        private val fragment: AddToOrderDrawer,
    ) : (Map<String, Set<String>>) -> Unit {
        override fun invoke(newOptionsSelected: Map<String, Set<String>>) {
            // A key counts as changed when it was not stored yet or its set differs by equality;
            // e.g. stored {a=[x]} against new {a=[x], b=[]} gives changed [b], since the sets for
            // a are equal.
            val changed = newOptionsSelected.keys.filter { key ->
                val previous = selections[key]
                previous == null || newOptionsSelected[key] != previous
            }
            for (key in changed) {
                // Stores a fresh mutable copy of each changed set, and keys absent from the new
                // map keep their stored sets.
                selections[key] = newOptionsSelected[key]?.toMutableSet() ?: LinkedHashSet()
            }
            // Turns changed ids into adapter positions by index within item.optionCategories; a
            // category without an id never matches, so it is never refreshed here.
            val updatedIndices = item.optionCategories?.mapIndexedNotNull { index, category ->
                index.takeIf { changed.contains(category.id) }
            } ?: emptyList()
            updatedIndices.joinToString(", ")
            // Throws unless the adapter is the OptionCategoryAdapter that showMenuItem sets before
            // observing.
            val adapter = fragment.binding.recyclerView.adapter as OptionCategoryAdapter
            updatedIndices.forEach {
                // One runnable is posted per position, so adapter updates run after this observer
                // callback has returned.
                fragment.binding.recyclerView.post(DispatchRunnable(it, 2, adapter))
            }
        }

    }

    companion object {

        /**
         * Finds the first allergen whose text equals the chip text, then maps its type name to an
         * icon; the result is null when no allergen matches or its type has no icon.
         */
        object AllergenIconLookup {
            fun findAllergenIcon(allergenText: String, contains: List<APIAllergenInfo>): Int? {
                val matchedAllergen = contains.find { it.text == allergenText }

                return allergenIcons.entries.find { it.key == matchedAllergen?.type?.name }?.value
            }
        }

        @JvmField
        val allergenIcons = mapOf(
            Pair("ALLERGEN", R.drawable.ic_allergen),
            Pair("SOYA", R.drawable.ic_soya),
            Pair("NUTS", R.drawable.ic_nuts),
            Pair("CELERY", R.drawable.ic_celery),
            Pair("MUSTARD", R.drawable.ic_mustard),
            Pair("EGGS", R.drawable.ic_eggs),
            Pair("SESAME", R.drawable.ic_sesame),
            Pair("FISH", R.drawable.ic_fish),
            Pair("CRUSTACEANS", R.drawable.ic_crustaceans),
            Pair("MOLLUSCS", R.drawable.ic_molluscs),
            Pair("SULPHITES", R.drawable.ic_sulphites),
            Pair("LUPIN", R.drawable.ic_lupin),
            Pair("GLUTEN", R.drawable.ic_gluten),
            Pair("WHEAT", R.drawable.ic_wheat),
            Pair("MILK", R.drawable.ic_milk)
        )

        @JvmField
        val lifestyleIcons = mapOf(
            Pair("Vegetarian", R.drawable.ic_vegetarian),
            Pair("Vegan", R.drawable.ic_vegan),
            Pair("Gluten free", R.drawable.ic_gluten)
        )

        @JvmField
        val allergenLabels = mapOf(
            Pair("contains", "Contains"),
            Pair("mayContain", "May Contain"),
            Pair("freeFrom", "Free From"),
            Pair("otherAllergenInfo", "Other Allergen Information"),
            Pair("suitableFor", "Suitable For"),
            Pair("ingredients", "Ingredients"),
            Pair("productMarketing", "Product Marketing"),
            Pair("features", "Features"),
            Pair("calculatedNutrition", "Calculated Nutrition"),
            Pair("calorieInformation", "Calorie Information"),
            Pair("safetyStatements", "Safety Statements"),
            Pair("storage", "Storage"),
            Pair("storageType", "Storage Type"),
            Pair("recycling", "Recycling"),
            Pair("recyclingOtherText", "Other Recycling Information")
        )

        /**
         * Builds a non-closable chip with the given background, dark text, no stroke and a 30dp
         * corner size, and sets the icon only when one is given. Dropping the minimum touch target
         * size keeps chips packed tightly, and the start and end icon padding of 4dp and minus 4dp
         * draws the text in toward the icon.
         */
        fun createChip(
            context: Context,
            @ColorRes backgroundColor: Int,
            displayText: String,
            @DrawableRes icon: Int?
        ): Chip {
            return Chip(context, null).apply {
                // A generated id keeps each chip distinct within its ChipGroup.
                id = ViewCompat.generateViewId()
                text = displayText
                setChipBackgroundColorResource(backgroundColor)
                isCloseIconVisible = false
                chipStrokeWidth = 0f
                setTextAppearance(R.style.GrotesqueBlack14spBold)
                setTextColor(ContextCompat.getColor(context, R.color.dark_text))
                shapeAppearanceModel = ShapeAppearanceModel()
                    .withCornerSize(resources.displayMetrics.density * 30)
                includeFontPadding = true
                iconStartPadding = resources.displayMetrics.density * 4
                iconEndPadding = resources.displayMetrics.density * -4
                icon?.let {
                    setChipIconResource(it)
                }
                setEnsureMinTouchTargetSize(false)
            }
        }

        /**
         * Returns two parallel lists of names and values in a fixed order, skipping any nutrient
         * whose value is null so both lists stay the same length; sub-rows begin with a space.
         * Example: only fat 3.2 and saturates 1.1 give names Fat (g) and of which saturates (g)
         * with values 3.2 and 1.1.
         */
        fun APIProductNutritionData.toNutrientRows(): Pair<ArrayList<String>, ArrayList<String>> {
            val nutrients: ArrayList<String> = arrayListOf()
            val values: ArrayList<String> = arrayListOf()
            energyKJ?.let {
                nutrients.add("Energy (kJ)")
                values.add(it)
            }
            energyCalories?.let {
                nutrients.add("Energy (kcal)")
                values.add(it)
            }
            fatGrams?.let {
                nutrients.add("Fat (g)")
                values.add(it)
            }
            saturatedFatGrams?.let {
                nutrients.add(" of which saturates (g)")
                values.add(it)
            }
            carbohydrateGrams?.let {
                nutrients.add("Carbohydrate (g)")
                values.add(it)
            }
            carbohydrateSugarsGrams?.let {
                nutrients.add(" of which sugars (g)")
                values.add(it)
            }
            fibreGrams?.let {
                nutrients.add("Fibre (g)")
                values.add(it)
            }
            proteinGrams?.let {
                nutrients.add("Protein (g)")
                values.add(it)
            }
            saltGrams?.let {
                nutrients.add("Salt (g)")
                values.add(it)
            }
            sodiumGrams?.let {
                nutrients.add("Sodium (g)")
                values.add(it)
            }
            return Pair(nutrients, values)
        }

        /**
         * Hides the skeleton and shows the body with the lines joined by line breaks. With
         * bulletSpacing each line gets a BulletSpan with an 8dp gap, the body's current text
         * colour and a 3dp radius; otherwise the text is plain.
         */
        fun addBulletsToText(
            value: List<String>,
            sectionBinding: ProductInfoBinding,
            bulletSpacing: Boolean
        ) {
            sectionBinding.skeletonReplaced.visibility = View.GONE

            (sectionBinding.body).apply {
                visibility = View.VISIBLE
                text = if (bulletSpacing) {
                    val density = resources.displayMetrics.density
                    SpannableString(value.joinToString("\n")).apply {
                        var lastOffset = 0
                        value.forEachIndexed { index, it ->
                            // Each span covers its line plus the following line break
                            val end = it.length + lastOffset + (if (index == value.size - 1) 0 else 1)
                            setSpan(
                                BulletSpan(
                                    (8 * density).toInt(),
                                    currentTextColor,
                                    (3 * density).toInt()
                                ),
                                lastOffset,
                                end,
                                0
                            )
                            // The next span starts right after this line's break.
                            lastOffset = end
                        }

                    }
                } else {
                    value.joinToString("\n")

                }
            }
        }
    }
}
