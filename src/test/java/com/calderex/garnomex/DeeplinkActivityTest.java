/*
 * Drives DeeplinkActivity end to end under Robolectric. Each test opens a deep link URI with JSON
 * in a data parameter and a redirect URL. It then idles the main looper until the activity starts
 * a VIEW intent back to that URL, and decodes the Base64 result. The assertions read status and
 * failure reason from the result JSON and check TransactionStore to see whether a payment was
 * stored. setUp starts StandIns, binds a terminal helper that a test can alter, and sets a shared
 * preference flag before any activity is built.
 */
package com.calderex.garnomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.test.core.app.ApplicationProvider;

import com.calderex.phoneposapi.personalisationapi.data.GarnoMexEnvironment;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationOptions;
import com.calderex.phoneposapi.serviceconnection.GarnoMexServiceConnection;
import com.calderex.phoneposapi.serviceconnection.TerminalServiceConnection;
import com.calderex.phonepossdktest.StandIns;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.TransactionStore;
import standin.helper.TerminalHelperStandIn;

/** The deep link pays through the v2 API, the SDK-service stand-in and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    /**
     * Every link names this URL, and open checks that the redirect starts with it.
     */
    private static final String REDIRECT = "https://ecr.test/result";
    /**
     * Kept so a test can change the helper's state, such as personalised, before opening a link.
     */
    private TerminalHelperStandIn helper;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Context context = ApplicationProvider.getApplicationContext();
        helper = StandIns.bindTerminalHelper(context.getPackageName());
        // commit, unlike apply, writes before returning, so the flag is set before any activity is
        // built.
        context.getSharedPreferences("ccv_calderex_shared", Context.MODE_PRIVATE).edit().putBoolean("deeplink", true).commit();
    }

    @After
    public void tearDown() {
        // Runs after every test, failed or not.
        StandIns.stop();
    }

    private static String payment(String amount) {
        // The amount is spliced in as a bare JSON number, so "12.30" gives {"amount":12.30}, not a
        // string.
        return "{\"transactionType\":\"PAYMENT\",\"money\":{\"amount\":" + amount + ",\"currency\":\"EUR\"}}";
    }

    /** Opens the deep link and idles until it redirects; returns the decoded result JSON, or null when it finished without one. */
    private static String open(String path, String data) throws Exception {
        Uri.Builder uri = Uri.parse("https://deeplink.test/" + path).buildUpon();
        // A null data leaves the parameter out entirely; that is how the tests send a link with no
        // payment data.
        if (data != null) uri.appendQueryParameter("data", data);
        // appendQueryParameter encodes both key and value, so the URL inside the query stays one
        // parameter.
        uri.appendQueryParameter("redirectUrl", REDIRECT);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DeeplinkActivity.class).setData(uri.build());
        // setup takes the activity through create, start, resume and visible, so its content is
        // attached before the loop.
        ActivityController<DeeplinkActivity> controller = Robolectric.buildActivity(DeeplinkActivity.class, intent).setup();
        DeeplinkActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame's first child is a ComposeView, which shows the activity set Compose
        // content.
        assertTrue(content.getChildAt(0) instanceof ComposeView);
        // Up to 200 rounds: each advances the main looper by 200 ms and sleeps 100 ms, so the wait
        // ends after about 20 s of real sleep or 40 s of looper time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // getNextStartedActivity removes the intent it returns, so a start that is not a VIEW
            // intent is used up and skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                Uri result = next.getData();
                // Only the prefix is compared, because the result query follows the URL.
                assertEquals(REDIRECT, result.toString().substring(0, REDIRECT.length()));
                // The activity must also be finishing once it redirects.
                assertTrue(activity.isFinishing());
                // The result parameter is URL-safe Base64 of UTF-8 JSON, decoded back to text for
                // the caller.
                return new String(Base64.decode(result.getQueryParameter("result"), Base64.URL_SAFE), StandardCharsets.UTF_8);
            }
            Thread.sleep(100); // the engine client's own timers run in real time
        }
        // When no VIEW intent arrives within the rounds, open throws AssertionError rather than
        // returning.
        throw new AssertionError("no redirect");
    }

    @Test
    public void twoPaymentsReachTheEngineAndComeBackInTheRedirect() throws Exception {
        // 12.30 is compared with compareTo, because BigDecimal equals also compares scale, and
        // 12.3 would then differ.
        JSONObject first = new JSONObject(open("transaction", payment("12.30")));
        assertEquals("SUCCESS", first.getJSONObject("transactionStatus").getString("status"));
        assertEquals(0, new java.math.BigDecimal("12.30").compareTo(TransactionStore.last().amount()));

        JSONObject second = new JSONObject(open("transaction", payment("4.56")));
        assertEquals("SUCCESS", second.getJSONObject("transactionStatus").getString("status"));
        // Two stored transactions show the second payment was added, not put in place of the
        // first.
        assertEquals(2, TransactionStore.all().size());
        assertEquals(0, new java.math.BigDecimal("4.56").compareTo(TransactionStore.last().amount()));
        // The second redirect's paymentSTAN equals the STAN stored for the last transaction, tying
        // the reply to that payment.
        assertEquals(TransactionStore.last().stan(), second.getJSONObject("transactionResult").getInt("paymentSTAN"));
    }

    @Test
    public void badDataAnswersWithTheFailureAndReachesNoEngine() throws Exception {
        // An unknown transactionType is still answered through the redirect, with FAILURE.
        JSONObject bogus = new JSONObject(open("transaction", "{\"transactionType\":\"BOGUS\",\"money\":{\"amount\":1,\"currency\":\"EUR\"}}"));
        assertEquals("FAILURE", bogus.getJSONObject("transactionStatus").getString("status"));
        // With no data parameter, the reason given is INCORRECT_PAYMENT_DATA.
        JSONObject missing = new JSONObject(open("transaction", null));
        assertEquals("INCORRECT_PAYMENT_DATA", missing.getJSONObject("transactionStatus").getString("failureReason"));
        // The store is empty after both links, so neither bad link stored a payment.
        assertTrue(TransactionStore.all().isEmpty());
    }

    @Test
    public void periodClosingAndRecoveryRedirectTheirResults() throws Exception {
        // A payment is made first, so a transaction exists before the closing is opened.
        open("transaction", payment("1.00"));
        JSONObject closing = new JSONObject(open("period-closing", null));
        assertEquals("SUCCESS", closing.getJSONObject("transactionStatus").getString("status"));
        // Only the presence of periodClosingResult is checked, not its fields.
        assertTrue(closing.has("periodClosingResult"));
        // Recovery is opened with no data, like the closing.
        JSONObject recovery = new JSONObject(open("recovery", null));
        assertEquals("SUCCESS", recovery.getJSONObject("transactionStatus").getString("status"));
    }

    /** The operational check before a transaction: a terminal that is not personalised fails it without reaching the engine. */
    @Test
    public void terminalNotOperationalFailsBeforeTheEngine() throws Exception {
        // Clears the flag on the helper bound in setUp, before the link is opened.
        helper.personalised = false;
        JSONObject result = new JSONObject(open("transaction", payment("2.00")));
        assertEquals("FAILURE", result.getJSONObject("transactionStatus").getString("status"));
        assertEquals("TERMINAL_NOT_OPERATIONAL", result.getJSONObject("transactionStatus").getString("failureReason"));
        // An empty store shows the check stopped the payment before anything was stored.
        assertTrue(TransactionStore.all().isEmpty());
    }

    /** The client's option switches the deep link through the SDK service. */
    private static void deepLinkOption(boolean enabled) {
        Context context = ApplicationProvider.getApplicationContext();
        // Only deepLinkApiEnabled is set; the other options keep whatever a new object holds.
        PersonalisationOptions options = new PersonalisationOptions();
        options.deepLinkApiEnabled = enabled;
        // A new service connection is made on each call, with the app's own package name for both
        // the environment and the terminal connection.
        GarnoMexServiceConnection connection = new GarnoMexServiceConnection(new GarnoMexEnvironment(context.getPackageName()),
                new TerminalServiceConnection(context.getPackageName()), context);
        // Idling runs the queued main-looper work, including the bind, before updateOptions is
        // called.
        shadowOf(Looper.getMainLooper()).idle(); // bound
        // The reply is ignored; the next idle runs the queued update so the option holds before
        // the next link opens.
        connection.updateOptions(options, (updated, text) -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOptionSwitchesTheFeatureAndAMissingRedirectFinishes() throws Exception {
        // With the option off, a payment link answers with FEATURE_DEACTIVATED.
        deepLinkOption(false);
        JSONObject result = new JSONObject(open("transaction", payment("3.00")));
        assertEquals("FEATURE_DEACTIVATED", result.getJSONObject("transactionStatus").getString("failureReason"));

        // This link carries neither redirectUrl nor data.
        Intent noRedirect = new Intent(ApplicationProvider.getApplicationContext(), DeeplinkActivity.class)
                .setData(Uri.parse("https://deeplink.test/transaction"));
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, noRedirect).setup().get();
        // Without a redirect URL the activity is finishing once setup returns, so no result can be
        // sent.
        assertTrue(activity.isFinishing());
        // null here means the activity started no intent.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Neither link stored a payment.
        assertTrue(TransactionStore.all().isEmpty());

        // Turning the option back on lets the next payment succeed, so the option alone caused the
        // earlier refusal.
        deepLinkOption(true);
        JSONObject paid = new JSONObject(open("transaction", payment("8.15")));
        assertEquals("SUCCESS", paid.getJSONObject("transactionStatus").getString("status"));
    }
}
