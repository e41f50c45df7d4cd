/*
 * Runs the transaction-history and report APIs against HistoryServer, which serves what
 * TransactionStore holds. setUp fills the store before it starts the server, and tearDown stops
 * the server and clears the store, so tests share no data. The private history and report helpers
 * turn the callback APIs into plain values through await. await idles the main looper until a
 * callback has answered, so results can be asserted in line.
 */
package com.calderex.transactionhistory.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TransactionStore;
import standin.history.HistoryServer;

/**
 * The history and report APIs against the history server stand-in, which reads TransactionStore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ThsHistoryApiTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        TransactionStore.clear();
        // Twelve payments of 1.00 to 12.00 go in first, then one refund of 2.50, thirteen records
        // in all, with the refund as the newest.
        for (int amount = 1; amount <= 12; amount++) {
            TransactionStore.add("PAYMENT", new BigDecimal(amount + ".00"), "EUR", "receipt " + amount);
        }
        TransactionStore.add("REFUND", new BigDecimal("2.50"), "EUR", "refund receipt");
        HistoryServer.start();
    }

    @After
    public void tearDown() {
        HistoryServer.stop();
        TransactionStore.clear();
    }

    @Test
    public void pagesNewestFirstAndAppliesValueAndRangeFilters() {
        // Page 0 holds the ten newest records, newest first, and the third value is the total
        // count, 13; the refund added last comes first, then 12.00.
        List<Object> page0 = history(Collections.emptyList(), 0);
        List<Map<String, String>> records = records(page0);
        assertEquals(10, records.size());
        assertEquals(13, page0.get(2));
        assertEquals("REFUND", records.get(0).get("type"));
        assertEquals("12.00", records.get(1).get("amount"));

        // Page 1 gets the remaining 13 - 10 = 3 records.
        assertEquals(3, records(history(Collections.emptyList(), 1)).size());

        List<Map<String, String>> refunds = records(history(Collections.singletonList(
                ThsFactory.FilterFactory.getFilterWithValue("type", "REFUND")), 0));
        assertEquals(1, refunds.size());
        // The filtered refund is the same record that heads the unfiltered page.
        assertEquals(records.get(0), refunds.get(0));

        // Amounts compare as numbers ("10" is above "5"), the limits are included, all filters apply.
        List<Map<String, String>> inRange = records(history(Arrays.asList(
                ThsFactory.FilterFactory.getFilterWithRange("amount", "3", "5"),
                ThsFactory.FilterFactory.getFilterWithValue("type", "PAYMENT")), 0));
        assertEquals(Arrays.asList("5.00", "4.00", "3.00"), amounts(inRange));
        // An open upper limit.
        assertEquals(Arrays.asList("12.00", "11.00"), amounts(records(history(Collections.singletonList(
                ThsFactory.FilterFactory.getFilterWithRange("amount", "11", null)), 0))));
    }

    @Test
    public void reportSumsChargesAndRefundsOfTheDay() {
        // Charges count 12 with 1 + 2 + ... + 12 = 78.00, refunds count 1 with 2.50, and the net
        // total is 78.00 - 2.50 = 75.50, each keyed by currency.
        Object[] today = report(LocalDate.now().toString());
        assertEquals(Map.of("count", "12", "EUR", "78.00"), today[0]);
        assertEquals(Map.of("count", "1", "EUR", "2.50"), today[1]);
        assertEquals(Map.of("EUR", "75.50"), today[2]);

        // A day with no records gives zero counts, no currency keys and an empty net total.
        Object[] otherDay = report(LocalDate.now().minusDays(3).toString());
        assertEquals(Map.of("count", "0"), otherDay[0]);
        assertEquals(Map.of("count", "0"), otherDay[1]);
        assertEquals(Map.of(), otherDay[2]);
    }

    @Test
    public void serverErrorsAndAStoppedServerReachOnFailed() {
        // A date not in yyyy-mm-dd form is refused by the server with HTTP 400, which reaches
        // onFailed and lands as the exception in the first slot.
        Object[] badDate = report("yesterday");
        assertTrue(((Exception) badDate[0]).getMessage().contains("HTTP 400"));

        // With the server stopped the connection is refused; tearDown then stops it a second time.
        HistoryServer.stop();
        List<Object> result = history(Collections.emptyList(), 0);
        assertEquals(1, result.size());
        assertTrue(result.get(0) instanceof java.net.ConnectException);
    }

    /** Returns [records, page, count], or [exception]. */
    private List<Object> history(List<ThsFacade$ThsFilter> filters, int page) {
        // A success sends the records, start point and total count as one three-element list, and
        // a failure sends a one-element list instead, so records must be used only on a success.
        return await(done -> ThsFactory.getHistoryApi(new ThsFacade$ThsCallback() {
            @Override
            public void onSuccess(List<Map<String, String>> records, int startPoint, int totalCount) {
                done.accept(Arrays.asList(records, startPoint, totalCount));
            }

            @Override
            public void onFailed(Exception e) {
                done.accept(Collections.singletonList(e));
            }
        }).retrieveData(filters, page, context));
    }

    /** Returns [charges, refunds, netTotal], or [exception]. */
    private Object[] report(String date) {
        return await(done -> ThsFactory.getReportApi(new ThsFacade$ThsReportCallback() {
            @Override
            public void onSuccess(Map<String, String> charges, Map<String, String> refunds, Map<String, String> netTotal) {
                done.accept(new Object[] {charges, refunds, netTotal});
            }

            @Override
            public void onFailed(Exception e) {
                done.accept(new Object[] {e});
            }
        }).provideReport(date, context));
    }

    /** Starts the call and runs the main looper until its callback has answered (at most 5 s). */
    private static <T> T await(Consumer<Consumer<T>> call) {
        // AtomicReference makes an answer set on another thread visible to the loop below.
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(result::set);
        long end = System.currentTimeMillis() + 5000;
        // Idling runs the callbacks posted to the main looper. The loop ends on the first answer
        // or after 5000 ms; on a timeout it returns null, and the caller's assertions then fail.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> records(List<Object> result) {
        // Valid only for a success result, whose first slot is the records list.
        return (List<Map<String, String>>) result.get(0);
    }

    private static List<String> amounts(List<Map<String, String>> records) {
        List<String> amounts = new ArrayList<>();
        records.forEach(record -> amounts.add(record.get("amount")));
        return amounts;
    }
}
