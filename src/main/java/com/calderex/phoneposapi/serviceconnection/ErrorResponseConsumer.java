/*
 * Consumer that casts each accepted object to TransactionHistoryErrorResponse and passes it, with
 * the owner connection, to one of three static GarnoMexServiceConnection handlers chosen by kind.
 */
package com.calderex.phoneposapi.serviceconnection;

import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryErrorResponse;

import java.util.function.Consumer;

public final class ErrorResponseConsumer implements Consumer {
    public final int kind;
    public final GarnoMexServiceConnection owner;

    public ErrorResponseConsumer(GarnoMexServiceConnection owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                GarnoMexServiceConnection.handleHistoryErrorStatic(this.owner, (TransactionHistoryErrorResponse) obj);
                return;
            case 1:
                GarnoMexServiceConnection.handleHistoryResponseError(this.owner, (TransactionHistoryErrorResponse) obj);
                return;
            // Any kind other than 0 or 1 goes to the transaction error handler, and an object of
            // another type fails the cast with ClassCastException.
            default:
                GarnoMexServiceConnection.handleTransactionError(this.owner, (TransactionHistoryErrorResponse) obj);
                return;
        }
    }
}
