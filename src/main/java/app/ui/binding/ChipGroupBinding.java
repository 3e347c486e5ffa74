/*
 * Wraps an already-found ChipGroup so it can be passed around as a root view binding, and getRoot
 * returns that group.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBinding implements ui.RootViewBinding {
    public final ChipGroup chipGroup;

    public ChipGroupBinding(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final View getRoot() {
        return this.chipGroup;
    }
}
