/*
 * Binds a product information panel rooted in a ConstraintLayout: a header with a chevron, body
 * text, a chip group, an expandable area, a skeleton FrameLayout, a skeletonReplaced view, a
 * divider, and header, left and right text views for nutrition_100 and for nutrition_serving. bind
 * checks fifteen children in a fixed order and builds the binding once all exist. If one is
 * absent, it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;
import com.jalnono.R;
import com.jalnono.R.ViewIds;

import util.ViewFinder;

public final class ProductInfoBinding implements ui.RootViewBinding {
    public final ConstraintLayout root;

    public final TextView body;
    public final ImageView chevron;
    public final ChipGroup chipGroup;
    public final ConstraintLayout expandableArea;
    public final TextView header;
    public final FrameLayout skeleton;
    public final View skeletonReplaced;
    public final View divider;
    public final TextView nutrition100Header;
    public final TextView nutrition100Left;
    public final TextView nutrition100Right;
    public final TextView nutritionServingHeader;
    public final TextView nutritionServingLeft;
    public final TextView nutritionServingRight;

    /**
     * Parameter order matches the final call in bind. Eight of the parameters are TextViews, so
     * swapping two would compile and mislabel views silently.
     */
    public ProductInfoBinding(ConstraintLayout root, TextView body, ImageView chevron, ChipGroup chipGroup, ConstraintLayout expandableArea, TextView header, FrameLayout skeleton, View skeletonReplaced, View divider, TextView nutrition100Header, TextView nutrition100Left, TextView nutrition100Right, TextView nutritionServingHeader, TextView nutritionServingLeft, TextView nutritionServingRight) {
        this.root = root;
        this.body = body;
        this.chevron = chevron;
        this.chipGroup = chipGroup;
        this.expandableArea = expandableArea;
        this.header = header;
        this.skeleton = skeleton;
        this.skeletonReplaced = skeletonReplaced;
        this.divider = divider;
        this.nutrition100Header = nutrition100Header;
        this.nutrition100Left = nutrition100Left;
        this.nutrition100Right = nutrition100Right;
        this.nutritionServingHeader = nutritionServingHeader;
        this.nutritionServingLeft = nutritionServingLeft;
        this.nutritionServingRight = nutritionServingRight;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds an already-inflated view rather than inflating one, so rootView must be the
     * ConstraintLayout top of that layout.
     */
    public static ProductInfoBinding bind(View rootView) {
        int viewId;

        // Only the first missing id is reported. With both the chevron and divider absent, the
        // chevron lookup breaks first, so only additional_product_info_chevron is named.
        missingId: {
        viewId = ViewIds.additional_product_info_body_text;
        TextView body = (TextView) ViewFinder.find(rootView, ViewIds.additional_product_info_body_text);
        if (body == null) break missingId;

        viewId = ViewIds.additional_product_info_chevron;
        ImageView chevron = (ImageView) ViewFinder.find(rootView, ViewIds.additional_product_info_chevron);
        if (chevron == null) break missingId;

        viewId = ViewIds.additional_product_info_chipgroup;
        ChipGroup chipGroup = (ChipGroup) ViewFinder.find(rootView, ViewIds.additional_product_info_chipgroup);
        if (chipGroup == null) break missingId;

        viewId = ViewIds.additional_product_info_expandable_area;
        ConstraintLayout expandableArea = (ConstraintLayout) ViewFinder.find(rootView, ViewIds.additional_product_info_expandable_area);
        if (expandableArea == null) break missingId;

        viewId = ViewIds.additional_product_info_header;
        TextView header = (TextView) ViewFinder.find(rootView, ViewIds.additional_product_info_header);
        if (header == null) break missingId;

        viewId = ViewIds.additional_product_info_skeleton;
        FrameLayout skeleton = (FrameLayout) ViewFinder.find(rootView, ViewIds.additional_product_info_skeleton);
        if (skeleton == null) break missingId;

        viewId = ViewIds.additional_product_info_skeleton_replaced;
        // There is no cast here, so any view type is accepted under this id and only absence
        // fails; the divider lookup works the same way.
        View skeletonReplaced = ViewFinder.find(rootView, ViewIds.additional_product_info_skeleton_replaced);
        if (skeletonReplaced == null) break missingId;

        viewId = ViewIds.additional_product_info_table_bottom_barrier;
        // The Barrier is required. A missing one stops bind here with
        // additional_product_info_table_bottom_barrier named, and a view of another type fails the
        // cast.
        Barrier additionalProductInfoTableBottomBarrier = (Barrier) ViewFinder.find(rootView, ViewIds.additional_product_info_table_bottom_barrier);
        if (additionalProductInfoTableBottomBarrier == null) break missingId;

        viewId = ViewIds.divider;
        View divider = ViewFinder.find(rootView, ViewIds.divider);
        if (divider == null) break missingId;

        viewId = ViewIds.nutrition_100_header;
        // The six nutrition text views form two sets of header, left and right, and each of the
        // six must be present.
        TextView nutrition100Header = (TextView) ViewFinder.find(rootView, ViewIds.nutrition_100_header);
        if (nutrition100Header == null) break missingId;

        viewId = ViewIds.nutrition_100_left;
        TextView nutrition100Left = (TextView) ViewFinder.find(rootView, ViewIds.nutrition_100_left);
        if (nutrition100Left == null) break missingId;

        viewId = ViewIds.nutrition_100_right;
        TextView nutrition100Right = (TextView) ViewFinder.find(rootView, ViewIds.nutrition_100_right);
        if (nutrition100Right == null) break missingId;

        viewId = ViewIds.nutrition_serving_header;
        TextView nutritionServingHeader = (TextView) ViewFinder.find(rootView, ViewIds.nutrition_serving_header);
        if (nutritionServingHeader == null) break missingId;

        viewId = ViewIds.nutrition_serving_left;
        TextView nutritionServingLeft = (TextView) ViewFinder.find(rootView, ViewIds.nutrition_serving_left);
        if (nutritionServingLeft == null) break missingId;

        viewId = ViewIds.nutrition_serving_right;
        TextView nutritionServingRight = (TextView) ViewFinder.find(rootView, ViewIds.nutrition_serving_right);
        if (nutritionServingRight == null) break missingId;

        // The ConstraintLayout cast on rootView happens only here, after all fifteen lookups
        // succeed, so a wrong root type surfaces as ClassCastException at the very end.
        return new ProductInfoBinding((ConstraintLayout) rootView, body, chevron, chipGroup, expandableArea, header, skeleton, skeletonReplaced, divider, nutrition100Header, nutrition100Left, nutrition100Right, nutritionServingHeader, nutritionServingLeft, nutritionServingRight);
        }
        // The message uses the last recorded id in package-qualified form, for example one ending
        // in id/nutrition_serving_left.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
