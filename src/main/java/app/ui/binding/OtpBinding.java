/*
 * Holds the phone-verification screen's views in final fields, stored once by the constructor
 * without any lookup; getRoot returns the scroll view given as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Binds layout fragment_otp: why the phone number is verified, and the number.
 * The fragment looks each view up and passes them in.
 */
public final class OtpBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    public final ImageView otpIcon;
    public final TextView otpReason;
    public final TextView phoneNumber;
    /**
     * Besides the reason and the number, this binding also keeps a link view; nothing here sets
     * its click handling, so the holder does that.
     */
    public final TextView sendVoiceCallLink;

    public OtpBinding(NestedScrollView root, ImageView otpIcon, TextView otpReason, TextView phoneNumber, TextView sendVoiceCallLink) {
        this.root = root;
        this.otpIcon = otpIcon;
        this.otpReason = otpReason;
        this.phoneNumber = phoneNumber;
        this.sendVoiceCallLink = sendVoiceCallLink;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
