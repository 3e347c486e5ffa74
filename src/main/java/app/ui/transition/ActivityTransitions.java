/*
 * Replaces an activity's transition of type 1 with the payment sheet's fade-in and fade-out
 * animations.
 */
package app.ui.transition;

import android.app.Activity;

import com.jalnono.R;

public final class ActivityTransitions {
	public static void applyFadeTransition(Activity activity) {
		activity.overrideActivityTransition(1, R.anim.stripe_paymentsheet_transition_fade_in, R.anim.stripe_paymentsheet_transition_fade_out);
	}
}
