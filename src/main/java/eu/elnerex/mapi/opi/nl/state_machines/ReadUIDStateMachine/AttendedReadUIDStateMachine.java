/*
 * Attended variant of the card UID read that changes only the outgoing request, the display calls
 * and the result handling. The request is a CARD_PAYMENT for a fixed 0.01 EUR with flexo data
 * asked for, instead of the base class's zero-amount card detection. Display output goes to the
 * token delegate at once on the calling thread, not through the main loop. A response counts as a
 * success when it is SUCCESS, or FAILURE with flexo data present. Success or error is then posted
 * to the Android main loop, and the machine always moves on to stopping.
 */
package eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.core.util.ResponseMapper;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineContext;
import eu.elnerex.mapi.opi.nl.state_machines.OpiNlStateMachineStateType;
import eu.elnerex.mapi.opi.nl.transfer_objects.AbstractServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceRequest;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.OverallResultType;
import eu.elnerex.mapi.opi.nl.transfer_objects.PosData;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tender;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;

import hidden.org.apache.commons.lang3.ObjectUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class AttendedReadUIDStateMachine extends ReadUIDStateMachine {

    /**
     * Unlike the base request, this one does not ask for transaction information, only for flexo
     * data.
     */
    @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        PosData posData = stateMachineContext.posData()
          .includeFlexo(true);
        return CardServiceRequest.builder()
          .requestType(RequestType.CARD_PAYMENT.value())
          .totalAmount(new TotalAmount("EUR", new BigDecimal("0.01")))
          .workstationId(context().workstationId())
          .posData(posData)
          .build();
    }

    @Override
    public void handleCustomerDisplay() {
        // Runs only when the device request carries customer display output, and it calls the
        // delegate straight away.
        if (context().deviceRequest().hasCustomerDisplayOutput()) {
            context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
        }
    }

    @Override
    public void handleDisplayCashier() {
        // isNotEmpty is false for null, so a missing output short-circuits before textLines() is
        // read.
        if (ObjectUtils.isNotEmpty(context().deviceRequest().output())
          && ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())
          ) {
            // The mapped stream has no specific element type, which is why the collected list is
            // passed on as a raw List.
            context().tokenServiceDelegate().showTerminalOutputLines(
              (List) context().deviceRequest().output().textLines().stream()
                .map(new ResponseMapper(8))
                .collect(Collectors.toList())
            );
        }
        // Runs whether or not the text-line check above matched, and shows text only when the
        // Optional holds a value.
        processCashierDisplayOutputDeviceRequest().ifPresent(this::showCashierText);
    }

    @Override
    public void handleReturningResult() {
        CardServiceResponse cardServiceResponse = context().serviceResponse();

        // The state is first taken from the overall result, and the success branch below
        // overwrites it.
        TokenResult.TokenResultBuilder<?, ?> tokenResultBuilder = TokenResult.builder()
          .state(ResultState.from(cardServiceResponse.overallResultType().value()))
          .requestId(cardServiceResponse.requestId())
          ;

        // A failed result that still carries flexo data counts as a successful read.
        if (OverallResultType.SUCCESS.equals(cardServiceResponse.overallResultType())
          || (OverallResultType.FAILURE.equals(cardServiceResponse.overallResultType())
          && context().serviceResponse().flexo() != null)
          ) {
            Tender tender = cardServiceResponse.tender();

            // Forces SUCCESS, so a FAILURE that carries flexo data is reported to the caller as a
            // success.
            tokenResultBuilder.state(ResultState.SUCCESS);

            // On the failure-with-flexo path the tender may be absent, so the authorisation data
            // is added only when it exists.
            if (tender != null) {
                tokenResultBuilder
                  .authorisationResponse(tender.authorisationResponse())
                  .cardLanguageCode(tender.languageCode());
            }
            TokenResult tokenResult = tokenResultBuilder.build();
            // The card UID goes to the delegate on the current thread, before the success
            // notification is posted.
            if (context().serviceResponse().flexo() != null) {
                context().tokenServiceDelegate().cardUID(getCardUIDFromCardServiceResponse(cardServiceResponse));
            }

            // Only the final result is captured by the lambda, so the builder is not touched once
            // the task is posted.
            AndroidMainLoopScheduler.instance()
                                    .execute(() -> notifyTokenSuccess(tokenResult));
        } else {
            // This built result is discarded, and the error path builds its own TokenResult of the
            // opi core type.
            tokenResultBuilder.build();
            // Only a TokenServiceDelegate gets the detailed onTokenError call, and it gets it
            // synchronously; every delegate gets the generic error posted below.
            if (context().tokenServiceDelegate() instanceof TokenServiceDelegate) {
                ((TokenServiceDelegate) context().tokenServiceDelegate())
                  .onTokenError(eu.elnerex.mapi.opi.core.token.TokenResult.builder()
                                         .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                                         .requestId(cardServiceResponse.requestId())
                                         .build()
                  );

            }
            AndroidMainLoopScheduler.instance()
              .execute(this::notifyTokenError);

        }
        // Reached after both branches, so every response ends the machine.
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    private void showCashierText(String text) {
        context().tokenServiceDelegate().showTerminalOutput(
          Collections.singletonList(text)
        );
    }

    private void notifyTokenSuccess(TokenResult tokenResult) {
        context().tokenServiceDelegate().onTokenSuccess(tokenResult);
    }

    private void notifyTokenError() {
        context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.TOKEN_ERROR));
    }

    /**
     * Overrides only the construction step, so the inherited builder setup yields an attended
     * instance.
     */
    public static class Builder extends ReadUIDStateMachine.Builder {
        @Override
        public AttendedReadUIDStateMachine createConstruction() {
            return new AttendedReadUIDStateMachine();
        }
    }
}
