/*
 * Keeps the client and a raw Call and, on each get, passes both to one of two
 * TerminalConfigurationClient static wrappers chosen by the index.
 */
package rub.a;

import com.calderex.securitymodule.api.restclient.implementation.TerminalConfigurationClient;
import com.calderex.securitymodule.api.restclient.implementation.WrappedCall;

import java.util.function.Supplier;

import retrofit2.Call;

/**
 * Wraps a terminal-configuration call when asked: index 0 picks TerminalConfigurationClient's
 * wrapper a (device lookup), 1 its wrapper b (merchant lookup).
 */
public final class vo2 implements Supplier<WrappedCall> {
    private final TerminalConfigurationClient client;
    private final Call call;
    private final int index;

    public vo2(TerminalConfigurationClient client, Call call, int index) {
        this.client = client;
        this.call = call;
        this.index = index;
    }

    @Override
    public WrappedCall get() {
        // Only 0 selects device lookup; 1 and every other value, such as -1 or 7, select merchant
        // lookup. RequestSupplier numbers the same pair the other way round: 6 is merchant and 7
        // is device.
        return index == 0 ? TerminalConfigurationClient.wrapDeviceLookupCall(client, call)
                : TerminalConfigurationClient.wrapMerchantLookupCall(client, call);
    }
}
