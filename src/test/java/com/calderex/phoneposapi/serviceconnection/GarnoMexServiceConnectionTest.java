/*
 * Robolectric tests drive GarnoMexServiceConnection against a helper bound through
 * StandIns.bindTerminalHelper, with a TransactionStore seeded with one 7.00 EUR payment. Every
 * request goes through request(), which runs it and then idles the main looper, so each service
 * reply and callback lands before the next call starts. Callbacks append labelled strings to got,
 * and the tests compare got as an ordered list. Tests set helper.personalised to choose whether
 * the helper's terminal counts as personalised, which decides whether history and personalisation
 * requests are served or refused.
 */
package com.calderex.phoneposapi.serviceconnection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.calderex.phoneposapi.personalisationapi.constants.PersonalisationAction;

import com.calderex.phoneposapi.personalisationapi.data.CompatibilityStatus;
import com.calderex.phoneposapi.personalisationapi.data.GarnoMexEnvironment;
import com.calderex.phoneposapi.personalisationapi.data.GarnoMexTheme;
import com.calderex.phoneposapi.personalisationapi.data.OtpServiceType;
import com.calderex.phoneposapi.personalisationapi.data.PersoDataWithFucIdCommerceOtp;
import com.calderex.phoneposapi.personalisationapi.data.PersoDataWithTidAndOtp;
import com.calderex.phoneposapi.personalisationapi.data.PersoDataWithTidAndPassword;
import com.calderex.phoneposapi.personalisationapi.data.PersonalisationOptions;
import com.calderex.phoneposapi.personalisationapi.data.SessionError;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryListRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryReportRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phonepossdktest.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import callbacks.PersonalisationStatusCallback;
import callbacks.RiveConfig;
import standin.TransactionStore;
import standin.helper.TerminalHelperStandIn;
import transactions.TransactionListConsumer;
import transactions.TransactionReportConsumer;

/** Each request of the SDK-service client reaches its callback with the TerminalHelperService stand-in's answer. */
@RunWith(RobolectricTestRunner.class)
public class GarnoMexServiceConnectionTest {

    /**
     * One application context is shared by the connection, the package manager shadows and the
     * helper binding, so all of them see the same package name.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Entry order is callback order, because request() drains the looper before the next request
     * is issued.
     */
    private final List<String> got = new ArrayList<>();
    private TerminalHelperStandIn helper;
    private GarnoMexServiceConnection connection;

    @Before
    public void setUp() {
        // Clearing first leaves exactly one transaction, which is what the count 1, the single
        // list entry and the report total 7.00 expect.
        TransactionStore.clear();
        TransactionStore.add("PAYMENT", new BigDecimal("7.00"), "EUR", "receipt");
        // The helper is bound under the app's own package, the same name passed to both
        // connections below, so they reach it.
        helper = StandIns.bindTerminalHelper(context.getPackageName());
        connection = new GarnoMexServiceConnection(new GarnoMexEnvironment(context.getPackageName()),
                new TerminalServiceConnection(context.getPackageName()), context);
        // Runs the main-looper work queued by the binding and the constructor before any test
        // issues a request.
        idle();
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second, running tasks posted for that
        // span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Runs the request, then idles, so a test can issue the next request only after this one's
     * reply has been delivered.
     */
    private void request(Runnable request) {
        request.run();
        idle();
    }

    /**
     * Count and list requests both use TransactionListConsumer; the name prefix tells them apart
     * in got, and an error records only "name error".
     */
    private TransactionListConsumer list(String name) {
        return new TransactionListConsumer() {
            public void onTransactionHistory(String payload) { got.add(name + " " + payload); }
            public void onError(TransactionHistoryErrorResponse error) { got.add(name + " error"); }
        };
    }

    @Test
    public void eachRequestReachesItsCallbackWithTheServicesAnswer() {
        request(() -> connection.requestStatus(context, (state, error) -> got.add("status " + state)));
        request(() -> connection.requestTerminalReady(context, status -> got.add("ready " + status)));
        request(() -> connection.requestPersonalisationInfo(context, info -> got.add("info " + info.terminalId + " "
                + info.sdkOptions.getLanguage() + " " + info.terminalPortConfiguration.getTerminalPort())));
        request(() -> connection.setSessionToken("token-1", new RiveConfig() {
            public void onSessionTokenSet(String token) { got.add("token " + token); }
            public void onSessionTokenError(SessionError error) { got.add("token error " + error.getErrorMessage()); }
        }, context));
        request(() -> connection.setTheme(new GarnoMexTheme(), set -> got.add("theme " + set)));
        // The language is set from the ISO code "de"; the helper answers the update with true.
        PersonalisationOptions options = new PersonalisationOptions();
        options.setLanguage(TransactionLanguage.fromIso("de"));
        request(() -> connection.updateOptions(options, (updated, text) -> got.add("options " + updated)));
        request(() -> connection.startRecovery(result -> got.add("recovery " + result), context));
        // The reply is read by key: logs_received 1 becomes "log 1".
        request(() -> connection.sendLog(result -> got.add("log " + result.getInt("logs_received"))));
        request(() -> connection.requestTransactionHistoryCount(new TransactionHistoryListRequest(), list("count"), context));
        request(() -> connection.requestTransactionHistoryList(new TransactionHistoryListRequest(), list("list"), context));
        request(() -> connection.requestTransactionHistoryReport(new TransactionHistoryReportRequest(null), new TransactionReportConsumer() {
            public void onTransactionHistoryReport(String payload) { got.add("report " + payload); }
            public void onError(TransactionHistoryErrorResponse error) { got.add("report error"); }
        }, context));

        // The stan is read after the requests because the store assigns it. For example, a stored
        // stan of 5 yields "recovery 5" and a list entry with "stan":5, shown as one page of one.
        int stan = TransactionStore.last().stan();
        assertEquals(List.of("status STATUS_TERMINAL_OPERATIONAL", "ready 0",
                "info T0000001 de " + helper.terminalPort, "token token-1", "theme true", "options true", "recovery " + stan, "log 1",
                "count {\"count\":1}",
                "list {\"data\":[{\"stan\":" + stan + ",\"type\":\"PAYMENT\",\"amount\":\"7.00\",\"currency\":\"EUR\"}],\"pageNumber\":1,\"numberOfPages\":1}",
                "report {\"count\":1,\"total\":\"7.00\"}"), got);
        // Checks that the token reached the helper itself, not only the callback's echo.
        assertEquals("token-1", helper.sessionToken);
    }

    /**
     * Personalisation: the request's action reaches the SDK app only as an intent it resolves; the
     * intent carries the request's fields and options as JSON. An operational terminal refuses it,
     * and resuming reports to its callback that the client exists.
     */
    @Test
    public void personalisationRequestsResolveToTheSdkAppsScreen() {
        // The builder's OTP service types serialise as one comma-joined string, SMS,MAIL.
        PersoDataWithTidAndOtp otp = PersoDataWithTidAndOtp.builder().withTerminalId("T0000042")
                .withOtpServiceType(List.of(OtpServiceType.SMS, OtpServiceType.MAIL)).build();
        PersonalisationOptions options = new PersonalisationOptions();
        // Only fields that are set appear in the options JSON; data without options, like password
        // below, gives null.
        options.deepLinkApiEnabled = true;
        otp.setOptions(options);
        assertEquals("{\"terminalId\":\"T0000042\",\"otpServiceType\":\"SMS,MAIL\"}", otp.provideData());
        assertEquals("{\"deepLinkApiEnabled\":true}", otp.getOptions());
        PersoDataWithTidAndPassword password = new PersoDataWithTidAndPassword("T0000043", "secret", List.of());
        assertEquals("{\"terminalId\":\"T0000043\",\"password\":\"secret\"}", password.provideData());
        assertEquals(null, password.getOptions());

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PersonalisationStatusCallback callback = new PersonalisationStatusCallback() {
            public void onSuccess() { got.add("success"); }
            public void onFailure() { got.add("failure"); }
        };
        // The terminal is not yet personalised, so the first two starts get past the refusal that
        // the operational terminal meets on 217.
        helper.personalised = false;
        // No activity handles the action yet, so the intent resolves to nothing and the callback
        // records failure.
        request(() -> connection.startPersonalisation(otp, activity, callback));
        ComponentName screen = new ComponentName(context.getPackageName(), "com.calderex.sdkphonepos.PersonalisationScreen");
        // Registering the screen with a filter for the OTP action and the default category is what
        // lets the FUC-ID request on 215 resolve and record success.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(PersonalisationAction.OTP.getName());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(screen, filter);
        request(() -> connection.startPersonalisation(new PersoDataWithFucIdCommerceOtp("fuc", "shop", null), activity, callback));
        // Now operational, the terminal refuses the password request, so its callback records
        // failure.
        helper.personalised = true;
        request(() -> connection.startPersonalisation(password, activity, callback));
        request(() -> connection.resumePersonalisation(password, context, exists -> got.add("exists " + exists)));
        assertEquals(List.of("failure", "success", "failure", "exists true"), got);
    }

    /** History needs an operational terminal: otherwise the request ends in the consumer's error without reaching the service. */
    @Test
    public void historyOfATerminalNotPersonalisedEndsInTheError() {
        // With the terminal not personalised, the list request gets only its consumer's error,
        // with no payload.
        helper.personalised = false;
        request(() -> connection.requestTransactionHistoryList(new TransactionHistoryListRequest(), list("list"), context));
        assertEquals(List.of("list error"), got);
    }

    @Test
    public void anUnboundServiceReachesTheErrorPath() {
        String missing = "com.example.not.installed";
        // Declaring the helper component unbindable makes binding fail for the package that is not
        // installed.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .declareComponentUnbindable(new ComponentName(missing, "com.calderex.sdkphonepos.TerminalHelperService"));
        GarnoMexServiceConnection unbound = new GarnoMexServiceConnection(new GarnoMexEnvironment(missing),
                new TerminalServiceConnection(missing), context);
        // When the bind fails, the status callback receives STATUS_PERSONALIZATION_NOT_DONE_YET
        // together with error code 2312.
        request(() -> unbound.requestStatus(context, (state, error) -> got.add(state + " " + error.getErrorCode())));
        assertEquals(List.of("STATUS_PERSONALIZATION_NOT_DONE_YET 2312"), got);
    }

    /** resetSdk runs the compatibility checks and hands the report to the callback. */
    @Test
    public void resetReportsTheCompatibilityChecks() {
        List<com.calderex.phoneposapi.personalisationapi.data.DeviceCompatibilityReport> reports = new ArrayList<>();
        // No looper idling follows this call, so the report must arrive before resetSdk returns.
        connection.resetSdk(context, reports::add);
        assertEquals(1, reports.size());
        // Under Robolectric the adb check passes and the key attestation check fails.
        assertEquals(CompatibilityStatus.SUCCESS, reports.get(0).adbShouldBeDisabled);
        assertEquals(CompatibilityStatus.FAILURE, reports.get(0).keyAttestationResult);
    }
}
