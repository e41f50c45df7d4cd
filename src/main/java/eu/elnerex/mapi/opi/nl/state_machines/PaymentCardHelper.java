/*
 * Copies payment fields out of a CardServiceResponse into PaymentDetails and PaymentCard builders,
 * one field per method. Each method walks an Optional chain from the response's tender,
 * originalHeader or terminal section. It calls the builder setter only when every step is
 * non-null, and otherwise leaves the builder as it was. The helper keeps no state and every method
 * writes a different builder field, so they can be called in any order and in any subset. The
 * response itself must not be null, because its accessor is called before Optional wraps the
 * result.
 */
package eu.elnerex.mapi.opi.nl.state_machines;

import eu.elnerex.mapi.core.payment.AuthorisationResponse;
import eu.elnerex.mapi.opi.nl.domain.PaymentCard;
import eu.elnerex.mapi.opi.nl.domain.PaymentDetails;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardServiceResponse;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tender;

import java.util.Optional;

public class PaymentCardHelper {

  /**
   * Copies the acquirer batch from the tender's authorisation response; a missing tender,
   * authorisation response or batch leaves acquirerBatch unset.
   */
  public void convertAcquirerBatch(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::acquirerBatch)
        .ifPresent(paymentDetailsBuilder::acquirerBatch);
  }

  /**
   * Takes the amount part of the tender's total amount. convertCurrency reads the currency from
   * the same object, so both are skipped when totalAmount is absent.
   */
  public void convertAmount(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::totalAmount)
        .map(transAmount -> transAmount.amount())
        .ifPresent(paymentDetailsBuilder::amount);
  }

  public void convertApprovalCode(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::approvalCode)
        .ifPresent(paymentDetailsBuilder::approvalCode);
  }

  /**
   * Fills the card builder rather than the details builder: the authorisation response's card
   * circuit becomes the card's brand.
   */
  public void convertCardCircuit(CardServiceResponse cardServiceResponse,
      PaymentCard.PaymentCardBuilder paymentCardBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::cardCircuit)
        .ifPresent(paymentCardBuilder::brand);
  }

  public void convertCardToken(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::cardToken)
        .ifPresent(paymentDetailsBuilder::cardToken);
  }

  public void convertCurrency(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::totalAmount)
        .map(transAmount -> transAmount.currency())
        .ifPresent(paymentDetailsBuilder::currency);
  }

  /**
   * Reads the correlation id directly from the tender, with no authorisation-response step, and
   * stores it as hostCorrelation_id; convertPosCorrelationID does the same for the POS side.
   */
  public void convertHostCorrelationID(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::hostCorrelationID)
        .ifPresent(paymentDetailsBuilder::hostCorrelation_id);
  }

  /**
   * Also targets the card builder, copying the masked card number into maskedNumber.
   */
  public void convertMaskedCardNumber(CardServiceResponse cardServiceResponse,
      PaymentCard.PaymentCardBuilder paymentCardBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::maskedCardNumber)
        .ifPresent(paymentCardBuilder::maskedNumber);
  }

  /**
   * Reads from the response's originalHeader instead of the tender, so this method and the
   * workstation-id method below both skip when that header is absent.
   */
  public void convertOriginalHeaderRequestId(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.originalHeader())
        .map(originalHeader -> originalHeader.requestId())
        .ifPresent(paymentDetailsBuilder::originalHeaderRequestId);
  }

  public void convertOriginalHeaderWorkstationId(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.originalHeader())
        .map(originalHeader -> originalHeader.workstationId())
        .ifPresent(paymentDetailsBuilder::originalHeaderWorkstationId);
  }

  public void convertPosCorrelationID(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::posCorrelationID)
        .ifPresent(paymentDetailsBuilder::posCorrelation_id);
  }

  /**
   * stan and terminal id come from the terminal section, so they are copied even when the response
   * has no tender.
   */
  public void convertStan(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.terminal())
        .map(terminal -> terminal.stan())
        .ifPresent(paymentDetailsBuilder::stan);
  }

  public void convertTerminalId(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.terminal())
        .map(terminal -> terminal.terminalId())
        .ifPresent(paymentDetailsBuilder::terminalId);
  }

  /**
   * The authorisation timestamp is stored under the builder's authorizationDate field.
   */
  public void convertTimeStamp(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::timestamp)
        .ifPresent(paymentDetailsBuilder::authorizationDate);
  }

  /**
   * token and cardToken are separate fields of the authorisation response, and each is copied to
   * its own builder field.
   */
  public void convertToken(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::token)
        .ifPresent(paymentDetailsBuilder::token);
  }

  /**
   * Copies the transaction reference number, which stays unset when the tender has no
   * authorisation response.
   */
  public void convertTrxReferenceNumber(CardServiceResponse cardServiceResponse,
      PaymentDetails.PaymentDetailsBuilder paymentDetailsBuilder) {
    Optional.ofNullable(cardServiceResponse.tender())
        .map(Tender::authorisationResponse)
        .map(AuthorisationResponse::trxReferenceNumber)
        .ifPresent(paymentDetailsBuilder::trxReferenceNumber);
  }
}
