/*
 * Carries one transaction-history request through the send-or-queue path. onDone packs the request
 * type and the serialized payload into a what-21 message, which the service answers with the same
 * type key. onProgress turns a local failure into an error response for the stored consumer.
 */
package com.calderex.phoneposapi.serviceconnection;

import android.os.Bundle;
import android.os.Message;

import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryErrorResponse;

import util.Serializer;

import java.util.function.Consumer;

public class TransactionHistoryPendingAction implements ProgressListener {
    final GarnoMexServiceConnection connection;
    final int requestType;
    final Object payload;
    final Consumer consumer;

    public TransactionHistoryPendingAction(GarnoMexServiceConnection connection, int requestType, Object payload, Consumer consumer) {
        this.connection = connection;
        this.requestType = requestType;
        this.payload = payload;
        this.consumer = consumer;
    }

    @Override
    public void onDone() {
        Bundle data = new Bundle();
        data.putInt("transaction_history_request_type", requestType);
        data.putString("transaction_history_payload", Serializer.serialize(payload));
        Message message = Message.obtain(null, 21);
        message.setData(data);
        connection.serviceClient.sendMessage(message);
    }

    @Override
    public void onProgress(int status, int errorCode) {
        // Only the numeric error code is kept, as a string. The status argument is dropped.
        consumer.accept(new TransactionHistoryErrorResponse(Integer.toString(errorCode)));
    }
}
