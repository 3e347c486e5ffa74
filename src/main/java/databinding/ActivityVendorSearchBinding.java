/*
 * Holds the vendor search screen's views in final fields that the constructor sets once. There is
 * no inflate or bind here, so the caller must pass views of the right types.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The vendor search screen (activity_vendor_search): the activity looks each view up itself and
 * hands over the ones it keeps.
 */
public final class ActivityVendorSearchBinding implements ViewBinding {
    /**
     * The DrawerLayout at the top of the layout, which getRoot returns.
     */
    public final DrawerLayout rootView;
    public final TextView filterActive;
    public final ImageView filterIcon;
    public final MotionLayout parentMotionLayout;
    public final EditText postcodeEntry;

    /**
     * Stores the arguments as given; nothing is checked for null, so a null argument stays null in
     * its field.
     */
    public ActivityVendorSearchBinding(DrawerLayout rootView, TextView filterActive, ImageView filterIcon,
            MotionLayout parentMotionLayout, EditText postcodeEntry) {
        this.rootView = rootView;
        this.filterActive = filterActive;
        this.filterIcon = filterIcon;
        this.parentMotionLayout = parentMotionLayout;
        this.postcodeEntry = postcodeEntry;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
