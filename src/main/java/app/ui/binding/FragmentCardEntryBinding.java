/*
 * Holds the card entry screen's views and can build them in two ways: inflate creates the layout
 * and then binds it, while bind finds the views in a root that is already inflated. bind looks up
 * fourteen ids in a fixed order, recording each id first, and throws for the first one that is
 * absent. Only after all are found does it wrap the two title views in nested SectionTitleBinding
 * objects and build the instance. The root scroll view is both root and addressContainer, so those
 * two fields refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnono.R;
import com.stripe.android.view.CardInputWidget;

import binding.SectionTitleBinding;
import util.ViewFinder;

// Binding for layout fragment_card_entry: the card widget, cardholder name, save-card row and the billing
// address list with its add-new views, in a scroll view that is also the address container.
public final class FragmentCardEntryBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    /**
     * Not a constructor parameter: it is set to root, so it is the same scroll view and not a
     * separate child.
     */
    public final NestedScrollView addressContainer;
    /**
     * Several views are kept only as plain View, so callers that need a specific widget type must
     * cast them themselves.
     */
    public final View addNewAddressButton;
    public final View addNewAddressCard;
    public final View addNewAddressText;
    public final View billingAddressProgressCard;
    /**
     * The two section titles are nested bindings that bind builds from views it found, not views
     * themselves.
     */
    public final SectionTitleBinding billingAddressTitle;
    public final SectionTitleBinding cardDetailsTitle;
    public final CardInputWidget cardInputWidget;
    public final TextInputEditText cardholderName;
    public final TextInputLayout cardholderNameLayout;
    public final View nextNewBillingAddress;
    public final RecyclerView recyclerView;
    public final CheckBox saveThisCardForNextTime;
    public final View saveThisCardForNextTimeRow;
    public final WebView threedsCapabilitiesWebview2;

    /**
     * There is no addressContainer parameter; fifteen arguments fill sixteen fields.
     */
    public FragmentCardEntryBinding(NestedScrollView root, View addNewAddressButton, View addNewAddressCard, View addNewAddressText, View billingAddressProgressCard, SectionTitleBinding billingAddressTitle, SectionTitleBinding cardDetailsTitle, CardInputWidget cardInputWidget, TextInputEditText cardholderName, TextInputLayout cardholderNameLayout, View nextNewBillingAddress, RecyclerView recyclerView, CheckBox saveThisCardForNextTime, View saveThisCardForNextTimeRow, WebView threedsCapabilitiesWebview2) {
        this.root = root;
        // Aliases root, so anything done through addressContainer acts on the root scroll view
        // itself.
        this.addressContainer = root;
        this.addNewAddressButton = addNewAddressButton;
        this.addNewAddressCard = addNewAddressCard;
        this.addNewAddressText = addNewAddressText;
        this.billingAddressProgressCard = billingAddressProgressCard;
        this.billingAddressTitle = billingAddressTitle;
        this.cardDetailsTitle = cardDetailsTitle;
        this.cardInputWidget = cardInputWidget;
        this.cardholderName = cardholderName;
        this.cardholderNameLayout = cardholderNameLayout;
        this.nextNewBillingAddress = nextNewBillingAddress;
        this.recyclerView = recyclerView;
        this.saveThisCardForNextTime = saveThisCardForNextTime;
        this.saveThisCardForNextTimeRow = saveThisCardForNextTimeRow;
        this.threedsCapabilitiesWebview2 = threedsCapabilitiesWebview2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Returns the binding for a freshly inflated fragment_card_entry; a missing view makes this
     * throw in the same way as bind.
     */
    public static FragmentCardEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply layout
        // parameters without adding the view; the next line adds it by hand only when asked.
        View root = inflater.inflate(R.layout.fragment_card_entry, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it
        // directly; with false, parent is only passed on to the inflater.
        if (attachToParent) parent.addView(root);
        // Binding runs after attaching, so if a required view is missing, the root is already in
        // the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView that has all fourteen ids. Views kept as plain View are
     * not cast, so apart from the root cast only cardInputWidget, cardholderName,
     * cardholderNameLayout, recyclerView, saveThisCardForNextTime and threedsCapabilitiesWebview2
     * can fail with ClassCastException.
     */
    public static FragmentCardEntryBinding bind(View rootView) {
        int viewId;

        missingId: {
        viewId = R.id.add_new_address_button;
        // The id is passed through viewId rather than repeated, so the id reported on failure is
        // always the one that was actually looked up.
        View addNewAddressButton = ViewFinder.find(rootView, viewId);
        if (addNewAddressButton == null) break missingId;

        viewId = R.id.add_new_address_card;
        View addNewAddressCard = ViewFinder.find(rootView, viewId);
        if (addNewAddressCard == null) break missingId;

        viewId = R.id.add_new_address_text;
        View addNewAddressText = ViewFinder.find(rootView, viewId);
        if (addNewAddressText == null) break missingId;

        viewId = R.id.billing_address_progress_card;
        View billingAddressProgressCard = ViewFinder.find(rootView, viewId);
        if (billingAddressProgressCard == null) break missingId;

        // The title is found as a plain View here; it becomes a SectionTitleBinding only at the
        // end, once every lookup has succeeded.
        viewId = R.id.billing_address_title;
        View billingAddressTitle = ViewFinder.find(rootView, viewId);
        if (billingAddressTitle == null) break missingId;

        viewId = R.id.card_details_title;
        View cardDetailsTitle = ViewFinder.find(rootView, viewId);
        if (cardDetailsTitle == null) break missingId;

        viewId = R.id.card_input_widget;
        CardInputWidget cardInputWidget = (CardInputWidget) ViewFinder.find(rootView, viewId);
        if (cardInputWidget == null) break missingId;

        viewId = R.id.cardholder_name;
        TextInputEditText cardholderName = (TextInputEditText) ViewFinder.find(rootView, viewId);
        if (cardholderName == null) break missingId;

        viewId = R.id.cardholder_name_layout;
        TextInputLayout cardholderNameLayout = (TextInputLayout) ViewFinder.find(rootView, viewId);
        if (cardholderNameLayout == null) break missingId;

        viewId = R.id.next_new_billing_address;
        View nextNewBillingAddress = ViewFinder.find(rootView, viewId);
        if (nextNewBillingAddress == null) break missingId;

        viewId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, viewId);
        if (recyclerView == null) break missingId;

        viewId = R.id.save_this_card_for_next_time;
        CheckBox saveThisCardForNextTime = (CheckBox) ViewFinder.find(rootView, viewId);
        if (saveThisCardForNextTime == null) break missingId;

        viewId = R.id.save_this_card_for_next_time_row;
        View saveThisCardForNextTimeRow = ViewFinder.find(rootView, viewId);
        if (saveThisCardForNextTimeRow == null) break missingId;

        viewId = R.id.threeds_capabilities_webview2;
        WebView threedsCapabilitiesWebview2 = (WebView) ViewFinder.find(rootView, viewId);
        if (threedsCapabilitiesWebview2 == null) break missingId;

        // The nested SectionTitleBinding.bind calls run only here, after all fourteen lookups, so
        // a missing top-level view is always reported before any problem inside a title.
        return new FragmentCardEntryBinding((NestedScrollView) rootView, addNewAddressButton, addNewAddressCard, addNewAddressText, billingAddressProgressCard, SectionTitleBinding.bind(billingAddressTitle), SectionTitleBinding.bind(cardDetailsTitle), cardInputWidget, cardholderName, cardholderNameLayout, nextNewBillingAddress, recyclerView, saveThisCardForNextTime, saveThisCardForNextTimeRow, threedsCapabilitiesWebview2);
        }
        // Example: a layout that lacks cardholder_name_layout passes the first eight checks and
        // stops at the ninth, so the message names cardholder_name_layout.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
