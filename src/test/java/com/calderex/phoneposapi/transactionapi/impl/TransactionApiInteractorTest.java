/*
 * Tests TransactionApiInteractor's rules using anonymous collaborators. A history API keeps only
 * the last item in lastItem, a transaction wrapper records each callback and returns "request-N",
 * a recovery wrapper records only its language, and a delay lambda never runs its callback. The
 * tests finish transactions themselves by calling the recorded callbacks, and advance the main
 * looper past the gap between operations so a start reaches the wrapper. Covered are one operation
 * at a time, the block after an unknown result until mandatory recovery is cancelled, and language
 * mapping to both wrappers.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calderex.phoneposapi.transactionapi.TransactionApi;
import com.calderex.phoneposapi.transactionapi.api.LocalTransactionHistoryApi;
import com.calderex.phoneposapi.transactionapi.api.MApiTransactionWrapper;
import com.calderex.phoneposapi.transactionapi.api.MapiRecoveryWrapper;
import com.calderex.phoneposapi.transactionapi.callback.TransactionCallback;
import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;
import com.calderex.phoneposapi.transactionapi.data.Money;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionLanguage;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;
import com.calderex.phoneposapi.transactionapi.factory.TransactionDataFactory;

import eu.elnerex.mapi.core.terminal.LanguageCode;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The interactor's rules, on recording wrappers: one operation at a time, the mandatory-recovery block, languages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransactionApiInteractorTest {

    /**
     * Starts resolved, so the first payment is not blocked by recovery.
     */
    private LocalTransactionHistoryItem lastItem = LocalTransactionHistoryItem.getResolvedItem(null);
    private final List<MApiTransactionWrapper.Callback> started = new ArrayList<>();
    private final List<String> outcomes = new ArrayList<>();
    private LanguageCode transactionLanguage;
    private LanguageCode recoveryLanguage;

    private final TransactionApi api = new TransactionApiInteractor("test",
            new LocalTransactionHistoryApi() {
                public LocalTransactionHistoryItem getLastTransaction() { return lastItem; }
                public void saveNewTransactionHistoryItem(LocalTransactionHistoryItem item) { lastItem = item; }
            },
            new MApiTransactionWrapper() {
                public String startTransaction(TransactionRequest request, Callback callback) {
                    started.add(callback);
                    // Numbered ids, such as "request-1" for the first start, let tests check which
                    // request history recorded.
                    return "request-" + started.size();
                }
                public void setPaymentLanguageIso(LanguageCode languageCode) { transactionLanguage = languageCode; }
            },
            new MapiRecoveryWrapper() {
                public void startRecovery(TransactionRecoveryRequest request, Callback callback) { }
                public void setPaymentLanguageIso(LanguageCode languageCode) { recoveryLanguage = languageCode; }
            },
            (delay, callback) -> { });

    private final TransactionCallback callback = new TransactionCallback() {
        public void onTransactionSuccess(TransactionResponse response) { outcomes.add("success"); }
        public void onTransactionFailed(TransactionApiErrorResponse response) { outcomes.add("failed " + response.getTransactionStatus().name()); }
        public void onTransactionResultUnknown(TransactionApiErrorResponse response) { outcomes.add("unknown"); }
    };

    private void pay() {
        api.startTransaction(TransactionDataFactory.getPaymentData(new Money(new BigDecimal("1.00"), Currency.getInstance("EUR"))), callback, null);
    }

    private static void waitOutOperationGap() {
        // 1.5 s of virtual time is enough, per these assertions, for a started payment to reach
        // the wrapper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void oneOperationAtATime() {
        pay();
        // The second start is refused at once, before any idling, as
        // ANOTHER_OPERATION_IN_PROGRESS.
        pay();
        assertEquals(List.of("failed ANOTHER_OPERATION_IN_PROGRESS"), outcomes);
        waitOutOperationGap();
        assertEquals(1, started.size());
        // Before completion, history holds request-1 as unresolved.
        assertEquals("\"request-1\" -> unresolved", lastItem.toString());

        // Completes the first payment through the callback the wrapper recorded.
        started.get(0).onTransactionSuccess(new TransactionResponse(TransactionStatus.SUCCESS, null, null, null));
        assertEquals("success", outcomes.get(1));
        // Success resolves the item, so the next payment may start.
        assertTrue(lastItem.isResolved());
        pay();
        waitOutOperationGap();
        assertEquals(2, started.size());
    }

    @Test
    public void unknownResultBlocksUntilMandatoryRecoveryIsCancelled() {
        pay();
        waitOutOperationGap();
        // An UNKNOWN result leaves the item unresolved, so the next pay is refused with
        // RECOVERY_REQUIRED.
        started.get(0).onTransactionError(new TransactionApiErrorResponse(TransactionStatus.UNKNOWN, null, null, null));
        pay();
        assertEquals(List.of("unknown", "failed RECOVERY_REQUIRED"), outcomes);

        TransactionRecoveryRequest request = api.provideAdministrationApi().getLastTransactionRequest();
        // The recovery request is built from the unresolved item's request id.
        assertEquals("request-1", request.getPaymentRequestId());
        List<TransactionRecoveryRequest> cancelled = new ArrayList<>();
        // The cancel callback receives the same request, and the block is lifted: the next payment
        // reaches the wrapper as start number 2.
        api.cancelMandatoryRecovery(request, cancelled::add, null);
        assertEquals(List.of(request), cancelled);
        pay();
        waitOutOperationGap();
        assertEquals(2, started.size());
    }

    @Test
    public void languageIsMappedToBothWrappers() {
        // "de" maps to LanguageCode.DE and is set on both wrappers.
        assertTrue(api.updateLanguage(TransactionLanguage.fromIso("de")));
        assertEquals(LanguageCode.DE, transactionLanguage);
        assertEquals(LanguageCode.DE, recoveryLanguage);

        // An unsupported code returns false and leaves the previous language in place.
        assertFalse(api.updateLanguage(TransactionLanguage.fromIso("xx")));
        assertEquals(LanguageCode.DE, transactionLanguage);

        // NONE counts as success and clears both wrappers' language to null.
        assertTrue(api.updateLanguage(TransactionLanguage.NONE));
        assertNull(transactionLanguage);
        assertNull(recoveryLanguage);
    }
}
