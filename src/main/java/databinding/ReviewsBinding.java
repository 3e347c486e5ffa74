/*
 * Binds the reviews layout's views from a root that is already inflated. bind looks up each
 * required view in turn inside one labelled block. The first lookup that returns null breaks out
 * of the block, and viewId, set before each lookup, then names the missing view in the
 * NullPointerException. The block returns a binding only when every lookup succeeds.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IllustrationBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalnono.R;

import util.ViewFinder;

// Binding for layout fragment_reviews: the vendor's header and score, the filter tabs, the review list with its
// skeleton, and the empty state.
public final class ReviewsBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat root;
    public final IllustrationBinding emptyListView;
    public final TextView reviewsCount;
    public final RecyclerView recyclerView;
    /**
     * A second list, separate from recyclerView, that the layout uses as the loading skeleton.
     */
    public final RecyclerView recyclerViewSkeleton;
    public final ImageView reviewFace;
    public final TextView reviewScore;
    /**
     * The three filter tabs: most recent, negative and positive.
     */
    public final RadioButton mostRecentButton;
    public final RadioButton negativeButton;
    public final RadioButton positiveButton;
    public final ShapeableImageView vendorImage;
    public final TextView vendorName;

    public ReviewsBinding(LinearLayoutCompat root, IllustrationBinding emptyListView, TextView reviewsCount, RecyclerView recyclerView, RecyclerView recyclerViewSkeleton, ImageView reviewFace, TextView reviewScore, RadioButton mostRecentButton, RadioButton negativeButton, RadioButton positiveButton, ShapeableImageView vendorImage, TextView vendorName) {
        this.root = root;
        this.emptyListView = emptyListView;
        this.reviewsCount = reviewsCount;
        this.recyclerView = recyclerView;
        this.recyclerViewSkeleton = recyclerViewSkeleton;
        this.reviewFace = reviewFace;
        this.reviewScore = reviewScore;
        this.mostRecentButton = mostRecentButton;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.vendorImage = vendorImage;
        this.vendorName = vendorName;
    }

    @Override
    public final LinearLayoutCompat getRoot() {
        return this.root;
    }

    public static ReviewsBinding bind(View rootView) {
        // The id of the lookup in progress; it is assigned before each find so that, after a
        // break, it names exactly the view that failed.
        int viewId;

        // Breaking out of this label skips the return and falls through to the error. The order of
        // the lookups therefore decides which missing view is reported: with both empty_list_view
        // and vendor_name absent, the message names empty_list_view.
        missingId: {
        viewId = R.id.empty_list_view;
        View emptyList = ViewFinder.find(rootView, R.id.empty_list_view);
        if (emptyList == null) break missingId;
        // The empty state is an include, so it is wrapped in its own IllustrationBinding rather
        // than kept as a plain View.
        IllustrationBinding emptyListView = IllustrationBinding.bind(emptyList);

        viewId = R.id.number_of_reviews_text;
        // Each cast assumes the view under that id has the declared type; a view of another type
        // throws ClassCastException, not the missing-view error.
        TextView reviewsCount = (TextView) ViewFinder.find(rootView, R.id.number_of_reviews_text);
        if (reviewsCount == null) break missingId;

        viewId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, R.id.recycler_view);
        if (recyclerView == null) break missingId;

        viewId = R.id.recycler_view_skeleton;
        RecyclerView recyclerViewSkeleton = (RecyclerView) ViewFinder.find(rootView, R.id.recycler_view_skeleton);
        if (recyclerViewSkeleton == null) break missingId;

        viewId = R.id.review_face;
        ImageView reviewFace = (ImageView) ViewFinder.find(rootView, R.id.review_face);
        if (reviewFace == null) break missingId;

        viewId = R.id.review_score;
        TextView reviewScore = (TextView) ViewFinder.find(rootView, R.id.review_score);
        if (reviewScore == null) break missingId;

        viewId = R.id.reviews_most_recent_button;
        RadioButton mostRecentButton = (RadioButton) ViewFinder.find(rootView, R.id.reviews_most_recent_button);
        if (mostRecentButton == null) break missingId;

        viewId = R.id.reviews_negative_button;
        RadioButton negativeButton = (RadioButton) ViewFinder.find(rootView, R.id.reviews_negative_button);
        if (negativeButton == null) break missingId;

        viewId = R.id.reviews_positive_button;
        RadioButton positiveButton = (RadioButton) ViewFinder.find(rootView, R.id.reviews_positive_button);
        if (positiveButton == null) break missingId;

        viewId = R.id.vendor_image;
        ShapeableImageView vendorImage = (ShapeableImageView) ViewFinder.find(rootView, R.id.vendor_image);
        if (vendorImage == null) break missingId;

        viewId = R.id.vendor_name;
        TextView vendorName = (TextView) ViewFinder.find(rootView, R.id.vendor_name);
        if (vendorName == null) break missingId;

        // The root itself is not looked up; it is cast to LinearLayoutCompat, so another top view
        // type throws here.
        return new ReviewsBinding((LinearLayoutCompat) rootView, emptyListView, reviewsCount, recyclerView, recyclerViewSkeleton, reviewFace, reviewScore, mostRecentButton, negativeButton, positiveButton, vendorImage, vendorName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
