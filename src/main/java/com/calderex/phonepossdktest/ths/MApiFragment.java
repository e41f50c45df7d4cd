/*
 * Test fragment that drives a TransactionApi from buttons: sales, refunds, reversals, recovery,
 * language change, period closing and EMV diagnosis. onCreateView binds the views, wires the
 * listeners and obtains the API, so no action can run before it. Outcomes come back through shared
 * callbacks that turn responses into JSON with Gson and pass the text to logMessage. logMessage
 * puts each line at the top of resultView on the UI thread. A successful transaction writes its
 * payment STAN into lastPayIdView, and refund and reversal later read that text as their
 * transaction id.
 */
package com.calderex.phonepossdktest.ths;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calderex.phonepossdktest.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calderex.phoneposapi.GarnoMexFactory;
import com.calderex.phoneposapi.transactionapi.TransactionApi;
import com.calderex.phoneposapi.transactionapi.callback.EmvDiagnosisCallback;
import com.calderex.phoneposapi.transactionapi.callback.PeriodClosingCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import com.calderex.phoneposapi.transactionapi.callback.TransactionRecoveryCallback;
import com.calderex.phoneposapi.transactionapi.data.Money;
import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.factory.TransactionDataFactory;

import eu.elnerex.mapi.core.payment.Payment;

import java.math.BigDecimal;
import java.util.Currency;

import rub.util.PaymentFactory;

public class MApiFragment extends Fragment {

    /**
     * Assigned in onCreateView and null until then; every action method dereferences it.
     */
    public TransactionApi transactionApi;

    private AppCompatEditText amountField;
    private AppCompatTextView lastPayIdView;
    private TextView resultView;
    private AppCompatEditText languageField;

    /**
     * Field initializers run when the fragment is constructed, before any view exists. The
     * callbacks touch views only later, through logMessage and showPaymentStan. Every transaction
     * start reuses these same two instances.
     */
    private final TransactionCallback transactionCallback = createTransactionCallback();
    private final TransactionRecoveryCallback recoveryCallback = createRecoveryCallback();

    /**
     * These private handlers are attached by method reference in onCreateView rather than through
     * the layout.
     */
    private void onPayClicked(View target) {
        pay();
    }

    private void onRefundClicked(View target) {
        refund();
    }

    private void onReversalClicked(View target) {
        reverse();
    }

    private void onRecoveryClicked(View target) {
        startRecovery();
    }

    private void onCancelRecoveryClicked(View target) {
        startCancelMandatoryRecovery();
    }

    private void onChangeLanguageClicked(View target) {
        changeLanguage();
    }

    private void onClosePeriodClicked(View target) {
        startPeriodClosing();
    }

    private void onEmvDiagnosisClicked(View target) {
        startEmvDiagnosis2();
    }

    public void pay() {
        resultView.setText("");
        // The amount text goes to PaymentFactory as typed; startPaymentTransaction later reads the
        // value and currency back from the Payment.
        Payment payment = PaymentFactory.fromAmount(amountField.getText().toString());
        startPaymentTransaction(payment);
    }

    public void refund() {
        resultView.setText("");

        String amountString = amountField.getText().toString();
        String transactionId = lastPayIdView.getText().toString();
        try {
            // These parses only validate and their results are discarded. A STAN of "001234"
            // passes as 1234, yet the string "001234" is what is sent. An id like "12a" or an
            // amount like "abc" throws before startTransaction and shows the toast. Because the
            // catch takes any Exception, failures inside the start call also end up as this toast.
            Integer.parseInt(transactionId);
            Double.parseDouble(amountString);
            // The refund currency is fixed to HUF, whatever currency the payment used.
            transactionApi.startTransaction(TransactionDataFactory.getRefundData(new Money(new BigDecimal(amountString),
                    Currency.getInstance("HUF")), transactionId), transactionCallback, requireContext());
        } catch (Exception ex) {
            Toast.makeText(getContext(), "not valid payment STAN or amount", Toast.LENGTH_SHORT).show();
        }
    }

    public void reverse() {
        resultView.setText("");

        String amountString = amountField.getText().toString();
        String transactionId = lastPayIdView.getText().toString();
        try {
            // The amount is checked even though only the id reaches getReversalData, so a bad
            // amount also shows the STAN message. Only NumberFormatException is caught here, so
            // other exceptions propagate.
            Integer.parseInt(transactionId);
            Double.parseDouble(amountString);
            transactionApi.startTransaction(TransactionDataFactory.getReversalData(transactionId),
                    transactionCallback, requireContext());
        } catch (NumberFormatException ex) {
            Toast.makeText(getContext(), "not valid payment STAN", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_m_api, container, false);

        amountField = view.findViewById(R.id.uAmount);
        lastPayIdView = view.findViewById(R.id.uLastPayId);

        view.findViewById(R.id.uPay).setOnClickListener(this::onPayClicked);
        view.findViewById(R.id.uRefund).setOnClickListener(this::onRefundClicked);
        view.findViewById(R.id.uReversal).setOnClickListener(this::onReversalClicked);
        view.findViewById(R.id.uRecovery).setOnClickListener(this::onRecoveryClicked);
        view.findViewById(R.id.uCancelRecovery).setOnClickListener(this::onCancelRecoveryClicked);
        view.findViewById(R.id.uChangeLanguage).setOnClickListener(this::onChangeLanguageClicked);
        view.findViewById(R.id.uClosePeriod).setOnClickListener(this::onClosePeriodClicked);
        view.findViewById(R.id.uEmvDiagnosis).setOnClickListener(this::onEmvDiagnosisClicked);
        resultView = view.findViewById(R.id.uResultText);

        languageField = view.findViewById(R.id.uLang);

        // A new API reference is fetched each time the view is created.
        transactionApi = GarnoMexFactory.getTransactionApi("not_important_for_now", requireContext());
        return view;
    }

    /**
     * Each outcome logs its JSON first and its heading second. Since every message is placed above
     * the previous one, the heading shows at the top.
     */
    private TransactionRecoveryCallback createRecoveryCallback() {
        return new TransactionRecoveryCallback() {
            @Override
            public void onLastTransactionSucceeded(TransactionResponse transactionResponse) {
                logJson(transactionResponse);
                logMessage("received payment response with success:");
            }

            @Override
            public void onLastTransactionFailed(TransactionApiErrorResponse errorResponse) {
                logJson(errorResponse);
                logMessage("received payment response with failed:");
            }

            @Override
            public void onRecoveryResultUnknown(TransactionApiErrorResponse errorResponse) {
                logJson(errorResponse);
                logMessage("received payment response unknown:");
            }
        };
    }

    private void showPaymentStan(TransactionResponse response) {
        // Runs via post from logSuccess, so the TextView is changed on the UI thread.
        lastPayIdView.setText(response.getTransactionResult().getPaymentSTAN());
    }

    private TransactionCallback createTransactionCallback() {
        return new TransactionCallback() {
            @Override
            public void onTransactionSuccess(TransactionResponse response) {
                logMessage("result = " + response.getTransactionStatus());
                logSuccess(response);
            }

            @Override
            public void onTransactionFailed(TransactionApiErrorResponse errorResponse) {
                logMessage("result = " + errorResponse.getTransactionStatus());
                logFailureJson(errorResponse);
            }

            @Override
            public void onTransactionResultUnknown(TransactionApiErrorResponse errorResponse) {
                logMessage("result = " + errorResponse.getTransactionStatus());
                logFailureJson(errorResponse);
            }
        };
    }

    private void appendResult(String message) {
        // The newest message goes first, so resultView reads newest to oldest from the top.
        resultView.setText(message + "\n" + resultView.getText());
    }

    private void logSuccess(TransactionResponse pTransactionResponse) {
        // The STAN update is posted to the view, so it happens on the UI thread whichever thread
        // delivers the callback.
        lastPayIdView.post(() -> {
            showPaymentStan(pTransactionResponse);
        });
        Gson payExtrasGson = new GsonBuilder().create();
        String jsonResult = payExtrasGson.toJson(pTransactionResponse);
        logMessage("result json in success = " + jsonResult);
    }

    private void logMessage(String pMessage) {
        // Each message is posted on its own. Messages that arrive while the fragment is detached
        // are dropped.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            appendResult(pMessage);
        });
    }

    /**
     * The three messages are posted in the order marker, JSON, marker. Each one is placed above
     * the last, so the screen reads "new json:", then the JSON, then "end json:" from top to
     * bottom.
     */
    private void logJson(Object pObject) {
        logMessage("end json:");
        Gson gson = new GsonBuilder().create();
        String releaseTransactionResponseToJson = gson.toJson(pObject);
        logMessage(releaseTransactionResponseToJson);
        logMessage("new json:");
    }

    private void logFailureJson(TransactionApiErrorResponse pResponse) {
        Gson payExtrasGson = new GsonBuilder().create();
        String jsonResult = payExtrasGson.toJson(pResponse);
        logMessage("result json in failure = " + jsonResult);
    }

    /**
     * Passed as the callback to cancelMandatoryRecovery; it writes a fixed message regardless of
     * the request it receives.
     */
    private void logRecoveryBlocked(TransactionRecoveryRequest releaseTransactionRequest) {
        logMessage("Blocking canceled on mandatory recovery");
    }

    private void startPaymentTransaction(Payment pPayment) {
        // The amount and currency come straight from the Payment, unlike refund, which always uses
        // HUF.
        transactionApi.startTransaction(TransactionDataFactory.getPaymentData(
                new Money(pPayment.amount().value(), pPayment.amount().currency())),
                transactionCallback, requireContext());
    }

    private void startRecovery() {
        // The recovery is for whatever request the administration API reports as last. Its JSON
        // replaces the whole result text rather than being added, which clears earlier log lines.
        TransactionRecoveryRequest request = transactionApi.provideAdministrationApi()
                .getLastTransactionRequest();
        Gson gson = new GsonBuilder().create();
        resultView.setText("started recovery for request = " + gson.toJson(request));
        transactionApi.startTransactionRecovery(request, recoveryCallback, requireContext());
    }

    private void startCancelMandatoryRecovery() {
        TransactionApi transactionApi = this.transactionApi;
        TransactionRecoveryRequest request = transactionApi.provideAdministrationApi()
                .getLastTransactionRequest();
        transactionApi.cancelMandatoryRecovery(request,
                MApiFragment.this::logRecoveryBlocked, requireContext());
    }

    private void changeLanguage() {
        String languageString = languageField.getText().toString();
        // The typed text goes to fromIso unchanged. The boolean from updateLanguage picks which
        // message is logged.
        if (transactionApi.updateLanguage(TransactionLanguage.fromIso(languageString))) {
            logMessage("the language was changed to " + languageString);
        } else {
            logMessage("language, " + languageString + ", is NOT supported");
        }
    }

    private void startPeriodClosing() {
        PeriodClosingCallback closingCallback = new PeriodClosingCallback() {
            @Override
            public void onPeriodClosedSuccessfully(PeriodClosingResult result) {
                logJson(result);
            }

            @Override
            public void onPeriodClosedError(eu.elnerex.mapi.core.api.response.result.Error error) {
                logJson(error);
            }
        };
        // This uses getContext() rather than requireContext(), so a detached fragment passes null
        // here instead of throwing IllegalStateException.
        transactionApi.provideAdministrationApi().closePeriod(closingCallback, getContext());
    }

    private void startEmvDiagnosis2() {
        // Both diagnosis outcomes carry no data, so only a fixed line is logged for each.
        transactionApi.provideAdministrationApi().startEmvDiagnosis(new EmvDiagnosisCallback() {
            @Override
            public void onEmvDiagnosisFailure() {
                logMessage("Emv diagnosis has failed.");
            }

            @Override
            public void onEmvDiagnosisSuccess() {
                logMessage("Emv diagnosis was successful.");
            }
        }, requireContext());
    }
}
