/*
 * Holds one option row's views in final fields that the constructor fills once. Both the radio
 * button and the checkbox are stored for every row, so callers choose which one to use and show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One option row of the option selection sheet: a radio button or a checkbox, the name and the
 * price difference.
 */
public final class OptionRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkbox;
    public final FrameLayout inputContainer;
    public final TextView optionName;
    public final TextView optionPriceDifference;
    public final RadioButton radioButton;

    /**
     * All six references are stored without checks, so a layout that lacks one of these views
     * would have to pass null here.
     */
    public OptionRowBinding(ConstraintLayout root, CheckBox checkbox, FrameLayout inputContainer, TextView optionName, TextView optionPriceDifference, RadioButton radioButton) {
        this.root = root;
        this.checkbox = checkbox;
        this.inputContainer = inputContainer;
        this.optionName = optionName;
        this.optionPriceDifference = optionPriceDifference;
        this.radioButton = radioButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
