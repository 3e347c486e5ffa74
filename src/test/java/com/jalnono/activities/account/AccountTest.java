/*
 * Tests each job on AccountActivity against the local test back end, each on a freshly registered
 * user. signIn drives the repository directly: phone code, registration with the issued code, then
 * log-in, each call run to completion through a callback that records the answer. The tests then
 * open the activity, tap cards, type and submit, idling the main looper after each tap. They check
 * the fragment shown, the alert text, the intents started for results, or state read back from the
 * repository and the back end.
 */
package com.jalnono.activities.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountFragment;
import account2.EmailSentFragment;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import api.ApiCallback;
import app.account.email.EmailChangedFragment;
import app.account.password.PasswordChangedFragment;
import app.basket.BasketStore;
import app.name.NameChangedFragment;
import app.repository.ApiService;
import changephone.PhoneChangedFragment;
import com.jalnono.R;
import com.jalnono.TestBackend;
import com.jalnono.activities.login.LoginActivity;
import com.jalnono.activities.otp.OtpActivity;
import com.jalnono.backend.Backend;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapitools.client.model.APICreateUser;
import org.openapitools.client.model.APITelephoneVerificationRequest;
import org.openapitools.client.model.APIUserLogin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The account screen's jobs against the stand-in back end, each on a user of its own. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Mixed into the e-mail addresses so repeated runs against the same back end do not register
     * an address that already exists there.
     */
    private static final long RUN = System.nanoTime() % 100000;
    /**
     * Counts signIn calls in this class; each one gets a new address and number.
     */
    private static int users;
    private Backend backend;
    /**
     * The current test's user, set by signIn and compared against what the screens show.
     */
    private String email, phone;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    private static ApiService repository() {
        return BasketStore.INSTANCE.getRepository();
    }

    /** Runs one repository request to its end and gives its answer (or failure). */
    private static Object call(Consumer<ApiCallback<Object>> request) throws Exception {
        // One-element arrays so the anonymous callback can write results the enclosing method then
        // reads.
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        request.accept(new ApiCallback<Object>() {
            // A failure is returned as the Throwable rather than thrown, so callers must check the
            // type, as changePassword does.
            @Override public void onSuccess(Object answer) { result[0] = answer; done[0] = true; }
            @Override public void onFailure(Throwable e) { result[0] = e; done[0] = true; }
        });
        // Both paths set done, so the wait ends on either outcome; it fails only if neither
        // callback fires in time.
        TestBackend.await(() -> done[0]);
        return result[0];
    }

    /** Signs up a new user (with the phone code) and logs them in. */
    private void signIn() throws Exception {
        // For the 3rd user the address ends "-3" and the phone number is "07700910003". From user
        // 10000 on, the number gets one more digit.
        int n = ++users;
        email = "account" + RUN + "-" + n + "@example.com";
        phone = String.format("0770091%04d", n);
        // The code must be requested first, so the back end has a code for the number when
        // registerUser reads it with telephoneCode.
        call(cb -> repository().requestPhoneVerification(new APITelephoneVerificationRequest().telephoneNumber(phone), cb));
        call(cb -> repository().registerUser(new APICreateUser().firstName("Ada").surname("Account").emailAddress(email)
                .password("Password1").telephoneNumber(phone).otpCode(backend.telephoneCode(phone)), cb));
        call(cb -> repository().login(new APIUserLogin().emailAddress(email).password("Password1"), cb));
    }

    private static ActivityController<AccountActivity> launch(Intent intent) throws Exception {
        ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        // Idles the main looper once after setup, so work the activity posted while starting has
        // run.
        TestBackend.await(() -> true);
        return c;
    }

    private static AccountActivity overview() throws Exception {
        AccountActivity a = launch(new Intent()).get();
        // The overview is ready once the account container exists and is visible, which happens
        // after the user has loaded.
        TestBackend.await(() -> a.findViewById(R.id.account_container) != null
                && a.findViewById(R.id.account_container).getVisibility() == View.VISIBLE);
        return a;
    }

    private static void await(AccountActivity a, Class<? extends Fragment> fragment) throws Exception {
        TestBackend.await(() -> fragment.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling right after the click runs whatever the click posted, such as fragment changes,
     * before the next step types into the new fields.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message of the most recent dialog, or null if none has been shown.
     */
    private static String alert() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void overviewShowsTheUser() throws Exception {
        signIn();
        AccountActivity a = overview();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AccountFragment);
        assertEquals("Ada Account", text(a, R.id.user_name));
        assertEquals(email, text(a, R.id.email_field));
        assertEquals(phone, text(a, R.id.phone_field));
        assertEquals(View.VISIBLE, a.findViewById(R.id.verified_status).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.log_out_button).getVisibility());
    }

    @Test
    public void withoutTokenLogInFirstAndA403LogsOut() throws Exception {
        // Runs before any sign-in in this test. Without a token the activity at once starts
        // LoginActivity for a result with request code 656.
        ShadowActivity.IntentForResult login = shadowOf(launch(new Intent()).get()).getNextStartedActivityForResult();
        assertEquals(656, login.requestCode);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        ((app.repository.ApiRepository) repository()).storeSession("no-such-token", "1001");
        AccountActivity a = launch(new Intent()).get();
        TestBackend.await(() -> repository().getAuthenticationToken() == null);
        assertEquals(656, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void changeName() throws Exception {
        signIn();
        AccountActivity a = overview();
        // Each card opens its own edit fragment, whose fields are then filled before the action
        // button submits.
        tap(a, R.id.name_card);
        type(a, R.id.first_name, "Bea");
        type(a, R.id.surname, "Baker");
        tap(a, R.id.action_button);
        await(a, NameChangedFragment.class);
        assertEquals("Bea", a.getAccountPresenter().getUser().getFirstName());
    }

    @Test
    public void changePassword() throws Exception {
        signIn();
        AccountActivity a = overview();
        tap(a, R.id.change_password_card);
        type(a, R.id.current_password, "Password1");
        type(a, R.id.new_password, "Password22");
        tap(a, R.id.action_button);
        await(a, PasswordChangedFragment.class);
        // Proves the change reached the back end: logging in with the new password must return a
        // token rather than a failure.
        Object login = call(cb -> repository().login(new APIUserLogin().emailAddress(email).password("Password22"), cb));
        assertTrue(login instanceof org.openapitools.client.model.APIUserAuthenticationToken);
    }

    @Test
    public void changeEmailGivesItsAlertsThenSends() throws Exception {
        signIn();
        AccountActivity a = overview();
        tap(a, R.id.email_address_card);
        tap(a, R.id.change_email_card);
        // First attempt uses an address that already belongs to another account, to get the
        // duplicate-address alert.
        type(a, R.id.email_address, "dana@example.com");
        type(a, R.id.password, "Password1");
        tap(a, R.id.action_button);
        TestBackend.await(() -> "This email address is already associated with another user account".equals(alert()));
        type(a, R.id.email_address, "new." + email);
        // A fresh address with a wrong password must give the incorrect-password alert. Only the
        // third attempt, with the right password, reaches EmailSentFragment.
        type(a, R.id.password, "Wrong-password");
        tap(a, R.id.action_button);
        TestBackend.await(() -> "Incorrect password".equals(alert()));
        type(a, R.id.password, "Password1");
        tap(a, R.id.action_button);
        await(a, EmailSentFragment.class);
        assertTrue(text(a, R.id.body).contains("new." + email));
    }

    @Test
    public void verifyEmailSendsTheMail() throws Exception {
        signIn();
        AccountActivity a = overview();
        tap(a, R.id.email_address_card);
        tap(a, R.id.verify_email_address_card);
        await(a, EmailSentFragment.class);
        assertTrue(text(a, R.id.body).contains(email));
        // The back end keeps the verification code it mailed, keyed by user id.
        assertTrue(backend.emailCode(repository().getUserId()) != null);
    }

    @Test
    public void changePhoneAsksForTheCode() throws Exception {
        signIn();
        ActivityController<AccountActivity> c = launch(new Intent());
        AccountActivity a = c.get();
        TestBackend.await(() -> a.findViewById(R.id.account_container) != null
                && a.findViewById(R.id.account_container).getVisibility() == View.VISIBLE);
        tap(a, R.id.phone_number_card);
        type(a, R.id.phone_number, "07700900999");
        tap(a, R.id.action_button);
        // The code screen is started only after the back end accepts the number, so the started
        // intent is polled for.
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult otp = shadowOf(a).getNextStartedActivityForResult();
        // 43789 is the request code AccountActivity uses when starting the code screen for a phone
        // change.
        assertEquals(43789, otp.requestCode);
        assertEquals(OtpActivity.class.getName(), otp.intent.getComponent().getClassName());
        assertEquals("changePhoneNumber", otp.intent.getStringExtra("purposeOfOtp"));

        // What the code screen does: the code goes out, and the PUT again with it.
        call(cb -> repository().requestPhoneVerification(new APITelephoneVerificationRequest().telephoneNumber("07700900999"), cb));
        // loginUser with the number and its code returns the user, which is then handed back as
        // the "user" extra.
        Object user = call(cb -> repository().loginUser("07700900999", backend.telephoneCode("07700900999"), cb));
        shadowOf(a).receiveResult(otp.intent, Activity.RESULT_OK, new Intent().putExtra("user", (java.io.Serializable) user));
        // Pausing and resuming runs the activity's resume path after the result has been
        // delivered, before PhoneChangedFragment is expected.
        c.pause().resume();
        await(a, PhoneChangedFragment.class);
    }

    @Test
    public void emailLinksVerifyAndChangeTheAddress() throws Exception {
        signIn();
        String id = repository().getUserId();
        // Waits for the app configuration to load before the link intents are launched.
        call(cb -> repository().fetchAppConfig(cb));
        // A verify link built from the code the back end mailed opens AccountActivity on
        // EmailChangedFragment.
        AccountActivity a = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.food-ordering.example/verifyemail/" + backend.emailCode(id)))).get();
        await(a, EmailChangedFragment.class);
        assertEquals("Thanks, " + email + " is now verified.", text(a, R.id.body));

        call(cb -> repository().changeUserEmail("changed." + email, "Password1", cb));
        AccountActivity b = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.food-ordering.example/verifyemailchange/" + backend.emailCode(id)))).get();
        await(b, EmailChangedFragment.class);
        // For an address x the body must read exactly "Your email address is now changed."
        // followed by x and a full stop.
        assertEquals("Your email address is now changed." + email + ".", text(b, R.id.body));
    }

    @Test
    public void logOutClearsTheSessionAndCloses() throws Exception {
        signIn();
        AccountActivity a = overview();
        tap(a, R.id.log_out_button);
        // The tap already idled the looper, so finishing and clearing the session are checked
        // without polling.
        assertTrue(a.isFinishing());
        assertNull(repository().getAuthenticationToken());
        assertNull(repository().getUserId());
    }
}
