/*
 * Holds the views of the vendor's category screen in public final fields, so callers reach them
 * without any further lookup. Nothing is searched for here: the constructor only stores the
 * references it is given, in the order of its parameters. getRoot hands back the scroll view at
 * the top. Every field is final, so one instance stays tied to one inflated view tree, and a new
 * tree needs a new instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The menu's category screen: the vendor header above the category list. MenuCategoriesFragment
 * looks each view up itself and hands them over here.
 */
public final class FragmentMenuCategoriesBinding implements ViewBinding {
    public final NestedScrollView root;
    /**
     * This is a nested binding rather than a view, so its own views are reached through it.
     */
    public final PaymentMethodRowBinding categoryInfoLayout;
    public final TextView noReviews;
    public final TextView offerDescription;
    public final RecyclerView recyclerView;
    public final ConstraintLayout reviewArea;
    public final ImageView reviewFace;
    public final TextView reviewScore;
    public final EditText searchBar;
    public final TextView vendorAddress;
    public final TextView vendorCategories;
    public final ShapeableImageView vendorImage;
    public final ConstraintLayout vendorInfoLayout;
    public final TextView vendorName;

    /**
     * Arguments are stored without any check, so a null passed here only shows up when that field
     * is first used.
     */
    public FragmentMenuCategoriesBinding(NestedScrollView root, PaymentMethodRowBinding categoryInfoLayout, TextView noReviews, TextView offerDescription, RecyclerView recyclerView, ConstraintLayout reviewArea, ImageView reviewFace, TextView reviewScore, EditText searchBar, TextView vendorAddress, TextView vendorCategories, ShapeableImageView vendorImage, ConstraintLayout vendorInfoLayout, TextView vendorName) {
        this.root = root;
        this.categoryInfoLayout = categoryInfoLayout;
        this.noReviews = noReviews;
        this.offerDescription = offerDescription;
        this.recyclerView = recyclerView;
        this.reviewArea = reviewArea;
        this.reviewFace = reviewFace;
        this.reviewScore = reviewScore;
        this.searchBar = searchBar;
        this.vendorAddress = vendorAddress;
        this.vendorCategories = vendorCategories;
        this.vendorImage = vendorImage;
        this.vendorInfoLayout = vendorInfoLayout;
        this.vendorName = vendorName;
    }

    /**
     * Returns the same scroll view that was passed in as root, which meets the ViewBinding
     * contract.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
