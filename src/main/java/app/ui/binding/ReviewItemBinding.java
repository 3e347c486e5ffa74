/*
 * Binds a review row in one of two ways: the caller passes views to the constructor, or bind finds
 * them under a root. bind looks up each id in a fixed order inside a labelled block. The first
 * missing view breaks out of the block, and the id recorded just before that lookup is named in a
 * NullPointerException. When all seven views are found, the root itself is cast to
 * ConstraintLayout and becomes the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalnono.R;

import util.ViewFinder;

// Binding for layout row_list_review: one review (customer, text, date, rating face) and the vendor's reply.
public final class ReviewItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView customerName;
    public final TextView content;
    public final TextView date;
    public final ImageView face;
    public final ConstraintLayout replyContainer;
    public final TextView replyContent;
    public final TextView replyHeader;

    public ReviewItemBinding(ConstraintLayout root, TextView customerName, TextView content, TextView date, ImageView face, ConstraintLayout replyContainer, TextView replyContent, TextView replyHeader) {
        this.root = root;
        this.customerName = customerName;
        this.content = content;
        this.date = date;
        this.face = face;
        this.replyContainer = replyContainer;
        this.replyContent = replyContent;
        this.replyHeader = replyHeader;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the layout without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }

    public static ReviewItemBinding bind(View rootView) {
        // Set before every lookup, so after a break it still holds the id whose lookup came back
        // null.
        int viewId;

        missingId: {
        viewId = R.id.customer_name;
        TextView customerName = (TextView) ViewFinder.find(rootView, R.id.customer_name);
        // Lookup order matters: if both customer_name and review_date are absent, only
        // customer_name is reported.
        if (customerName == null) break missingId;

        viewId = R.id.review_content;
        TextView content = (TextView) ViewFinder.find(rootView, R.id.review_content);
        if (content == null) break missingId;

        viewId = R.id.review_date;
        TextView date = (TextView) ViewFinder.find(rootView, R.id.review_date);
        if (date == null) break missingId;

        viewId = R.id.review_face;
        ImageView face = (ImageView) ViewFinder.find(rootView, R.id.review_face);
        if (face == null) break missingId;

        viewId = R.id.review_reply;
        ConstraintLayout replyContainer = (ConstraintLayout) ViewFinder.find(rootView, R.id.review_reply);
        if (replyContainer == null) break missingId;

        viewId = R.id.review_reply_content;
        TextView replyContent = (TextView) ViewFinder.find(rootView, R.id.review_reply_content);
        if (replyContent == null) break missingId;

        viewId = R.id.review_reply_header;
        TextView replyHeader = (TextView) ViewFinder.find(rootView, R.id.review_reply_header);
        if (replyHeader == null) break missingId;

        // rootView must be a ConstraintLayout or this cast throws ClassCastException, and the
        // child casts above work the same way.
        return new ReviewItemBinding((ConstraintLayout) rootView, customerName, content, date, face, replyContainer, replyContent, replyHeader);
        }
        // Reached only through a break; it turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
