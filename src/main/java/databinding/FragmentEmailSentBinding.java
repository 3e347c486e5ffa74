/*
 * Inflates the e-mail sent layout and binds its one included illustration: inflate builds the view
 * tree unattached, finds the include by id and wraps it with IllustrationBinding.bind before
 * building this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.binding.IllustrationBinding;

import com.jalnono.R;

import util.ViewFinder;

// Binding for layout fragment_email_sent.
public final class FragmentEmailSentBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final IllustrationBinding includeIllustrationBase;

    public FragmentEmailSentBinding(FrameLayout root, IllustrationBinding includeIllustrationBase) {
        this.root = root;
        this.includeIllustrationBase = includeIllustrationBase;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static FragmentEmailSentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false, so the parent only supplies layout params and the caller
        // attaches the returned root.
        View rootView = inflater.inflate(R.layout.fragment_email_sent, parent, false);
        View illustrationView = ViewFinder.find(rootView, R.id.include_illustration_base);
        // A missing include fails here with the id's resource name in the message, instead of as a
        // null later on.
        if (illustrationView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.include_illustration_base);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's top view is a FrameLayout; any other root throws
        // ClassCastException.
        return new FragmentEmailSentBinding((FrameLayout) rootView, IllustrationBinding.bind(illustrationView));
    }
}
