/*
 * Keeps a request of unchecked static type and an index. Only at get time does it cast the request
 * to the type the index selects and call the matching static NetworkRepoImpl method. Each get
 * makes a new call and returns that call's future.
 */
package rub.a;

import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowAvailableRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowChallengeRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowInitRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowOTPSendInfoRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowPersonalizeRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowResendRequest;
import com.calderex.backend.services.api.models.security.request.AppTerminalDeviceLookupRequest;
import com.calderex.backend.services.api.models.security.request.AppTerminalMerchantLookupRequest;
import com.calderex.possupport.facade.NetworkRepoImpl;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * Sends one backend request through NetworkRepoImpl when asked. The index names the request type
 * as NetworkRepoImpl's factories use it: 0 personalize, 1 OTP send info, 2 resend, 3 available
 * flows, 4 challenge, 5 init, 6 merchant lookup, 7 device lookup.
 */
public final class RequestSupplier implements Supplier<CompletableFuture> {
    private final NetworkRepoImpl repo;
    private final Object request;
    private final int index;

    public RequestSupplier(NetworkRepoImpl repo, Object request, int index) {
        this.repo = repo;
        this.request = request;
        this.index = index;
    }

    @Override
    public CompletableFuture get() {
        // Index 7 and every value outside 0 to 6, negative ones included, reach the default device
        // lookup; for example, index 9 casts the request to AppTerminalDeviceLookupRequest.
        switch (index) {
            // A request that does not match the index throws ClassCastException here, at get, not
            // at construction. For example, an AppPersoAuthFlowInitRequest built with index 0
            // throws, while with index 5 it goes to callInitAuthFlow. A null request passes every
            // cast.
            case 0: return NetworkRepoImpl.callStartPersonalize(repo, (AppPersoAuthFlowPersonalizeRequest) request);
            case 1: return NetworkRepoImpl.callRetrieveOtpSendInfo(repo, (AppPersoAuthFlowOTPSendInfoRequest) request);
            case 2: return NetworkRepoImpl.callResendOtp(repo, (AppPersoAuthFlowResendRequest) request);
            case 3: return NetworkRepoImpl.callAvailableAuthFlows(repo, (AppPersoAuthFlowAvailableRequest) request);
            case 4: return NetworkRepoImpl.callSendChallenge(repo, (AppPersoAuthFlowChallengeRequest) request);
            case 5: return NetworkRepoImpl.callInitAuthFlow(repo, (AppPersoAuthFlowInitRequest) request);
            case 6: return NetworkRepoImpl.callMerchantLookup(repo, (AppTerminalMerchantLookupRequest) request);
            default: return NetworkRepoImpl.callDeviceLookup(repo, (AppTerminalDeviceLookupRequest) request);
        }
    }
}
