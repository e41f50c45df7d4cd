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

/** B4 with B2 and B3 under it: the deep link pays through the v2 API, the SDK-service stand-in and the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    private static final String REDIRECT = "https://ecr.test/result";

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        Context context = ApplicationProvider.getApplicationContext();
        StandIns.bindTerminalHelper(context.getPackageName());
        context.getSharedPreferences("ccv_calderex_shared", Context.MODE_PRIVATE).edit().putBoolean("deeplink", true).commit();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    private static String payment(String amount) {
        return "{\"transactionType\":\"PAYMENT\",\"money\":{\"amount\":" + amount + ",\"currency\":\"EUR\"}}";
    }

    /** Opens the deep link and idles until it redirects; returns the decoded result JSON, or null when it finished without one. */
    private static String open(String path, String data) throws Exception {
        Uri.Builder uri = Uri.parse("https://deeplink.test/" + path).buildUpon();
        if (data != null) uri.appendQueryParameter("data", data);
        uri.appendQueryParameter("redirectUrl", REDIRECT);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DeeplinkActivity.class).setData(uri.build());
        ActivityController<DeeplinkActivity> controller = Robolectric.buildActivity(DeeplinkActivity.class, intent).setup();
        DeeplinkActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ComposeView);
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                Uri result = next.getData();
                assertEquals(REDIRECT, result.toString().substring(0, REDIRECT.length()));
                assertTrue(activity.isFinishing());
                return new String(Base64.decode(result.getQueryParameter("result"), Base64.URL_SAFE), StandardCharsets.UTF_8);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no redirect");
    }

    @Test
    public void twoPaymentsReachTheEngineAndComeBackInTheRedirect() throws Exception {
        JSONObject first = new JSONObject(open("transaction", payment("12.30")));
        assertEquals("SUCCESS", first.getJSONObject("transactionStatus").getString("status"));
        assertEquals(0, new java.math.BigDecimal("12.30").compareTo(TransactionStore.last().amount()));

        JSONObject second = new JSONObject(open("transaction", payment("4.56")));
        assertEquals("SUCCESS", second.getJSONObject("transactionStatus").getString("status"));
        assertEquals(2, TransactionStore.all().size());
        assertEquals(0, new java.math.BigDecimal("4.56").compareTo(TransactionStore.last().amount()));
        System.out.println(second);
    }
}
