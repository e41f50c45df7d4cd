/*
 * A screen that lists transaction history pages, shows a report for a chosen day, and starts a
 * refund or a reversal from a list item. retrieveHistory sends the current filters and page number
 * to the history API. HistoryCallback then wraps each returned row in a TransactionItem and
 * replaces the adapter's items. Item clicks go to refundTransaction or reverseTransaction. Each
 * builds a Payment through PaymentFactory, sends it with paymentDelegate, and then opens the
 * payment screen. The filters list, the adapter and amountField are shared state that onCreate and
 * the filter dialog set up before the callbacks use them.
 */
package com.calderex.phonepossdktest;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.phonepossdktest.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calderex.transactionhistory.facade.ThsFacade$ThsCallback;
import com.calderex.transactionhistory.facade.ThsFacade$ThsFilter;
import com.calderex.transactionhistory.facade.ThsFacade$ThsReportCallback;
import com.calderex.transactionhistory.facade.ThsFactory;

import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.opi.de.payment.PaymentDelegate;
import eu.elnerex.mapi.opi.de.payment.PaymentResultDE;
import eu.elnerex.mapi.opi.de.payment.PaymentService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rub.common.FilterDialog;
import rub.common.PaymentFactory;
import rub.common.TransactionAdapter;
import rub.common.TransactionItem;

public class ThsActivity extends AppCompatActivity {

    /**
     * Single callback instances, reused for every history and report request from this screen.
     */
    private final ThsFacade$ThsCallback historyCallback = new HistoryCallback();
    private final ThsFacade$ThsReportCallback reportCallback = new ReportCallback();
    /**
     * Routes list-item clicks through the static helpers to the activity's private refund and
     * reversal methods.
     */
    private final TransactionAdapter.ClickListener adapterCallback = new TransactionAdapter.ClickListener() {
        @Override
        public void onReverseClicked(TransactionItem item) {
            startReversal(ThsActivity.this,item);
        }

        @Override
        public void onRefundClicked(TransactionItem item) {
            submitRefund(ThsActivity.this,item);
        }
    };
    private TransactionAdapter adapter;
    /**
     * The current filter set. replaceFilters changes its contents without replacing the object,
     * and the same list is handed to FilterDialog and to retrieveData.
     */
    private ArrayList<ThsFacade$ThsFilter> filters = new ArrayList<>();
    private AppCompatEditText amountField;
    /**
     * Reports each payment outcome as a toast. The three receipt-print callbacks do nothing.
     * sendPayment casts this field to the core delegate type.
     */
    public PaymentDelegate paymentDelegate = new PaymentDelegate() {
        @Override
        public void onPaymentSuccess(PaymentResult result) {
            displayMessage(ThsActivity.this,"payment delegate success = " + result.toString());
        }

        @Override
        public void onPaymentError(PaymentResultDE error) {
            displayMessage(ThsActivity.this," payment delegate payment error = " + error.toString());

        }

        @Override
        public void onError(eu.elnerex.mapi.core.api.response.result.Error error) {
            displayMessage(ThsActivity.this,"payment delegate error = " +error.result());

        }

        @Override
        public void printMerchantReceiptAndSignature(PaymentReceipt receipt) {
        }

        @Override
        public void printCustomerReceiptAndSignature(PaymentReceipt receipt) {
        }

        @Override
        public void printJournalReceipt(PaymentReceipt receipt) {
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ths);
        // amountField must be set before a refund click reads it. setupRecyclerView creates the
        // adapter that both callbacks update, so before it runs getAdapter returns null.
        initAmountField();
        setupRecyclerView();
    }

    private void initAmountField() {
        amountField = findViewById(R.id.uRefundAmount);
    }


    /**
     * Any text that does not parse as an integer gives page 0. For example, "3" gives 3, while ""
     * or "abc" gives 0; "-2" parses and is passed on as -2.
     */
    private int getPageNumber() {
        AppCompatEditText pageNumberField = findViewById(R.id.uPageNumber);
        int page;
        try {
            page = Integer.parseInt(pageNumberField.getText().toString());
        } catch (Exception e) {
            page = 0;
        }
        return page;
    }

    /**
     * Only the year, month and day are set, so the time of day stays the current one; the format
     * ignores it. DatePicker gives a zero-based month and "MM" prints it one-based, so month index
     * 0 becomes "01".
     */
    private void fetchReportForDate(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        String format = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String dateString = simpleDateFormat.format(calendar.getTime());
        ThsFactory.getReportApi(reportCallback).provideReport(dateString, this);
    }

    /**
     * Clears and refills the existing list, then reloads so the visible history matches the new
     * filters straight away.
     */
    private void replaceFilters(List<ThsFacade$ThsFilter> newFilters) {
        filters.clear();
        filters.addAll(newFilters);
        retrieveHistory();// updates the list
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void setupRecyclerView(){
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        adapter = new TransactionAdapter(adapterCallback,new TransactionAdapter.DiffCallback());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Uses the same action as MapiTerminalFactory.startTransactionScreen. When nothing resolves,
     * it shows a toast instead of throwing.
     */
    private void launchPaymentScreen() {
        Intent launchedIntent = new Intent();
        launchedIntent.setAction("eu.zenvetec.payment.action.SHOW_PAYMENT");
        if (launchedIntent.resolveActivity(getPackageManager()) != null) {
            launchedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchedIntent);
        } else {
            showToast("couldn't find launcher intent for payment");
        }
    }

    /**
     * The payment request is started before the screen is opened. Its outcome arrives later
     * through paymentDelegate.
     */
    private void sendPayment(Payment payment) {
        PaymentService paymentService = new PaymentService();
        paymentService.payment(PaymentFactory.getTerminal(), payment, (eu.elnerex.mapi.core.api.response.delegate.PaymentDelegate) paymentDelegate);
        launchPaymentScreen();
    }

    /**
     * Both strings must parse as int before a refund is sent. parseInt throws on null or empty
     * text, so those cases end in the first toast. For example, amount "1500" with trace number
     * "42" passes, while amount "15.00" fails. The amount is passed on as text.
     */
    private void refundTransaction(TransactionItem transaction)
    {
        String amount = amountField.getText().toString();
        Map<String, String> transactionString = transaction.data;
        String traceNumber = transactionString.get("traceNumber");
        try {
            Integer.parseInt(amount);
            Integer.parseInt(traceNumber);
        } catch (Exception e) {
            showToast("not acceptable amount, or transactionId is incorrect format, please fill out the text field with valid number and click valid transaction to report");
            return;
        }
        if (traceNumber == null || amount  == null || amount.isEmpty()) {
            showToast("transactionId or amount was null, trId = " + traceNumber + "  , amount = " + amount );
        } else {
            showToast("amount = " + amount + "   // traceNumber = " + traceNumber);
            sendPayment(PaymentFactory.createRefund(traceNumber, amount));
        }
    }

    /**
     * No validation happens here. If the row has no "traceNumber" key, null is passed to
     * createReversal.
     */
    private void reverseTransaction(TransactionItem transaction) {

        showToast("reversal started");
        Map<String, String> transactionString = transaction.data;
        String traceNumber = transactionString.get("traceNumber");
        Payment payment = PaymentFactory.createReversal(traceNumber);
        sendPayment(payment);
    }

    /**
     * The picker starts on today's date, and the chosen date goes to fetchReportForDate.
     */
    public void fetchReportForOneDay(View view) {
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> fetchReportForDate(view1, year, month, dayOfMonth), currentYear, currentMonth, currentDay).show();        // open calendar, query display
    }

    public void onRefreshListClicked(View view) {
        retrieveHistory();
    }

    /**
     * The dialog is seeded with the current filters. On confirm, setFilters replaces them and
     * reloads the list.
     */
    public void onBuildFilter(View view) {
        FilterDialog filterDialog = new FilterDialog(newFilters -> setFilters(this, newFilters));
        filterDialog.setFilters(filters);
        filterDialog.show(getSupportFragmentManager(),"some_tag");
    }

    public void retrieveHistory() {
        // Gson turns the filters into JSON only for the toast. The filter objects themselves are
        // what is sent.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(filters);
        showToast("filters = " + json);
        int pageNumber = getPageNumber();
        ThsFactory.getHistoryApi(historyCallback).retrieveData(filters, pageNumber, this);
    }

    /**
     * These static helpers let the listeners, delegates and callbacks reach the given activity's
     * private methods and its adapter.
     */
    public static void setFilters(ThsActivity activity, List<ThsFacade$ThsFilter> filters) {
        activity.replaceFilters(filters);
    }

    public static void submitRefund(ThsActivity activity, TransactionItem transaction) {
        activity.refundTransaction(transaction);
    }

    public static void startReversal(ThsActivity activity, TransactionItem transaction) {
        activity.reverseTransaction(transaction);
    }

    public static void displayMessage(ThsActivity activity, String message) {
        activity.showToast(message);
    }

    public static TransactionAdapter getAdapter(ThsActivity activity) {
        return  activity.adapter;
    }

    /**
     * Each successful response replaces the whole item list, one TransactionItem per returned row,
     * so an empty data list clears the screen. A failure shows the message and also clears the
     * list.
     */
    public final class HistoryCallback implements ThsFacade$ThsCallback {
        @Override
        public void onSuccess(List<Map<String, String>> data, int count, int currentPage) {
            ArrayList<TransactionItem> facts = new ArrayList<>();
            for (Map<String, String> map : data) {
                TransactionItem fact = new TransactionItem(map);
                facts.add(fact);
            }
            getAdapter(ThsActivity.this).setItems(facts);
            getAdapter(ThsActivity.this).notifyDataSetChanged();
        }

        @Override
        public void onFailed(Exception exception) {
            displayMessage(ThsActivity.this,"ths received error, message: " + exception.getMessage());
            getAdapter(ThsActivity.this).setItems(Collections.emptyList());
            getAdapter(ThsActivity.this).notifyDataSetChanged();
        }
    }

    /**
     * Shows the three report maps as text in a dialog.
     */
    public final class ReportCallback implements ThsFacade$ThsReportCallback {

        @Override
        public void onSuccess(Map<String, String> charges, Map<String, String> refunds, Map<String, String> netTotal) {
            String chargesString = "empty";
            String refundsString = "empty";
            String netTotalString = "empty";
            // The maps are converted in order, so if one is null, that map and any after it keep
            // "empty". For example, a null refunds map leaves both refunds and netTotal as
            // "empty".
            try {
                chargesString = charges.toString();
                refundsString = refunds.toString();
                netTotalString = netTotal.toString();
            } catch (Exception e) {
                // values that could not be read stay "empty"
            }
            String message = "charges: \n" + chargesString + "\n" + "refunds: \n" + refundsString + "\n" + "netTotal: \n" + netTotalString;
            AlertDialog.Builder builder = new AlertDialog.Builder(ThsActivity.this);
            builder.setTitle("Report for selected date");
            TextView view = new TextView(ThsActivity.this);
            view.setText(message);
            builder.setView(view);
            builder.show();
        }

        @Override
        public void onFailed(Exception exception) {
            // Prints the stack trace and shows the exception's message as a toast. No dialog is
            // opened.
            exception.printStackTrace();
            displayMessage(ThsActivity.this,exception.getMessage());
        }
    }


}
