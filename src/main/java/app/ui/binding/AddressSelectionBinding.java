/*
 * Holds the address picker's views as passed in by its creator; nothing is looked up or checked
 * here. The empty state is kept as a nested IllustrationBinding rather than a bare view, so its
 * own child views are reached through noAddresses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The address picker (fragment_address_recyclerview_selection). AddressSelectionFragment looks its
 * views up itself and builds this.
 */
public final class AddressSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView addIcon;
    public final IllustrationBinding noAddresses;
    public final EditText postcodeEntry;
    public final ConstraintLayout postcodeEntryContainer;
    public final RecyclerView recyclerView;

    /**
     * Takes views that were already found and stores them unchanged, with no null check.
     */
    public AddressSelectionBinding(ConstraintLayout root, ImageView addIcon, IllustrationBinding noAddresses,
                                   EditText postcodeEntry, ConstraintLayout postcodeEntryContainer,
                                   RecyclerView recyclerView) {
        this.root = root;
        this.addIcon = addIcon;
        this.noAddresses = noAddresses;
        this.postcodeEntry = postcodeEntry;
        this.postcodeEntryContainer = postcodeEntryContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
