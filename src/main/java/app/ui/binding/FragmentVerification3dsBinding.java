/*
 * Stores the three views of the 3-D Secure screen in final fields; the constructor does no lookup,
 * and getRoot returns the relative layout given as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import eu.livotov.labs.android.d3s.D3SView;

// Binding for layout fragment_verification_3ds: the 3-D Secure web view in its container (the root itself).
public final class FragmentVerification3dsBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    /**
     * Exposed directly, so callers use the library widget's own API.
     */
    public final D3SView d3sView;
    public final RelativeLayout container;

    public FragmentVerification3dsBinding(RelativeLayout root, D3SView d3sView, RelativeLayout container) {
        this.root = root;
        this.d3sView = d3sView;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
