/*
 * Runs a card-detection exchange that reads a card UID and turns the CardServiceResponse into
 * token delegate callbacks. getServiceRequest builds a zero-amount CARD_DETECTION request asking
 * for flexo and transaction data. The display handlers post their work to the Android main loop,
 * except plain cashier text, which is shown on the calling thread. handleReturningResult first
 * logs the terminal action. On SUCCESS it posts the card UID, when flexo data is present, and then
 * the success result. Otherwise it reports a token error, and in every case it moves the machine
 * to STOPPING_STATE_MACHINE.
 */
package eu.elnerex.mapi.opi.nl.state_machines.ReadUIDStateMachine;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.machine.AndroidMainLoopScheduler;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.opi.core.token.TokenServiceDelegate;
import eu.elnerex.mapi.opi.core.util.ResponseMapper;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyExpression;
import eu.elnerex.mapi.opi.nl.property_resolver.PropertyResolver;
import eu.elnerex.mapi.opi.nl.state_machines.AbstractOpiNlStateMachine;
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

import logging.TerminalActionLogHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class ReadUIDStateMachine extends AbstractOpiNlStateMachine<ReadUIDStateMachine, CardServiceResponse> {

  /**
   * The tender, then authorisation response, then flag chain sits inside a PropertyExpression so
   * that PropertyResolver evaluates it, and an empty resolution defaults to false.
   */
  @Override
  public boolean requestCustomerIdentification(final CardServiceResponse serviceResponse) {
    return PropertyResolver.<Boolean>resolve(new PropertyExpression<Boolean>() {
      @Override
      public Boolean execute() {
        return serviceResponse.tender().authorisationResponse().requestCustomerIdentification();
      }
    }).orElse(Boolean.FALSE);
  }

  /**
   * Resolved the same way as customer identification, defaulting to false.
   */
  @Override
  public boolean requestCustomerSignature(final CardServiceResponse serviceResponse) {
    return PropertyResolver.<Boolean>resolve(new PropertyExpression<Boolean>() {
      @Override
      public Boolean execute() {
        return serviceResponse.tender().authorisationResponse().requestCustomerSignature();
      }
    }).orElse(Boolean.FALSE);
  }

  /**
   * Resolved the same way as the customer flags, defaulting to false.
   */
  @Override
  public boolean requestMerchantSignature(final CardServiceResponse serviceResponse) {
    return PropertyResolver.<Boolean>resolve(new PropertyExpression<Boolean>() {
      @Override
      public Boolean execute() {
        return serviceResponse.tender().authorisationResponse().requestMerchantSignature();
      }
    }).orElse(Boolean.FALSE);
  }

  @Override
    public AbstractServiceRequest getServiceRequest(OpiNlStateMachineContext stateMachineContext) {
        PosData posData = stateMachineContext.posData()
          .includeFlexo(true)
          .requestTransactionInformation(true)
          ;
        // A CARD_DETECTION request with a 0.00 EUR amount, so the exchange reads the card rather
        // than charging it.
        return CardServiceRequest.builder()
          .requestType(RequestType.CARD_DETECTION.value())
          .totalAmount(new TotalAmount("EUR", new BigDecimal("0.00")))
          .workstationId(context().workstationId())
          .posData(posData)
          .build();
    }

    @Override
    public Class<CardServiceResponse> getServiceResponseClass() {
        // Matches the CardServiceResponse type argument of the base class, which is also the type
        // handleReturningResult reads from the context.
        return CardServiceResponse.class;
    }

    @Override
    public void handleCustomerDisplay() {
      if (context().deviceRequest().hasCustomerDisplayOutput()) {
        // Posted to the main loop, so the texts are read when the task runs, not when this method
        // returns.
        AndroidMainLoopScheduler.instance().execute(this::showCustomerDisplay);
      }
    }

    @Override
    public void handleDisplayCashier() {
      // The null-safe isNotEmpty checks keep showCashierOutputLines from dereferencing a missing
      // output or missing lines.
      if (ObjectUtils.isNotEmpty(context().deviceRequest().output())
        && ObjectUtils.isNotEmpty(context().deviceRequest().output().textLines())
        ) {
        AndroidMainLoopScheduler.instance().execute(this::showCashierOutputLines);
      }
      // Unlike the posted calls above, this shows text synchronously and only when the Optional is
      // present.
      processCashierDisplayOutputDeviceRequest().ifPresent(this::showCashierText);
    }

    @Override
    public void handleReturningResult() {
          CardServiceResponse cardServiceResponse = context().serviceResponse();
          // Logged before any branching, so both success and failure record the overall result
          // value.
          ElkLogger.instance().log(
            TerminalActionLogHelper.withContext(context(), LogRequest.builder()
              .terminal_action_type("read mifare uid"))
              .terminal_action_result(cardServiceResponse.overallResultType().value())
              .terminal_action_status(LogStatus.COMPLETED)
              .type(LogType.TERMINAL_ACTION)
              .build()
            );

            TokenResult.TokenResultBuilder<?, ?> tokenResultBuilder = TokenResult.builder()
              .state(ResultState.from(cardServiceResponse.overallResultType().value()))
              .requestId(cardServiceResponse.requestId())
            ;

            // Only SUCCESS counts here; a FAILURE carrying flexo data takes the error branch,
            // unlike the attended variant.
            if (OverallResultType.SUCCESS.equals(cardServiceResponse.overallResultType())) {

                Tender tender = cardServiceResponse.tender();
                TokenResult tokenResult = tokenResultBuilder
                  .authorisationResponse(tender.authorisationResponse())
                  .cardLanguageCode(tender.languageCode())
                  .build();

                // The UID task is posted before the success task.
                if (context().serviceResponse().flexo() != null) {
                  AndroidMainLoopScheduler.instance()
                    .execute(() -> notifyCardUID(cardServiceResponse));
                }

                AndroidMainLoopScheduler.instance()
                  .execute(() -> notifyTokenSuccess(tokenResult));
            } else{
                // The built result is discarded, and error reporting uses its own TokenResult of
                // the opi core type.
                tokenResultBuilder.build();

            // Only a TokenServiceDelegate gets the detailed onTokenError call, and it gets it
            // synchronously.
            if (context().tokenServiceDelegate() instanceof TokenServiceDelegate) {
              ((TokenServiceDelegate) context().tokenServiceDelegate())
                .onTokenError(eu.elnerex.mapi.opi.core.token.TokenResult.builder()
                  .state(ResultState.from(cardServiceResponse.overallResultType().value()))
                  .requestId(cardServiceResponse.requestId())
                  .build()
                );

            }
            // Every non-success response leads to this generic TOKEN_ERROR, posted to the main
            // loop.
            AndroidMainLoopScheduler.instance()
              .execute(this::notifyTokenError);

        }
        // Runs after both branches, so the machine always stops after one response.
        nextState(OpiNlStateMachineStateType.STOPPING_STATE_MACHINE);
    }

    private void showCustomerDisplay() {
      context().tokenServiceDelegate().showOnCustomerDisplay(customerDisplayMainText(), customerDisplaySubText());
    }

    private void showCashierOutputLines() {
      // Each text line is mapped through a ResponseMapper, and the raw List cast hands the mapped
      // elements to the delegate.
      context().tokenServiceDelegate().showTerminalOutputLines(
        (List) context().deviceRequest().output().textLines().stream()
          .map(new ResponseMapper(8))
          .collect(Collectors.toList())
      );
    }

    private void showCashierText(String text) {
      context().tokenServiceDelegate().showTerminalOutput(
        Collections.singletonList(text)
      );
    }

    private void notifyCardUID(CardServiceResponse response) {
      // The UID is pulled from the response by the inherited getCardUIDFromCardServiceResponse
      // before it is handed to the delegate.
      context().tokenServiceDelegate().cardUID(getCardUIDFromCardServiceResponse(response));
    }

    private void notifyTokenSuccess(TokenResult tokenResult) {
        context().tokenServiceDelegate().onTokenSuccess(tokenResult);
    }

    private void notifyTokenError() {
        context().tokenServiceDelegate().onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.TOKEN_ERROR));
    }
    /**
     * The builder ties this machine into the token-flow setup of the base builder, and subclasses
     * override createConstruction to return their own type.
     */
    public static class Builder extends AbstractOpiNlStateMachine.AbstractTokenFlowBuilder<ReadUIDStateMachine, Builder, CardServiceResponse> {
        @Override
        public ReadUIDStateMachine createConstruction() {
            return new ReadUIDStateMachine();
        }

    }
}
