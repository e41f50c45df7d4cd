package rub.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.phonepossdktest.R;
import com.calderex.phonepossdktest.ThsActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.TransactionStore;
import standin.engine.OpiDeEngineServer;
import standin.history.HistoryServer;

/**
 * The history screen's filter dialog, rows, report, refund and reversal, against the history
 * server and payment engine stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ThsScreenTest {

    private ThsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TransactionStore.clear();
        for (String amount : new String[] {"4.00", "15.00", "30.00"}) {
            TransactionStore.add("PAYMENT", new BigDecimal(amount), "EUR", "receipt");
        }
        HistoryServer.start();
        OpiDeEngineServer.start();
        activity = Robolectric.buildActivity(ThsActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerview);
    }

    @After
    public void tearDown() {
        OpiDeEngineServer.stop();
        HistoryServer.stop();
        TransactionStore.clear();
    }

    @Test
    public void filteredListReportRefundAndReversal() {
        activity.onBuildFilter(null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog filterDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) filterDialog.findViewById(R.id.uFilterDataId)).setText("amount");
        ((EditText) filterDialog.findViewById(R.id.uFilterLowerLimit)).setText("10");
        filterDialog.findViewById(R.id.uAddRangeFilter).performClick();
        filterDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rowText(0).contains("amount: 30.00"));
        assertTrue(rowText(1).contains("amount: 15.00"));

        activity.fetchReportForOneDay(null);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("charges: \n{count=3, EUR=49.00}"));

        ((EditText) activity.findViewById(R.id.uRefundAmount)).setText("5");
        row(0).itemView.findViewById(R.id.uTransactionRefund).performClick();
        await(() -> TransactionStore.all().size() == 4);
        // one payment at a time: the reversal starts once the refund has reported back
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("payment delegate success"));
        row(1).itemView.findViewById(R.id.uTransactionReversal).performClick();
        await(() -> TransactionStore.all().size() == 5);
        List<TransactionStore.Entry> entries = TransactionStore.all();
        assertEquals("REFUND", entries.get(3).type());
        assertEquals(0, new BigDecimal("5").compareTo(entries.get(3).amount()));
        assertEquals("REVERSAL", entries.get(4).type());
        // the reversal names the listed sale, takes its amount and nets it out of today's report
        assertEquals(Integer.valueOf(entries.get(1).stan()), entries.get(4).reverses());
        assertEquals(0, new BigDecimal("15.00").compareTo(entries.get(4).amount()));
        activity.fetchReportForOneDay(null);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("{count=2, EUR=34.00}"));
    }

    @Test
    public void emptyRefundAmountAndStoppedServerShowTheirMessages() {
        activity.onRefreshListClicked(null);
        await(() -> list.getAdapter().getItemCount() == 3);
        row(0).itemView.findViewById(R.id.uTransactionRefund).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("not acceptable amount"));
        assertEquals(3, TransactionStore.all().size());

        HistoryServer.stop();
        activity.onRefreshListClicked(null);
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("ths received error"));
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** The list's row at the position, laid out first. */
    private RecyclerView.ViewHolder row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String rowText(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.uTransactionData))
                .getText().toString();
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append('\n').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Runs the main looper until the condition holds; fails after 5 s. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
