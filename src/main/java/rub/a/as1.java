/*
 * Keeps a raw retrofit2 Call and, on each get, hands it unchanged with the client to the
 * PersonalizationClient static wrapper that the index selects.
 */
package rub.a;

import com.calderex.securitymodule.api.restclient.implementation.PersonalizationClient;
import com.calderex.securitymodule.api.restclient.implementation.WrappedCall;

import java.util.function.Supplier;

import retrofit2.Call;

/**
 * Wraps a personalisation call when asked: index 0 to 5 pick PersonalizationClient's wrappers a to
 * f (available, init, otpSendInfo, resendOtp, sendChallenge, startPersonalize).
 */
public final class as1 implements Supplier<WrappedCall> {
    private final PersonalizationClient client;
    private final Call call;
    private final int index;

    public as1(PersonalizationClient client, Call call, int index) {
        this.client = client;
        this.call = call;
        this.index = index;
    }

    @Override
    public WrappedCall get() {
        // Index 5 and any value outside 0 to 4 reach startPersonalize. The numbering differs from
        // RequestSupplier's: start personalize is 0 there but 5 here, and available flows is 3
        // there but 0 here.
        switch (index) {
            case 0: return PersonalizationClient.wrapAvailableAuthFlowsCall(client, call);
            case 1: return PersonalizationClient.wrapInitAuthFlowCall(client, call);
            case 2: return PersonalizationClient.wrapOtpSendInfoCall(client, call);
            case 3: return PersonalizationClient.wrapResendOtpCall(client, call);
            case 4: return PersonalizationClient.wrapSendChallengeCall(client, call);
            default: return PersonalizationClient.wrapStartPersonalizeCall(client, call);
        }
    }
}
