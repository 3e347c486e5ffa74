/*
 * Inflates layout fragment_illustration_base, then requires the included view with id
 * include_illustration_base. That view is bound through IllustrationBinding.bind, so the result
 * holds the FrameLayout root plus a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnono.R;
import com.jalnono.R.ViewIds;

import util.ViewFinder;

// Binding for layout fragment_illustration_base.
public final class IllustrationBaseBinding implements ui.RootViewBinding {
    public final FrameLayout root;

    public final IllustrationBinding includeIllustrationBase;

    public IllustrationBaseBinding(FrameLayout root, IllustrationBinding illustrationBase) {
        this.root = root;
        this.includeIllustrationBase = illustrationBase;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static IllustrationBaseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView;
        // attachToRoot is false, so parent only lends layout parameters and the caller must add
        // the returned root itself.
        rootView = inflater.inflate(R.layout.fragment_illustration_base, parent, false);
        int viewId;

        missingId: {
        viewId = ViewIds.include_illustration_base;
        View illustrationBaseView = ViewFinder.find(rootView, ViewIds.include_illustration_base);
        if (illustrationBaseView == null) break missingId;
        // The nested bind runs only after the include is found, and any exception it throws
        // propagates out of inflate unchanged.
        IllustrationBinding illustrationBase = IllustrationBinding.bind(illustrationBaseView);

        return new IllustrationBaseBinding((FrameLayout) rootView, illustrationBase);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
