/*
 * Turns the add_to_order_drawer layout into typed fields in one step: inflate builds the view
 * tree, bind looks up 29 ids under the root, and the private constructor stores them.
 * Product-detail sections are wrapped with ProductInfoBinding.bind, so each becomes a nested
 * binding rather than a plain view. The ids array and the constructor's parameters must stay in
 * the same order: views[k] is cast or wrapped for the k-th parameter after root. A mismatch
 * compiles, but at run time it fails with ClassCastException or binds the wrong view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalnono.R;

import util.ViewFinder;

/**
 * The add-to-order drawer: the product image, title, description, price and chips, the option
 * categories and the allergen and nutrition sections.
 */
public final class AddToOrderDrawerBinding implements ViewBinding {
    /**
     * Cast from the bound root, so the layout's top view must be a NestedScrollView or bind throws
     * ClassCastException.
     */
    public final NestedScrollView root;
    /**
     * Each Section field is a nested ProductInfoBinding over one included section, so its views
     * are reached through it, not directly.
     */
    public final ProductInfoBinding calculatedNutritionSection;
    public final ProductInfoBinding calorieInformationSection;
    public final ProductInfoBinding containsSection;
    public final ImageView dismissSheetIcon;
    public final ProductInfoBinding featuresSection;
    public final ProductInfoBinding freeFromSection;
    public final ChipGroup headlineChipgroup;
    public final LinearLayout additionalProductInfoContainer;
    public final ProductInfoBinding ingredientsSection;
    public final ProductInfoBinding mayContainSection;
    public final TextView moreDescriptionExpand;
    /**
     * Typed as plain View, like productImagePlaceholder and the spacing view, so any view type
     * under this id binds without a cast.
     */
    public final View noProductImagePlaceholder;
    public final View optionalCategoryAndProductInfoSpacing;
    public final ProductInfoBinding otherAllergenInformationSection;
    public final ProductInfoBinding otherRecyclingInfoSection;
    public final TextView productDescription;
    /**
     * A ShapeableImageView, so the layout's view under product_image must be one.
     */
    public final ShapeableImageView productImage;
    public final View productImagePlaceholder;
    public final ProductInfoBinding productMarketingSection;
    public final TextView productName;
    public final TextView productPrice;
    public final RecyclerView recyclerView;
    public final ProductInfoBinding recyclingSection;
    public final Chip restrictedChip;
    public final TextView restrictedTextStrapline;
    public final ProductInfoBinding safetyStatementsSection;
    public final ProductInfoBinding storageSection;
    public final ProductInfoBinding storageTypeSection;
    public final ProductInfoBinding suitableForSection;

    /**
     * Private: instances come only from bind, which has found every looked-up view before calling
     * this.
     */
    private AddToOrderDrawerBinding(NestedScrollView root, ProductInfoBinding calculatedNutritionSection, ProductInfoBinding calorieInformationSection, ProductInfoBinding containsSection, ImageView dismissSheetIcon, ProductInfoBinding featuresSection, ProductInfoBinding freeFromSection, ChipGroup headlineChipgroup, LinearLayout additionalProductInfoContainer, ProductInfoBinding ingredientsSection, ProductInfoBinding mayContainSection, TextView moreDescriptionExpand, View noProductImagePlaceholder, View optionalCategoryAndProductInfoSpacing, ProductInfoBinding otherAllergenInformationSection, ProductInfoBinding otherRecyclingInfoSection, TextView productDescription, ShapeableImageView productImage, View productImagePlaceholder, ProductInfoBinding productMarketingSection, TextView productName, TextView productPrice, RecyclerView recyclerView, ProductInfoBinding recyclingSection, Chip restrictedChip, TextView restrictedTextStrapline, ProductInfoBinding safetyStatementsSection, ProductInfoBinding storageSection, ProductInfoBinding storageTypeSection, ProductInfoBinding suitableForSection) {
        this.root = root;
        this.calculatedNutritionSection = calculatedNutritionSection;
        this.calorieInformationSection = calorieInformationSection;
        this.containsSection = containsSection;
        this.dismissSheetIcon = dismissSheetIcon;
        this.featuresSection = featuresSection;
        this.freeFromSection = freeFromSection;
        this.headlineChipgroup = headlineChipgroup;
        this.additionalProductInfoContainer = additionalProductInfoContainer;
        this.ingredientsSection = ingredientsSection;
        this.mayContainSection = mayContainSection;
        this.moreDescriptionExpand = moreDescriptionExpand;
        this.noProductImagePlaceholder = noProductImagePlaceholder;
        this.optionalCategoryAndProductInfoSpacing = optionalCategoryAndProductInfoSpacing;
        this.otherAllergenInformationSection = otherAllergenInformationSection;
        this.otherRecyclingInfoSection = otherRecyclingInfoSection;
        this.productDescription = productDescription;
        this.productImage = productImage;
        this.productImagePlaceholder = productImagePlaceholder;
        this.productMarketingSection = productMarketingSection;
        this.productName = productName;
        this.productPrice = productPrice;
        this.recyclerView = recyclerView;
        this.recyclingSection = recyclingSection;
        this.restrictedChip = restrictedChip;
        this.restrictedTextStrapline = restrictedTextStrapline;
        this.safetyStatementsSection = safetyStatementsSection;
        this.storageSection = storageSection;
        this.storageTypeSection = storageTypeSection;
        this.suitableForSection = suitableForSection;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static AddToOrderDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the layout's own root comes
        // back; inflating with true would return the parent, which bind cannot use.
        View root = inflater.inflate(R.layout.add_to_order_drawer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each lookup in turn; the first absent id ends the run with a NullPointerException naming it. */
    public static AddToOrderDrawerBinding bind(View rootView) {
        // Order matches the constructor after root: e.g. index 3, dismiss_sheet_icon, becomes the
        // ImageView dismissSheetIcon, and index 21, recycler_view, becomes the RecyclerView.
        int[] ids = {
                R.id.calculated_nutrition_section, R.id.calorie_information_section, R.id.contains_section,
                R.id.dismiss_sheet_icon, R.id.features_section, R.id.free_from_section, R.id.headline_chipgroup,
                R.id.additional_product_info_container, R.id.ingredients_section, R.id.may_contain_section,
                R.id.more_description_expand, R.id.no_product_image_placeholder,
                R.id.optional_category_and_product_info_spacing, R.id.other_allergen_information_section,
                R.id.other_recycling_info_section, R.id.product_description, R.id.product_image,
                R.id.product_image_placeholder, R.id.product_marketing_section, R.id.product_name,
                R.id.product_price, R.id.recycler_view, R.id.recycling_section, R.id.restricted_chip,
                R.id.restricted_text_strapline, R.id.safety_statements_section, R.id.storage_section,
                R.id.storage_type_section, R.id.suitable_for_section
        };
        View[] views = new View[ids.length];
        // The loop runs over ids.length, 29 here, so adding an id also means adding its parameter
        // and its cast at the same index.
        for (int i = 0; i < ids.length; i++) {
            // A null from ViewFinder.find is taken as an absent id.
            views[i] = ViewFinder.find(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the id's full name, of the form package:id/entry, so the
                // message shows which view is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Casts run only after all ids were found, so a wrong view type fails here with
        // ClassCastException rather than NullPointerException. Of the 29 views, 15 are wrapped by
        // ProductInfoBinding.bind instead of cast.
        return new AddToOrderDrawerBinding((NestedScrollView) rootView,
                ProductInfoBinding.bind(views[0]), ProductInfoBinding.bind(views[1]), ProductInfoBinding.bind(views[2]),
                (ImageView) views[3], ProductInfoBinding.bind(views[4]), ProductInfoBinding.bind(views[5]),
                (ChipGroup) views[6], (LinearLayout) views[7], ProductInfoBinding.bind(views[8]),
                ProductInfoBinding.bind(views[9]), (TextView) views[10], views[11], views[12],
                ProductInfoBinding.bind(views[13]), ProductInfoBinding.bind(views[14]), (TextView) views[15],
                (ShapeableImageView) views[16], views[17], ProductInfoBinding.bind(views[18]), (TextView) views[19],
                (TextView) views[20], (RecyclerView) views[21], ProductInfoBinding.bind(views[22]), (Chip) views[23],
                (TextView) views[24], ProductInfoBinding.bind(views[25]), ProductInfoBinding.bind(views[26]),
                ProductInfoBinding.bind(views[27]), ProductInfoBinding.bind(views[28]));
    }
}
