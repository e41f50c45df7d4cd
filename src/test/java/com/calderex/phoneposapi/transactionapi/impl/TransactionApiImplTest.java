/*
 * Unit tests for TransactionApiImpl's status mapping, run without an Android runtime.
 * resolveFailedStatus turns any error into FAILURE and carries the original status as its
 * FailureReason, or NONE for UNKNOWN. resolveUnknownStatus keeps ANOTHER_OPERATION_IN_PROGRESS as
 * UNKNOWN with that reason.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import static org.junit.Assert.assertEquals;

import com.calderex.phoneposapi.transactionapi.data.FailureReason;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;

import org.junit.Test;

/** The v2 facade's state mapping of failures before they reach the caller. */
public class TransactionApiImplTest {

    private static TransactionApiErrorResponse error(TransactionStatus status) {
        // Only the status is set, which shows that the mappings read nothing else from the error.
        return new TransactionApiErrorResponse(status, null, null, null);
    }

    @Test
    public void failuresBecomeTheFailedStateWithTheirReason() {
        TransactionStatus recovery = TransactionApiImpl.resolveFailedStatus(error(TransactionStatus.RECOVERY_REQUIRED));
        // The result is the FAILURE enum constant itself, so getReason is read right after each
        // mapping, before another call sets it again.
        assertEquals(TransactionStatus.FAILURE, recovery);
        assertEquals(FailureReason.RECOVERY_REQUIRED, recovery.getReason());
        assertEquals(FailureReason.ANOTHER_OPERATION_IN_PROGRESS,
                TransactionApiImpl.resolveFailedStatus(error(TransactionStatus.ANOTHER_OPERATION_IN_PROGRESS)).getReason());
        // UNKNOWN has no matching FailureReason and maps to NONE.
        assertEquals(FailureReason.NONE, TransactionApiImpl.resolveFailedStatus(error(TransactionStatus.UNKNOWN)).getReason());
    }

    @Test
    public void aRecoveryBlockedByAnotherOperationStaysUnknown() {
        // Null collaborators are enough because resolveUnknownStatus uses only the error passed
        // in.
        TransactionApiImpl api = new TransactionApiImpl("test", null, null);
        TransactionStatus status = api.resolveUnknownStatus(error(TransactionStatus.ANOTHER_OPERATION_IN_PROGRESS));
        assertEquals(TransactionStatus.UNKNOWN, status);
        assertEquals(FailureReason.ANOTHER_OPERATION_IN_PROGRESS, status.getReason());
    }
}
