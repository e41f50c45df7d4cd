/*
 * Builds the CardServiceRequest XML messages for each card operation: sale, refund, reversal,
 * preauthorisation, advice, gift card, account verification, abort, card read, repeat and receipt
 * reprint. Most payment factories call buildPaymentRequest, which copies fields from a Payment and
 * an ExternalTerminal into POS data, private data, card-read and merchandise data. The factory
 * then adds its own parts, such as the original transaction, a card circuit collection or rebuilt
 * POS data. Private data is assembled in one static builder that every synchronized factory
 * replaces before use and that addPasswordLevelToPrivateData writes into. The nested Builder fills
 * one instance and hands it over on build.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.request.CardReadRequest;
import eu.elnerex.mapi.core.api.response.result.NFCData;
import eu.elnerex.mapi.core.api.response.result.privateData.AdditionalReceiptText;
import eu.elnerex.mapi.core.api.response.result.privateData.CardCircuitCollection;
import eu.elnerex.mapi.core.api.response.result.privateData.CardRead;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.api.response.result.privateData.ExternalTransaction;
import eu.elnerex.mapi.core.api.response.result.privateData.MerchandiseDataContainer;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.payment.CardCircuitStateType;
import eu.elnerex.mapi.core.payment.Money;
import eu.elnerex.mapi.core.payment.Payment;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.payment.receipt.AdditionalReceiptTextRequest;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.util.Id;

import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.apache.commons.lang3.StringUtils;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import static eu.elnerex.mapi.core.RequestType.ABORT_REQUEST;
import static eu.elnerex.mapi.core.RequestType.ACCOUNT_VERIFICATION;
import static eu.elnerex.mapi.core.RequestType.AUTHORISATION_BY_VOICE;
import static eu.elnerex.mapi.core.RequestType.CARD_EXTENDED_PREAUTHORIZATION;
import static eu.elnerex.mapi.core.RequestType.CARD_PAYMENT;
import static eu.elnerex.mapi.core.RequestType.CARD_PREAUTHORIZATION;
import static eu.elnerex.mapi.core.RequestType.CARD_READ;
import static eu.elnerex.mapi.core.RequestType.EXTENDED_FINANCIAL_ADVICE;
import static eu.elnerex.mapi.core.RequestType.FINANCIAL_ADVICE;
import static eu.elnerex.mapi.core.RequestType.GIFT_CARD_ACTIVATION;
import static eu.elnerex.mapi.core.RequestType.GIFT_CARD_BALANCE;
import static eu.elnerex.mapi.core.RequestType.PAYMENT_REFUND;
import static eu.elnerex.mapi.core.RequestType.PAYMENT_REVERSAL;
import static eu.elnerex.mapi.core.RequestType.REPEAT_LAST_MESSAGE;
import static eu.elnerex.mapi.core.RequestType.TICKET_REPRINT;
import static eu.elnerex.mapi.core.RequestType.TIP;
import static eu.elnerex.mapi.core.payment.Payment.Type.SALE;
import static eu.elnerex.mapi.core.payment.SocketMode.SINGLE;

/**
 * Serialised by Simple XML as the CardServiceRequest element. The request type, ids, POS data,
 * private data, callback flag and total amount are inherited from Request; only the three optional
 * elements below are added here.
 */
@Root(name = "CardServiceRequest")
public class CardServiceRequest extends Request {

   /**
    * Stays null, and is left out of the XML, unless accountVerification, cardCircuit or sale fill
    * it from the payment's circuit request or a single circuit.
    */
   @Element(name = "CardCircuitCollection", required = false)
   protected CardCircuitCollection cardCircuitCollection;

   /**
    * Set only by sale, and only when the payment carries card information; the other factories
    * send no card value.
    */
   @Element(name = "CardValue", required = false)
   protected CardValue cardValue;

   /**
    * Created only when the payment has a transaction id or an approval code, by
    * addOriginalTransactionToRequest or reversal; otherwise it stays null and is omitted.
    */
   @Element(name = "OriginalTransaction", required = false)
   protected OriginalTransaction originalTransaction;

   /**
    * Shared by all factories that build private data. Each one assigns a fresh builder before
    * writing to it, and every method that does so is static synchronized, so the class lock keeps
    * two threads from mixing fields into the same builder.
    */
   private static DefaultPrivateData.DefaultPrivateDataBuilder privateDataBuilder;

   /**
    * Defaults to CARD_PAYMENT so a bare instance has a type. The factories and Builder.requestType
    * overwrite it.
    */
   private CardServiceRequest() {
      this.requestType = CARD_PAYMENT;
   }

   /**
    * Used as the method reference in buildPaymentRequest to turn each receipt text request from
    * the payment into the private-data form.
    */
   public static AdditionalReceiptText toAdditionalReceiptText(AdditionalReceiptTextRequest additionalReceiptTextRequest) {

      return buildAdditionalReceiptText(additionalReceiptTextRequest);
   }

   /**
    * An abort carries only the workstation id, the terminal's language code, the password level, a
    * freshly generated request id and the callback flag. No amount or payment data is sent.
    */
   public static synchronized CardServiceRequest abort(final String workstationId,
                                          final SocketMode socketMode,
                                          final ExternalTerminal externalTerminal) {

      POSData.POSDataBuilder posDataBuilder = POSData.builder();
      // Replacing the shared builder first drops any values left by an earlier request.
      // addPasswordLevelToPrivateData below writes into this new builder, so the reset must come
      // before that call.
      privateDataBuilder = DefaultPrivateData.builder();
      if (externalTerminal.languageCode() != null) {
         posDataBuilder.languageCode(externalTerminal.languageCode().value());
      }

      addPasswordLevelToPrivateData(externalTerminal);
      return CardServiceRequest.newBuilder()
            .workstationId(workstationId)
            .requestType(ABORT_REQUEST)
            .posData(posDataBuilder.build())
            .requestId(Id.generate())
            .privateData(privateDataBuilder.build())
            .elmeTunnelCallback(SINGLE.equals(socketMode) ? "true" : "false")
            .build();
   }

   /**
    * Builds an ACCOUNT_VERIFICATION request and then adds the circuit collection. Here the plain
    * name list wins over the enum circuits when both are present, which is the reverse of the
    * order used in sale.
    */
   public static CardServiceRequest accountVerification(final Payment payment,
                                                        final String workstationId,
                                                        final SocketMode socketMode,
                                                        final ExternalTerminal externalTerminal) {

      CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, ACCOUNT_VERIFICATION);
      // Without a state there is no value for the collection's state attribute, so the request is
      // returned with no collection.
      if (payment.cardCircuitCollectionRequest() == null || payment.cardCircuitCollectionRequest().cardCircuitState() == null) {
         return cardServiceRequest;
      }

      if (ObjectUtils.isNotEmpty(payment.cardCircuitCollectionRequest().cardCircuitCollection())) {

         // For example, names ["A","B"] with state ACCEPTED become a collection holding those two
         // names and the state name "ACCEPTED".
         cardServiceRequest.cardCircuitCollection = new CardCircuitCollection(payment.cardCircuitCollectionRequest().cardCircuitCollection(), payment.cardCircuitCollectionRequest().cardCircuitState().name());

      } else if (ObjectUtils.isNotEmpty(payment.cardCircuitCollectionRequest().cardCircuits())) {

         // Each enum circuit is sent by its constant name.
         cardServiceRequest.cardCircuitCollection = new CardCircuitCollection(payment.cardCircuitCollectionRequest().cardCircuits().stream().map(Enum::name).collect(Collectors.toList()), payment.cardCircuitCollectionRequest().cardCircuitState().name());
      }

      return cardServiceRequest;
   }

   /**
    * Fills the original-transaction reference for advice and extended preauthorisation requests.
    * The transaction id goes into stan and the approval code into aid.
    */
   private static void addOriginalTransactionToRequest(final CardServiceRequest request, final Payment payment) {
      // The object exists only when at least one value is present. Each later branch needs one of
      // those same values, so neither branch reaches a null originalTransaction.
      if (ObjectUtils.isNotEmpty(payment.transactionId()) || ObjectUtils.isNotEmpty(payment.approvalCode())) {
         request.originalTransaction = new OriginalTransaction();
      }

      // For example, transaction id "123" with an empty approval code gives an OriginalTransaction
      // with stan "123" and no aid.
      if (ObjectUtils.isNotEmpty(payment.transactionId())) {
         request.originalTransaction.stan(payment.transactionId());
      }

      if (ObjectUtils.isNotEmpty(payment.approvalCode())) {
         request.originalTransaction.aid(payment.approvalCode());
      }
   }

   /**
    * Writes into the shared builder, so callers must have reset it first. A terminal with no
    * password level leaves the field unset.
    */
   private static void addPasswordLevelToPrivateData(final ExternalTerminal externalTerminal) {
      if (externalTerminal.passwordLevel() != null) {
         privateDataBuilder.passwordLevel(externalTerminal.passwordLevel().value());
      }
   }

   /**
    * buildPaymentRequest copies the payment's voice referral AID into private data when it is
    * non-empty, and it also attaches the payment account for this type.
    */
   public static CardServiceRequest authorisationByVoice(final Payment payment,
                                                         final String workstationId,
                                                         final SocketMode socketMode,
                                                         final ExternalTerminal externalTerminal) {

      return buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, AUTHORISATION_BY_VOICE);
   }

   /**
    * Builds the common part of every payment-type request. POS data gets the timestamp and
    * language, private data gets the receipt, host, email, receipt-mode, hashing, account and
    * merchandise fields, and the amount comes from the payment. Callers then add their
    * type-specific parts. It is synchronized because it assigns and fills the shared static
    * builder.
    */
   private static synchronized CardServiceRequest buildPaymentRequest(final Payment payment,
                                                         final String workstationId,
                                                         final SocketMode socketMode,
                                                         final ExternalTerminal externalTerminal,
                                                         final RequestType requestType) {

      // Only the private-data builder is shared. The POS, card-read and merchandise builders are
      // local to this call.
      POSData.POSDataBuilder posDataBuilder = POSData.builder();
      privateDataBuilder = DefaultPrivateData.builder();
      CardRead.CardReadBuilder cardReadBuilder = CardRead.builder();
      MerchandiseDataContainer.MerchandiseDataContainerBuilder merchandiseDataContainerBuilder = MerchandiseDataContainer.builder();

      if (StringUtils.isNotEmpty(payment.posTimestamp())) {
         posDataBuilder.timestamp(payment.posTimestamp());
      }

      if (externalTerminal.languageCode() != null) {
         posDataBuilder.languageCode(externalTerminal.languageCode().value());
      }

      // Copied even when null, unlike the fields below, which are set only when they have a value.
      privateDataBuilder.lastReceiptNumber(payment.lastReceiptNumber());

      if (StringUtils.isNotEmpty(payment.merchantReference())) {
         merchandiseDataContainerBuilder.merchandiseData(payment.merchantReference());
      }

      if (StringUtils.isNotEmpty(payment.merchantReferenceIdentifier())) {
         merchandiseDataContainerBuilder.merchandiseTag(payment.merchantReferenceIdentifier());
      }

      if (StringUtils.isNotEmpty(payment.additionalHostData())) {
         privateDataBuilder.additionalHostData(payment.additionalHostData());
      }

      if (StringUtils.isNotEmpty(payment.voiceReferralAID())) {
         privateDataBuilder.voiceReferralAID(payment.voiceReferralAID());
      }

      if (StringUtils.isNotEmpty(externalTerminal.merchantEmailAddress())) {
         privateDataBuilder.merchantEmailAddress(externalTerminal.merchantEmailAddress());
      }

      if (StringUtils.isNotEmpty(externalTerminal.customerEmailAddress())) {
         privateDataBuilder.customerEmailAddress(externalTerminal.customerEmailAddress());
      }

      // Each receipt text request becomes one AdditionalReceiptText, with its lines joined into
      // one newline-separated string. A null or empty list adds nothing.
      if (payment.additionalReceiptTextRequestList() != null && payment.additionalReceiptTextRequestList().size() != 0) {
         privateDataBuilder.additionalText(payment.additionalReceiptTextRequestList()
               .stream().map(CardServiceRequest::toAdditionalReceiptText)
               .collect(Collectors.toList()));
      }

      if (StringUtils.isNotEmpty(payment.paymentCorrelationId())) {
         privateDataBuilder.paymentCorrelationId(payment.paymentCorrelationId());
      }

      // Partial approval is sent only for SALE payments; other payment types never carry the
      // terminal's setting.
      if (ObjectUtils.isNotEmpty(externalTerminal.partialApprovalAllowed()) && SALE.equals(payment.type())) {
         privateDataBuilder.partialApprovalAllowed(externalTerminal.partialApprovalAllowed());
      }

      if (payment.sendDigitalReceiptURL() != null) {
         privateDataBuilder.sendDigitalReceiptURL(payment.sendDigitalReceiptURL());
      }

      if (payment.receiptMode() != null) {
         privateDataBuilder.receiptMode(payment.receiptMode().name());
      }

      // The terminal's receipt mode is applied after the payment's, so when both are set, the
      // terminal's value is the last one given to the builder.
      if (externalTerminal.receiptMode() != null) {
         privateDataBuilder.receiptMode(externalTerminal.receiptMode().name());
      }

      // Age verification is sent only for CARD_PAYMENT, and only when both the object and its
      // value are non-empty.
      if (CARD_PAYMENT.equals(requestType) && ObjectUtils.isNotEmpty(payment.ageVerification())
            && ObjectUtils.isNotEmpty(payment.ageVerification().value())) {
         privateDataBuilder.ageVerification(payment.ageVerification());
      }

      // The hashing fields of the card-read block are filled only for card payment, refund and
      // preauthorisation. Other types still get a card-read element, but without these values.
      boolean isCardRequest = CARD_PAYMENT.equals(requestType)
            || PAYMENT_REFUND.equals(requestType)
            || CARD_PREAUTHORIZATION.equals(requestType);

      if (isCardRequest && ObjectUtils.isNotEmpty(payment.hashAlgorithm())) {
         cardReadBuilder.hashAlgorithm(payment.hashAlgorithm().value());
      }

      if (isCardRequest && ObjectUtils.isNotEmpty(payment.customerSaltIndex())) {
         cardReadBuilder.customerSaltIndex(payment.customerSaltIndex());
      }

      // Hash data is sent only with refunds.
      if (PAYMENT_REFUND.equals(requestType) && ObjectUtils.isNotEmpty(payment.hashData())) {
         privateDataBuilder.hashData(payment.hashData());
      }

      // The payment account is sent only for card payment, refund, tip and voice authorisation.
      if (ObjectUtils.isNotEmpty(payment.account()) && (
            CARD_PAYMENT.equals(requestType)
                  || PAYMENT_REFUND.equals(requestType)
                  || TIP.equals(requestType)
                  || AUTHORISATION_BY_VOICE.equals(requestType))) {
         // Wraps the single account in a one-element read-only list.
         privateDataBuilder.accounts(Collections.unmodifiableList(new ArrayList<>(1) {{
            add(payment.account());
         }}));
      }

      // Password level is added last, after the reset at the top of this method.
      addPasswordLevelToPrivateData(externalTerminal);
      // The merchandise container and card-read block are always attached, even when empty. The
      // request id is taken from the payment rather than generated, so the caller's id is echoed
      // in the request.
      return newBuilder()
            .requestType(requestType)
            .amount(payment.amount())
            .workstationId(workstationId)
            .posData(posDataBuilder.build())
            .privateData(privateDataBuilder.merchandiseDataContainer(merchandiseDataContainerBuilder.build()).cardRead(cardReadBuilder.build()).build())
            .elmeTunnelCallback(SINGLE.equals(socketMode) ? "true" : "false")
            .requestId(payment.requestId())
            .build();
   }

   /**
    * Builds a card payment that names one circuit. Any collection left by buildPaymentRequest is
    * replaced by a new one holding this circuit's enum name with state ACCEPTED.
    */
   public static CardServiceRequest cardCircuit(final Payment payment,
                                                final CardCircuit cardCircuit,
                                                final String workstationId,
                                                final SocketMode socketMode,
                                                final ExternalTerminal externalTerminal) {

      final CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, CARD_PAYMENT);

      cardServiceRequest.cardCircuitCollection = new CardCircuitCollection();
      cardServiceRequest.cardCircuitCollection.cardCircuits.add(cardCircuit.name());

      cardServiceRequest.cardCircuitCollection.cardCircuitState = CardCircuitStateType.ACCEPTED.toString();
      return cardServiceRequest;
   }

   /**
    * Reads a card without a payment, so no amount is sent. The instance is filled field by field
    * instead of through Builder, and the request id is generated here.
    */
   public static synchronized CardServiceRequest cardRead(final String workstationId, final SocketMode socketMode, final ExternalTerminal externalTerminal, final CardReadRequest cardReadRequest) {

      CardServiceRequest cardServiceRequest = new CardServiceRequest();
      POSData.POSDataBuilder posDataBuilder = POSData.builder();
      CardRead.CardReadBuilder cardReadBuilder = CardRead.builder();
      // The reset must come before the NFC, age-verification and password-level writes below.
      privateDataBuilder = DefaultPrivateData.builder();

      if (externalTerminal.languageCode() != null) {
         posDataBuilder.languageCode(externalTerminal.languageCode().value());
      }

      cardServiceRequest.requestType = CARD_READ;
      cardServiceRequest.elmeTunnelCallback = SINGLE.equals(socketMode) ? "true" : "false";
      // Return all types (no matter which request is requested)
      cardReadBuilder
            .contactless(Boolean.TRUE)
            .magneticStripe(Boolean.TRUE)
            .chip(Boolean.TRUE);

      // Asking for the MIFARE UID adds an NFC data block set to true; otherwise no NFC data is
      // sent.
      if (cardReadRequest.readMifareUID()) {
         privateDataBuilder.nfcData(new NFCData(Boolean.TRUE));
      }

      // Age verification is included only when both the object and its value are non-empty, as in
      // buildPaymentRequest.
      if (!ObjectUtils.isEmpty(cardReadRequest.ageVerification()) && !ObjectUtils.isEmpty(cardReadRequest.ageVerification().value())) {
         privateDataBuilder.ageVerification(cardReadRequest.ageVerification());
      }

      if (cardReadRequest.hashAlgorithm() != null) {
         cardReadBuilder.hashAlgorithm(cardReadRequest.hashAlgorithm().value());
      }

      // An empty salt index string is treated the same as a missing one.
      if (StringUtils.isNotEmpty(cardReadRequest.customerSaltIndex())) {
         cardReadBuilder.customerSaltIndex(cardReadRequest.customerSaltIndex());
      }

      addPasswordLevelToPrivateData(externalTerminal);
      cardServiceRequest.privateData = privateDataBuilder.cardRead(cardReadBuilder.build()).build();
      cardServiceRequest.workstationId = workstationId;
      cardServiceRequest.posData = posDataBuilder.build();
      cardServiceRequest.requestId = Id.generate();
      return cardServiceRequest;
   }

   /**
    * Advice-type requests reference the transaction they follow up on through
    * addOriginalTransactionToRequest.
    */
   public static CardServiceRequest extendedFinancialAdvice(final Payment payment,
                                                            final String workstationId,
                                                            final SocketMode socketMode,
                                                            final ExternalTerminal externalTerminal) {

      final CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, EXTENDED_FINANCIAL_ADVICE);
      addOriginalTransactionToRequest(cardServiceRequest, payment);
      return cardServiceRequest;
   }

   /**
    * Like financialAdvice, this adds the original transaction's stan and aid after the common
    * build.
    */
   public static CardServiceRequest extendedPreauthorization(final Payment payment,
                                                             final String workstationId,
                                                             final SocketMode socketMode,
                                                             final ExternalTerminal externalTerminal) {

      final CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, CARD_EXTENDED_PREAUTHORIZATION);
      addOriginalTransactionToRequest(cardServiceRequest, payment);
      return cardServiceRequest;
   }

   /**
    * Same shape as extendedFinancialAdvice, with the FINANCIAL_ADVICE type.
    */
   public static CardServiceRequest financialAdvice(final Payment payment,
                                                    final String workstationId,
                                                    final SocketMode socketMode,
                                                    final ExternalTerminal externalTerminal) {

      final CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, FINANCIAL_ADVICE);
      addOriginalTransactionToRequest(cardServiceRequest, payment);
      return cardServiceRequest;
   }

   /**
    * Uses the common build unchanged. No card circuits or original transaction are added.
    */
   public static CardServiceRequest giftCardActivation(final Payment payment,
                                                       final String workstationId,
                                                       final SocketMode socketMode,
                                                       final ExternalTerminal externalTerminal) {

      return buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, GIFT_CARD_ACTIVATION);
   }

   /**
    * Only the request type differs from giftCardActivation.
    */
   public static CardServiceRequest giftCardBalance(final Payment payment,
                                                    final String workstationId,
                                                    final SocketMode socketMode,
                                                    final ExternalTerminal externalTerminal) {

      return buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, GIFT_CARD_BALANCE);
   }

   /**
    * Joins the text lines with newlines and takes the target from the receipt device's
    * description. For example, lines ["Thank you","Visit again"] become "Thank you\nVisit again".
    */
   private static AdditionalReceiptText buildAdditionalReceiptText(AdditionalReceiptTextRequest additionalReceiptTextRequest) {

      return AdditionalReceiptText
            .builder()
            .text(additionalReceiptTextRequest.text().stream().collect(Collectors.joining("\n")).toString())
            .deviceTarget(additionalReceiptTextRequest.receiptDeviceTarget().description())
            .build();
   }

   /**
    * Each Builder starts from its own new CardServiceRequest, so separate builders never share an
    * instance.
    */
   @SuppressWarnings("unchecked")
   public static Builder newBuilder() {
      return new Builder();
   }

   /**
    * Uses the common build, which also attaches the hash algorithm and salt index for this type.
    */
   public static CardServiceRequest preauthorization(final Payment payment, final String workstationId, final SocketMode socketMode, final ExternalTerminal externalTerminal) {
      return buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, CARD_PREAUTHORIZATION);
   }

   /**
    * Refunds are the only type that also carry the payment's hash data.
    */
   public static CardServiceRequest refund(final Payment payment, final String workstationId, final SocketMode socketMode, final ExternalTerminal externalTerminal) {
      return buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, PAYMENT_REFUND);
   }

   /**
    * Carries only the request type, the callback flag, an empty POSData, a generated request id
    * and private data that can contain the password level.
    */
   public static synchronized CardServiceRequest repeatLastMessage(final String workstationId, final SocketMode socketMode, final ExternalTerminal externalTerminal) {

      privateDataBuilder = DefaultPrivateData.builder();
      addPasswordLevelToPrivateData(externalTerminal);

      CardServiceRequest newInstance = new CardServiceRequest();
      newInstance.requestType = REPEAT_LAST_MESSAGE;
      newInstance.elmeTunnelCallback = SINGLE.equals(socketMode) ? "true" : "false";
      newInstance.posData = new POSData();
      newInstance.requestId = Id.generate();
      newInstance.privateData = privateDataBuilder.build();
      return newInstance;
   }

   /**
    * Asks for a receipt reprint under TICKET_REPRINT. The terminal's email addresses are included
    * when non-empty, so the reprint can be routed by email.
    */
   public static synchronized CardServiceRequest retrieveLastTicket(final String workstationId, final SocketMode socketMode, final ExternalTerminal externalTerminal) {

      privateDataBuilder = DefaultPrivateData.builder();
      if (StringUtils.isNotEmpty(externalTerminal.merchantEmailAddress())) {
         privateDataBuilder.merchantEmailAddress(externalTerminal.merchantEmailAddress());
      }

      if (StringUtils.isNotEmpty(externalTerminal.customerEmailAddress())) {
         privateDataBuilder.customerEmailAddress(externalTerminal.customerEmailAddress());
      }

      addPasswordLevelToPrivateData(externalTerminal);
      return newBuilder()
            .requestType(TICKET_REPRINT)
            .elmeTunnelCallback(SINGLE.equals(socketMode) ? "true" : "false")
            .posData(new POSData())
            .requestId(Id.generate())
            .workstationId(workstationId)
            .privateData(privateDataBuilder.build())
            .build();
   }

   /**
    * Reversals treat the approval code differently from the advice requests. When the payment also
    * names the original request type, the code goes into the private data's external transaction
    * instead of the aid.
    */
   public static CardServiceRequest reversal(final Payment payment, final String workstationId, final SocketMode socketMode, final ExternalTerminal externalTerminal) {

      final CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, PAYMENT_REVERSAL);

      // Created when either value is present. The aid branch below runs only with a non-empty
      // approval code, so it never finds this field null.
      if (ObjectUtils.isNotEmpty(payment.transactionId()) || ObjectUtils.isNotEmpty(payment.approvalCode())) {
         cardServiceRequest.originalTransaction = new OriginalTransaction();
      }

      if (ObjectUtils.isNotEmpty(payment.transactionId())) {
         cardServiceRequest.originalTransaction.stan(payment.transactionId());
      }

      // The cast holds because buildPaymentRequest sets privateData from DefaultPrivateData's
      // builder. For example, approval code "A1" with an original request type sends
      // ExternalTransaction("A1", type value) and leaves aid empty.
      if (ObjectUtils.isNotEmpty(payment.originalTransactionRequestType()) && ObjectUtils.isNotEmpty(payment.approvalCode())) {
         ((DefaultPrivateData)cardServiceRequest.privateData).externalTransaction(new ExternalTransaction(payment.approvalCode(), payment.originalTransactionRequestType().value()));
      } else if (ObjectUtils.isNotEmpty(payment.approvalCode())) {
         cardServiceRequest.originalTransaction.aid(payment.approvalCode());
      }

      return cardServiceRequest;
   }

   /**
    * Builds the card payment and then rebuilds its POS data with sale-only fields: pre-selected
    * card, tip, cash back and language. It also adds the circuit collection and the card value.
    */
   public static CardServiceRequest sale(final Payment payment, final String workstationId, final boolean usePreSelectedCard, final SocketMode socketMode, final ExternalTerminal externalTerminal) {

      final CardServiceRequest cardServiceRequest = buildPaymentRequest(payment, workstationId, socketMode, externalTerminal, CARD_PAYMENT);

      // The new POS data copies only the timestamp and merchant reference from the built request.
      // Every other POS field must be added again below or it is lost when posData is replaced.
      POSData.POSDataBuilder posDataBuilder = POSData.builder().
            timestamp(cardServiceRequest.posData.getTimestamp()).
            merchantReference(cardServiceRequest.posData.getMerchantReference());

      if (usePreSelectedCard) {
         posDataBuilder.usePreSelectedCard(true);
      }

      Money tipMoney = payment.tipAmount();
      if (tipMoney != null) {
         posDataBuilder.tipAmount(tipMoney.value());
      }

      Money cashBackAmount = payment.cashBackAmount();
      if (cashBackAmount != null) {
         posDataBuilder.cashBackAmount(cashBackAmount.value());
      }

      // The language code is set again because the copy above does not carry it over.
      if (externalTerminal.languageCode() != null) {
         posDataBuilder.languageCode(externalTerminal.languageCode().value());
      }

      // Enum circuits take precedence over the plain name list when both are present. With no
      // state there is no value for the collection's state attribute, so the request goes out
      // without a collection.
      if (payment.cardCircuitCollectionRequest() != null && payment.cardCircuitCollectionRequest().cardCircuitState() != null) {

         if (!ObjectUtils.isEmpty(payment.cardCircuitCollectionRequest().cardCircuits())) {
            cardServiceRequest.cardCircuitCollection = new CardCircuitCollection(payment.cardCircuitCollectionRequest().cardCircuits()
                  .stream()
                  .map(Enum::name)
                  .collect(Collectors.toUnmodifiableList()), payment.cardCircuitCollectionRequest().cardCircuitState().toString());

         } else if (!ObjectUtils.isEmpty(payment.cardCircuitCollectionRequest().cardCircuitCollection())) {

            cardServiceRequest.cardCircuitCollection = new CardCircuitCollection(payment.cardCircuitCollectionRequest().cardCircuitCollection(), payment.cardCircuitCollectionRequest().cardCircuitState().toString());
         }
      }

      if (payment.cardInformation() != null) {
         // Only the PAN, CVV2 and expiry date are filled, with the first flag set to true; the
         // other four values are passed as null.
         cardServiceRequest.cardValue = new CardValue(Boolean.TRUE, payment.cardInformation().cardPan(), payment.cardInformation().cvv2(), null, null, null, null, payment.cardInformation().expiryDate());
      }
      // Replacing posData last makes the rebuilt POS data, with tip, cash back and pre-selection,
      // the one that is sent.
      cardServiceRequest.posData = posDataBuilder.build();
      return cardServiceRequest;
   }

   public String requestId() {
      return requestId;
   }

   /**
    * Labels every request "CardPaymentRequest" whatever its type, and reads amount and currency
    * from the inherited totalAmount.
    */
   @Override
   public String toString() {
      return "CardPaymentRequest{" +
            "posData=" + posData +
            ", requestType=" + requestType +
            ", requestId=" + requestId +
            ", value=" + this.totalAmount.amount() +
            ", currency=" + this.totalAmount.currency() +
            '}';
   }

   /**
    * Each Builder yields one request. build hands the instance to the caller and clears the field,
    * so the setters here and build would find instance null if called again afterwards.
    */
   @SuppressWarnings("unchecked")
   public static class Builder extends Request.Builder<Builder, CardServiceRequest> {
      public Builder() {
         super(new CardServiceRequest());
      }

      public CardServiceRequest build() {
         // Requests built without POS data still get an empty POSData object rather than a null
         // one.
         if (instance.posData == null) {
            instance.posData = new POSData();
         }
         CardServiceRequest builtInstance = instance;
         instance = null;
         return builtInstance;
      }

      public Builder requestId(String requestId) {
         instance.requestId = requestId;
         return this;
      }

      public Builder requestType(RequestType requestType) {
         instance.requestType = requestType;
         return this;
      }
   }
}
