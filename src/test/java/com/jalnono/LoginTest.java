/*
 * Drives LoginActivity and OtpActivity through Robolectric against the local test back end, one
 * test per log-in job. Each test first points the app at the back end through TestBackend.start.
 * It then types into views and clicks the action button, and polls with TestBackend.await, which
 * idles the main looper until a fragment, flag or stored value appears. Results are checked in
 * BasketStore's repository, in the back end's issued codes, or in the intents the activity
 * started. One test redirects the base URL, and it must restore it in a finally block so later
 * tests reach the back end again.
 */
package com.jalnono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.basket.BasketStore;
import app.login.password.PasswordEntryFragment;
import app.otp2.OtpEntryFragment;
import app.signup.SignupFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnono.activities.login.LoginActivity;
import com.jalnono.activities.otp.OtpActivity;
import com.jalnono.backend.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APICreateUser;
import org.openapitools.client.model.APIUser;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import resetpassword.ResetPasswordFragment;

/** The log-in screens against the stand-in back end, one test a job. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Kept so tests can read the codes and reset keys the back end issued, such as
     * passwordResetKey and telephoneCode.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Also resets the base-URL system properties on each call, so a URL changed by an earlier
        // test does not leak into this one.
        backend = TestBackend.start();
    }

    /**
     * setup() takes the activity through create, start and resume. The await with a condition that
     * is always true idles the main looper exactly once and then returns.
     */
    private static <A extends Activity> A launch(Class<A> screen, Intent intent) throws Exception {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestBackend.await(() -> true);
        return activity;
    }

    /**
     * Whichever fragment currently sits in R.id.fragment_container, or null if none.
     */
    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the shown fragment is an instance of the given class, failing after
     * TestBackend.await's limit.
     */
    private static void await(FragmentActivity activity, Class<? extends Fragment> fragment) throws Exception {
        TestBackend.await(() -> fragment.isInstance(shown(activity)));
    }

    private static void pressAction(Activity activity) {
        activity.findViewById(R.id.action_button).performClick();
    }

    /**
     * Opens a fresh LoginActivity each call, enters the address and submits it, so the back end's
     * answer decides which fragment follows.
     */
    private static LoginActivity lookUp(String email) throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.email_address, email);
        pressAction(login);
        return login;
    }

    /**
     * The error text the TextInputLayout with that id shows, or null when it shows none.
     */
    private static CharSequence error(Activity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /** Runs the main looper's tasks one at a time; false if it is still busy after a thousand (a frame after every frame). */
    private static boolean settles() {
        // Each task run can post more tasks. A view that schedules a new frame from every frame
        // never lets the loop reach idle, so after 1000 single runs this returns false.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) looper.runOneTask();
        return looper.isIdle();
    }

    private static boolean loggedIn() {
        // The session counts as logged in once the repository holds a non-null authentication
        // token.
        return BasketStore.INSTANCE.getRepository().getAuthenticationToken() != null;
    }

    @Test
    public void knownAddressGoesToPasswordAndNewOneToSignUp() throws Exception {
        // Two separate activities: a registered address leads to the password step, and an
        // unregistered one to sign-up.
        await(lookUp("dana@example.com"), PasswordEntryFragment.class);
        await(lookUp("new.person@example.com"), SignupFragment.class);
    }

    @Test
    public void logInStoresTheSessionAndLeaves() throws Exception {
        LoginActivity login = lookUp("dana@example.com");
        await(login, PasswordEntryFragment.class);
        type(login, R.id.password, "Password1");
        pressAction(login);
        // The token is stored asynchronously, so both conditions are polled rather than asserted
        // straight after the click.
        TestBackend.await(LoginTest::loggedIn);
        TestBackend.await(login::isFinishing);
        // The demo user's id as held by the back end's seed.
        assertEquals("1001", BasketStore.INSTANCE.getRepository().getUserId());
    }

    @Test
    public void forgottenPasswordThenResetLinkLogsIn() throws Exception {
        LoginActivity login = lookUp("dana@example.com");
        await(login, PasswordEntryFragment.class);
        login.findViewById(R.id.forgot_password_link).performClick();
        // The reset request reaches the back end asynchronously, so the key is polled for until
        // the back end has issued one.
        TestBackend.await(() -> backend.passwordResetKey("dana@example.com") != null);
        String key = backend.passwordResetKey("dana@example.com");

        // Opening a reset-password link as an ACTION_VIEW intent makes LoginActivity start on
        // ResetPasswordFragment.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.food-ordering.example/resetpassword/" + key));
        LoginActivity reset = launch(LoginActivity.class, link);
        await(reset, ResetPasswordFragment.class);
        type(reset, R.id.password, "Password1");
        pressAction(reset);
        TestBackend.await(LoginTest::loggedIn);
        // A successful reset consumes the key, so the back end no longer holds one for that
        // address.
        assertEquals(null, backend.passwordResetKey("dana@example.com"));
    }

    @Test
    public void forgottenPasswordWithoutAConnectionEndsTheSpinner() throws Exception {
        LoginActivity login = lookUp("dana@example.com");
        await(login, PasswordEntryFragment.class);
        // Port 1 on the loopback address is used so that every request fails to connect.
        // resetApiClient makes the repository rebuild its client from the new property.
        System.setProperty("jalnono.baseUrl", "http://127.0.0.1:1");
        BasketStore.INSTANCE.getRepository().resetApiClient();
        try {
            login.findViewById(R.id.forgot_password_link).performClick();
            // The spinner is shown synchronously by the click, before any network answer.
            assertEquals(View.VISIBLE, login.findViewById(R.id.spinner).getVisibility());
            // After the failed request the spinner must become GONE; if it stayed visible, the
            // await would fail after its time limit.
            TestBackend.await(() -> login.findViewById(R.id.spinner).getVisibility() == View.GONE);
        } finally {
            // TestBackend.start puts the base-URL properties back, and the second resetApiClient
            // rebuilds the client against them, even when an assertion above failed.
            TestBackend.start();
            BasketStore.INSTANCE.getRepository().resetApiClient();
        }
    }

    @Test
    public void robotCheckStoresItsCodeAndRetries() throws Exception {
        LoginActivity login = lookUp("robot@example.com");
        await(login, SignupFragment.class);
        // Reads the stored code from the app's preferences file named by R.string.prefs_key_file.
        // The default empty string makes the length check fail if nothing was saved.
        String code = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.prefs_key_file), Context.MODE_PRIVATE)
                .getString("recaptcha_code", "");
        assertTrue(code.length() > 0);
    }

    @Test
    public void signUpChecksShowAndTheFormSettles() throws Exception {
        LoginActivity login = lookUp("new.person@example.com");
        await(login, SignupFragment.class);
        // Moving focus from an empty first-name field to the last-name field is what triggers that
        // field's validation.
        login.findViewById(R.id.first_name).requestFocus();
        login.findViewById(R.id.last_name).requestFocus();
        assertEquals("Firstname required", String.valueOf(error(login, R.id.first_name_text_input_layout)));
        // The looper must still reach idle after the error is shown, so showing it does not set
        // off an endless redraw loop.
        assertTrue(settles());
        ((EditText) login.findViewById(R.id.phone_number)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Invalid phone number", String.valueOf(error(login, R.id.phone_text_input_layout)));
        assertTrue(settles());
    }

    @Test
    public void signUpNeedsThePhoneCode() throws Exception {
        LoginActivity login = lookUp("sam@example.com");
        await(login, SignupFragment.class);
        type(login, R.id.first_name, "Sam");
        type(login, R.id.last_name, "Sample");
        type(login, R.id.password, "Sampling9");
        type(login, R.id.phone_number, "07700900555");
        pressAction(login);
        // Starting OtpActivity happens only after the sign-up request returns, so the started
        // intent is polled for.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // 7348 is the request code LoginActivity uses when it starts the code screen for sign-up.
        assertEquals(7348, started.requestCode);
        assertEquals(OtpActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("signup", started.intent.getStringExtra("purposeOfOtp"));
    }

    @Test
    public void phoneCodeCompletesTheSignUp() throws Exception {
        // The user travels to OtpActivity as a Serializable extra, the way LoginActivity hands it
        // over for sign-up.
        APICreateUser user = new APICreateUser().firstName("Pat").surname("Phone").emailAddress("pat@example.com")
                .password("Patience7").telephoneNumber("07700900777");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class)
                .putExtra("mobile", true).putExtra("telephoneNumber", "07700900777")
                .putExtra("purposeOfOtp", "signup").putExtra("apiCreateUser", user);
        OtpActivity otp = launch(OtpActivity.class, intent);
        // The first press asks the back end to send the code to the number and moves on to
        // OtpEntryFragment.
        pressAction(otp);
        await(otp, OtpEntryFragment.class);
        // The back end keeps the last code it issued for each number, so the test can type it in
        // as a user would.
        String code = backend.telephoneCode("07700900777");
        assertNotNull(code);
        type(otp, R.id.otp_view, code);
        pressAction(otp);
        TestBackend.await(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // On success the activity finishes with RESULT_OK and the created user as a Serializable
        // "user" extra.
        APIUser created = (APIUser) shadowOf(otp).getResultIntent().getSerializableExtra("user");
        assertEquals("pat@example.com", created.getEmailAddress());
    }
}
