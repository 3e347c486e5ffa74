/*
 * Holds the checkout time slot row's views, passed in ready by the caller, together with an int
 * variant that this class only stores. Nothing is looked up or checked, and getRoot returns the
 * root that was given.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The checkout summary's time slot row (checkout_time_slot_row); its root is the clickable layout.
 * variant records which caller built it.
 */
public final class TimeSlotRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView nextTimeSlot;
    public final TextView timeSlot;
    public final ConstraintLayout timeSlotConstraintLayout;
    /**
     * Final and set once in the constructor. No value of it has any meaning inside this class;
     * only its callers read it.
     */
    public final int variant;

    public TimeSlotRowBinding(ConstraintLayout root, ImageView nextTimeSlot, TextView timeSlot,
                              ConstraintLayout timeSlotConstraintLayout, int variant) {
        this.root = root;
        this.nextTimeSlot = nextTimeSlot;
        this.timeSlot = timeSlot;
        this.timeSlotConstraintLayout = timeSlotConstraintLayout;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
