/*
 * Fans each error out to every registered ErrorDelegate, handling both MAPIError values and API
 * Error responses. Each delegate's call is passed to the AndroidMainLoopScheduler as its own task,
 * not invoked on the caller's thread.
 */
package eu.elnerex.mapi.core.payment;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ErrorDelegateMulticaster implements ErrorDelegate {
    /**
     * Copy-on-write lets registerDelegate run while onError is iterating; the loop walks a
     * snapshot, so a delegate added mid-loop misses that error.
     */
    private final List<ErrorDelegate> delegates = new CopyOnWriteArrayList<>();

    public ErrorDelegateMulticaster(ErrorDelegate... delegates) {
        // A null or empty varargs array simply leaves the list empty.
        if (delegates != null && delegates.length > 0) {
            this.delegates.addAll(Arrays.asList(delegates));
        }
    }

    @Override
    public void onError(MAPIError error) {
        for (ErrorDelegate delegate : delegates) {
            // One task per delegate; the lambda captures this iteration's delegate and the same
            // error.
            AndroidMainLoopScheduler.instance().execute(() -> notifyMapiError(delegate, error));
        }
    }

    private static void notifyMapiError(final ErrorDelegate delegate,
                                        final MAPIError error) {
        delegate.onError(error);
    }

    @Override
    public void onError(eu.elnerex.mapi.core.api.response.result.Error error) {
        for (ErrorDelegate delegate : delegates) {
            AndroidMainLoopScheduler.instance().execute(() -> notifyApiError(delegate, error));
        }
    }

    private static void notifyApiError(final ErrorDelegate delegate,
                                       final eu.elnerex.mapi.core.api.response.result.Error error) {
        delegate.onError(error);
    }

    /**
     * Duplicates are not rejected, so registering a delegate twice makes it receive each error
     * twice.
     */
    public void registerDelegate(ErrorDelegate errorDelegate) {
        delegates.add(errorDelegate);
    }
}
