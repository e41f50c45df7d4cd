/*
 * Builds the transaction API against a helper bound through StandIns. It checks that language
 * updates are accepted or refused, and that an EMV diagnosis request reports success through its
 * callback.
 */
package builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phonepossdktest.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.TransactionApi;
import callback.EmvDiagnosisCallback;

/** The built v2 API beyond the deep link: EMV diagnosis and language. */
@RunWith(RobolectricTestRunner.class)
public class TransactionApiBuilderTest {

    @Before
    public void setUp() throws Exception {
        // Paired with stop in tearDown, which JUnit runs even when the test fails.
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void emvDiagnosisAndLanguageGoThroughTheServiceAndTheEngine() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The helper is bound under this package's name, the same name the builder is given next.
        StandIns.bindTerminalHelper(context.getPackageName());
        TransactionApi api = TransactionApiBuilder.create(context.getPackageName(), context).build();
        // A known ISO code is accepted, while UNKNOWN is refused, which the next line asserts as a
        // false boolean.
        assertTrue(api.updateLanguage(TransactionLanguage.fromIso("en")));
        assertEquals(false, api.updateLanguage(TransactionLanguage.UNKNOWN));

        List<String> got = new ArrayList<>();
        // The callback only records which method fired, so the final check can tell success from a
        // failure and its status name.
        api.getPeriodClosingOperations().requestEmvDiagnosis(new EmvDiagnosisCallback() {
            public void onEmvDiagnosisSuccess() { got.add("success"); }
            public void onEmvDiagnosisFailed(TransactionApiErrorResponse response) { got.add("failed " + response.getTransactionStatus().name()); }
        }, context);
        // Waits up to 100 rounds, stopping as soon as a result arrives. Each round advances the
        // main looper by 200 ms of Robolectric time and sleeps 50 ms of real time, so real sleep
        // is at most about 5 s.
        for (int i = 0; i < 100 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        // Comparing to List.of("success") also fails if both callbacks fired or if success fired
        // twice.
        assertEquals(List.of("success"), got);
    }
}
