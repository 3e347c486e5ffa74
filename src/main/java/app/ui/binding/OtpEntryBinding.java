/*
 * Keeps the code-entry screen's views in final fields filled by the constructor, with getRoot
 * returning the scroll view passed as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import com.mukesh.OtpView;

/**
 * Binds layout fragment_otp_entry: the phone code entry, with resend and call-me links.
 * The fragment looks each view up and passes them in.
 */
public final class OtpEntryBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView root;
    public final TextView otpCodeTitle;
    public final TextView otpDetailsTwo;
    public final ImageView otpIcon;
    /**
     * The code field widget from the imported OtpView library, held directly so callers use its
     * own API.
     */
    public final OtpView otpView;
    public final TextView resendCodeLink;
    public final TextView sendVoiceCallLink;

    public OtpEntryBinding(NestedScrollView root, TextView otpCodeTitle, TextView otpDetailsTwo, ImageView otpIcon, OtpView otpView, TextView resendCodeLink, TextView sendVoiceCallLink) {
        this.root = root;
        this.otpCodeTitle = otpCodeTitle;
        this.otpDetailsTwo = otpDetailsTwo;
        this.otpIcon = otpIcon;
        this.otpView = otpView;
        // Both links are plain text views, and click handling is set by whoever holds this
        // binding.
        this.resendCodeLink = resendCodeLink;
        this.sendVoiceCallLink = sendVoiceCallLink;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
