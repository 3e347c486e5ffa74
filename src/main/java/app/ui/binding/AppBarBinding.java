/*
 * Binds an app bar whose root is an AppBarLayout. bind casts the given view, requires a Toolbar
 * found through ViewFinder under ViewIds.toolbar, and wraps the root with variant 0. If the
 * Toolbar is absent, it throws a NullPointerException whose message names the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.jalnono.R;
import com.jalnono.R.ViewIds;

import util.ViewFinder;

public final class AppBarBinding implements ui.RootViewBinding {
    // Selects the type the root view is returned as.
    public final int variant;
    public final LinearLayout appBar;

    public AppBarBinding(LinearLayout appBar, View rootView, ViewGroup toolbar, int variant) {
        this.variant = variant;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        // Variant 0 is the only value bind produces, and it casts the root back to AppBarLayout.
        // That cast holds because bind stores an AppBarLayout as appBar.
        return switch (this.variant){
            case 0 -> (AppBarLayout) this.appBar;
            default -> this.appBar;
        };
    }

    public static AppBarBinding bind(View rootView) {
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        int viewId;

        missingId: {
        viewId = ViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, ViewIds.toolbar);
        if (toolbar == null) break missingId;

        return new AppBarBinding(appBarLayout, appBarLayout, toolbar, 0);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
