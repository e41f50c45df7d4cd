/*
 * Turns administration requests for one external payment terminal into state-machine runs and
 * reports their outcome through the caller's delegate. Most public methods forward to a private
 * helper, and each helper follows the same three steps: log an INITIATED terminal action, build an
 * operation-specific state machine over the service that opiServiceFactory returns for the
 * terminal, and pass the machine's entry call to the inherited run method with a label. The
 * inherited serializer and socketFactory, together with opiServiceFactory, are shared by every
 * machine. Payment recovery chains two runs. It repeats the last message, then fetches the last
 * ticket on a timer thread, and a proxy delegate keeps the first result between the two steps.
 */
package eu.elnerex.mapi.opi.de.payment.administration;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.api.OpiDEApi;
import eu.elnerex.mapi.core.api.request.CardReadRequest;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationOperationType;
import eu.elnerex.mapi.core.api.request.TerminalCommandRequest;
import eu.elnerex.mapi.core.api.request.TerminalOperationType;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.TokenResult;
import eu.elnerex.mapi.core.payment.Agent;
import eu.elnerex.mapi.core.payment.CardReadDelegate;
import eu.elnerex.mapi.core.payment.CardReadResult;
import eu.elnerex.mapi.core.payment.CardReaderStatusDelegate;
import eu.elnerex.mapi.core.payment.EReceiptRequest;
import eu.elnerex.mapi.core.payment.PaymentAdministrationResult;
import eu.elnerex.mapi.core.payment.PaymentReceipt;
import eu.elnerex.mapi.core.payment.PaymentResult;
import eu.elnerex.mapi.core.payment.SignatureDelegate;
import eu.elnerex.mapi.core.payment.SocketMode;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.SalesType;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.core.util.LogRequest;
import eu.elnerex.mapi.core.util.LogStatus;
import eu.elnerex.mapi.core.util.LogType;
import eu.elnerex.mapi.core.util.XmlSerializer;
import eu.elnerex.mapi.opi.api.administration.OpiAdministrationApi;
import eu.elnerex.mapi.opi.api.administration.response.PaymentAdministrationDelegate;
import eu.elnerex.mapi.opi.core.BaseService;
import eu.elnerex.mapi.opi.core.OpiServiceFactory;
import eu.elnerex.mapi.opi.core.OpiServiceFactoryImpl;
import eu.elnerex.mapi.opi.core.terminal.client.SocketFactory;
import eu.elnerex.mapi.opi.core.terminal.client.TerminalClientFactory;
import eu.elnerex.mapi.opi.de.payment.CardReadStateMachine;
import eu.elnerex.mapi.opi.de.payment.PaymentService;
import eu.elnerex.mapi.opi.de.payment.ServiceRequest;
import eu.elnerex.mapi.opi.de.payment.administration.callTMS.CallTMSStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.checkPassword.CheckPasswordStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.elmeVersionInfo.ElmeVersionInfoStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.factoryReset.FactoryResetStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.factoryReset.ResetToFactorySettingsStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.initialisation.InitialisationStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.oamServerApplications.OAMServerApplicationsStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.onlineAgent.TerminalCommandStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.reconciliation.ReconciliationStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.repeat.RepeatLastPaymentStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.retrieveTerminalMenuItem.RetrieveTerminalMenuItemStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.serviceMenu.ServiceMenuStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.startup.StartUpStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.status.CardReaderStatusStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.status.LoginStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.terminalOperation.TerminalOperationStateMachine;
import eu.elnerex.mapi.opi.de.payment.administration.ticket.RetrieveLastTicketStateMachine;

import hidden.org.apache.commons.lang3.StringUtils;

import logging.TerminalActionLogHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One class implements both the OpiDEApi and OpiAdministrationApi entry points. Several of them
 * are overloads for different delegate types that reach the same helper, so changing a helper
 * changes every overload that calls it.
 */
public class PaymentAdministrationService extends BaseService
    implements OpiDEApi, OpiAdministrationApi {

  /**
   * Supplies the per-terminal service for each new state machine; it is fixed at construction,
   * either as a new OpiServiceFactoryImpl or as the injected one.
   */
  private final OpiServiceFactory opiServiceFactory;

  /**
   * Created lazily by instance(); remains null until that method is first called.
   */
  private static PaymentAdministrationService instance = null;

  /**
   * The first call creates the object with the no-argument constructor, and every later call
   * returns that same object. Objects built directly with either constructor are never stored
   * here.
   */
  public static PaymentAdministrationService instance() {
    if (PaymentAdministrationService.instance == null) {
      PaymentAdministrationService.instance = new PaymentAdministrationService();
    }
    return PaymentAdministrationService.instance;
  }

  /**
   * Uses the shared XmlSerializer, and the socket and terminal-client factories that BaseService's
   * one-argument constructor sets up; only the service factory is created here.
   */
  public PaymentAdministrationService() {
    super(XmlSerializer.instance());
    opiServiceFactory = new OpiServiceFactoryImpl();
  }

  /**
   * Lets a caller supply all three factories in place of the defaults; the serializer is still the
   * shared XmlSerializer instance.
   */
  public PaymentAdministrationService(SocketFactory socketFactory,
      OpiServiceFactory opiServiceFactory, TerminalClientFactory terminalClientFactory) {
    super(XmlSerializer.instance(), socketFactory, terminalClientFactory);
    this.opiServiceFactory = opiServiceFactory;
  }

  /**
   * Shows the common pattern of the helpers below: log INITIATED, bind a new machine to
   * opiServiceFactory.forTerminal for this terminal, then run its entry method. A new machine is
   * built on each call, so no machine state carries over between requests.
   */
  private void returnStartServiceMenu(final ExternalTerminal terminal,
      final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("service menu"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new ServiceMenuStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);

    run(() -> machine.serviceMenu(delegate), "ServiceMenu");
  }

  /**
   * The command string is handed to the machine unchanged; callTMS passes its updateInfo argument
   * through as this value.
   */
  private void returnCallTMS(final ExternalTerminal input, final TerminalDelegate delegate,
      String command) {
    ElkLogger.instance()
        .log(TerminalActionLogHelper.withTerminal(input, LogRequest.builder().terminal_action_type("call tms"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new CallTMSStateMachine(
            serializer,
            opiServiceFactory.forTerminal(input, socketFactory),
            command,
            input);
    run(() -> machine.callTMS(delegate), "CallTMS");
  }

  /**
   * Same pattern as the service menu, with the check-password machine.
   */
  private void returnCheckPassword(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("check password"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new CheckPasswordStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.checkPassword(delegate), "CallTMS");
  }

  /**
   * Serves elmeVersionInfo; the version data reaches the caller only through terminalDelegate,
   * because the method itself returns nothing.
   */
  private void returnElmeVersionInfo(final ExternalTerminal terminal,
      final TerminalDelegate terminalDelegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("elme version info"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new ElmeVersionInfoStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal);
    run(() -> machine.elmeVersionInfo(terminalDelegate), "ElmeVersionInfo");
  }

  /**
   * Reached only from factoryReset. resetToFactorySettings uses ResetToFactorySettingsStateMachine
   * instead. Both pass the run label "FactoryReset", but they log different action types.
   */
  @Deprecated
  private void returnFactoryReset(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("factory reset"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new FactoryResetStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.factoryReset(delegate), "FactoryReset");
  }

  /**
   * Serves repeatLastMessage, repeatLastPaymentResult and payment recovery; for recovery the
   * delegate is the proxy built by proxyTerminalDelegate, so the repeated result goes there first.
   */
  private void returnLastMessage(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("repeat last message"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new RepeatLastPaymentStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal);
    run(() -> machine.repeatLastPayment(delegate), "RepeatLastPaymentResult");
  }

  /**
   * Serves the retrieve and reprint ticket calls, and is also the second step of payment recovery
   * when reached through returnLastTicketLater.
   */
  private void returnLastTicket(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("retrieve last ticket"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new RetrieveLastTicketStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal);
    run(() -> machine.retrieveLastTicket(delegate), "RetrieveLastTicket");
  }

  /**
   * Handles login and all three status overloads. getStatus does not come here; it uses the
   * generic service-request machine instead.
   */
  private void returnLogin(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("login"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new LoginStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.status(delegate), "LogStatus");
  }

  /**
   * Only the contactless reader is enabled, with readMifareUID set, while chip and magnetic stripe
   * are off. The card read result is turned into token callbacks by proxyReadMifareUIDDelegate.
   */
  private void returnMifareUID(final ExternalTerminal terminal,
      final TokenDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("read mifare uid"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var request = CardReadRequest.builder()
        .chip(false)
        .contactless(true)
        .magneticStripe(false)
        .readMifareUID(true)
        .build();
    // Unlike every other operation here, this one takes its service from forTerminalCached rather
    // than forTerminal.
    final var machine =
        new CardReadStateMachine(
            serializer,
            opiServiceFactory.forTerminalCached(terminal, socketFactory),
            terminal,
            request);
    run(() -> machine.readCard(proxyReadMifareUIDDelegate(delegate)),
        "Read Mifare UID");
  }

  /**
   * Adapts the card-read callbacks to the TokenDelegate the caller gave: the UID and errors pass
   * straight through, while failure and success are rebuilt as TokenResult values.
   */
  private CardReadDelegate proxyReadMifareUIDDelegate(
      final TokenDelegate tokenDelegate) {
    return new CardReadDelegate() {
      @Override
      public void cardUID(String cardUid) {
        tokenDelegate.cardUID(cardUid);
      }

      @Override
      public void onError(eu.elnerex.mapi.core.api.response.result.Error error) {
        tokenDelegate.onError(error);
      }

      @Override
      public void onFailure(ResultState resultState) {
        // A failed read is reported as an error, not as a failure callback. It carries
        // READ_MIFARE_UID_FAILED and a TokenResult that holds only the reported state.
        tokenDelegate.onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.READ_MIFARE_UID_FAILED,
            TokenResult.builder().state(resultState).build()));
      }

      @Override
      public void onSuccess(CardReadResult cardReadResult) {
        // Only the state of the card read result is passed on; the UID reaches the caller
        // separately through cardUID.
        tokenDelegate.onTokenSuccess(
            TokenResult.builder().state(cardReadResult.state()).build());
      }
    };
  }

  private void returnOAMServerApplications(final ExternalTerminal terminal,
      final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("oam server application"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new OAMServerApplicationsStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.oamServerApplications(delegate), "OAMServerList");
  }

  private void returnResetToFactorySettings(final ExternalTerminal terminal,
      final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("reset to factory settings"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new ResetToFactorySettingsStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.factoryReset(delegate), "FactoryReset");
  }

  private void returnTerminalMenuItem(final ExternalTerminal terminal,
      final TerminalDelegate terminalDelegate, final String terminalMenuItemPath) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("retrieve terminal menu item"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine = new RetrieveTerminalMenuItemStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.menu(terminalDelegate, terminalMenuItemPath), "RetrieveTerminalMenuItem");
  }

  /**
   * The action type logged is the agent description split at camel-case boundaries and joined with
   * spaces, so a description such as "ReadStatus" is logged as "Read Status". The run label is the
   * raw description.
   */
  private void doOnlineAgent(
      final ExternalTerminal terminal,
      final TerminalDelegate delegate,
      final TerminalCommandRequest commandRequest,
      final Agent agent) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
        .terminal_action_type(StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(agent.description()), ' ')))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new TerminalCommandStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal,
            commandRequest,
            agent);
    run(() -> machine.onlineAgent(delegate), agent.description());
  }

  /**
   * isClosure selects both the machine's mode and the logged action type ("period closing" or
   * "transaction overview"). The run label is "ReconciliationWithClosure" either way.
   */
  private void doReconciliation(
      final ExternalTerminal terminal,
      final TerminalDelegate delegate,
      final boolean isClosure) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
        .terminal_action_type(isClosure ? "period closing" : "transaction overview"))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new ReconciliationStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            isClosure,
            terminal);
    run(() -> machine.reconciliate(delegate), "ReconciliationWithClosure");
  }

  /**
   * Shared by both initialisation overloads; the delegate type does not change the machine used.
   */
  private void doInitialise(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("initialise"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new InitialisationStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.initialize(delegate), "Initialisation");
  }

  /**
   * Shared by both startup overloads.
   */
  private void doStartup(final ExternalTerminal terminal, final TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("startup"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new StartUpStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.startup(delegate), "Startup");
  }

  /**
   * Logs the operation type's description split at camel-case boundaries, and passes the raw
   * description as the run label.
   */
  private void doTerminalAdministrationOperation(
      final ExternalTerminal terminal,
      final TerminalDelegate delegate,
      final TerminalAdministrationOperationType type) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
        .terminal_action_type(StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(type.description()), ' ')))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new TerminalOperationStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal,
            type);
    run(() -> machine.terminalOperation(delegate), type.description());
  }

  /**
   * The log uses requestType.value() split at camel case, while the run label uses
   * requestType.toString(), so the two strings can differ.
   */
  private void doTerminalOperation(
      final ExternalTerminal terminal,
      final TerminalDelegate delegate,
      final RequestType requestType) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
        .terminal_action_type(StringUtils.join(StringUtils.splitByCharacterTypeCamelCase(requestType.value()), ' ')))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new TerminalOperationStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal,
            requestType);
    run(() -> machine.terminalOperation(delegate), requestType.toString());
  }

  /**
   * Logs through TerminalActionLogHelper.log rather than building the entry directly. It then
   * starts the repeat-last-message step, whose callbacks go to a proxy bound to this terminal and
   * request id.
   */
  private void doRecoverPayment(
      final ExternalTerminal terminal,
      final String paymentRequestId,
      final TerminalDelegate delegate) {
    final ElkLogger logger = ElkLogger.instance();
    TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("recover payment"))
            .terminal_action_status(LogStatus.INITIATED), LogType.TERMINAL_ACTION, logger);
    // The proxy is new for each recovery, so its stored result belongs to this recovery alone.
    returnLastMessage(terminal, proxyTerminalDelegate(terminal, paymentRequestId, delegate));
  }

  /**
   * Builds the delegate for one recovery. The first success
   * is the repeated payment. If its request id matches, the last ticket is fetched 5000 ms later
   * through this same proxy. The success that follows reports the stored payment, not the ticket
   * result. If the ids differ, the caller gets REQUEST_ID_NOT_EQUAL and no ticket is fetched.
   * Printing, signature, output and journal callbacks pass straight to the caller's delegate.
   */
  private TerminalDelegate proxyTerminalDelegate(
      final ExternalTerminal terminal, final String paymentRequestId,
      final TerminalDelegate terminalDelegate) {
    // A one-element array so the anonymous delegate can change it. It stays null until the first
    // success arrives, and that null check is how the delegate tells the repeat step from the
    // ticket step.
    final var paymentAdministrationResult = new PaymentAdministrationResult[1];
    return new TerminalDelegate() {
      @Override
      public void onPaymentAdministrationSuccess(
          PaymentAdministrationResult result) {
        // Only the first success, the repeated payment, is compared and stored; every later
        // success takes the else branch below.
        if (paymentAdministrationResult[0] == null) {
          paymentAdministrationResult[0] = result;
          // Compares the requestId of the PaymentResult inside result with the caller's id.
          // Because equals is called on the stored id, a null paymentRequestId compares as not
          // equal.
          if (isRequestIdEqual(PaymentAdministrationService.this, result,
              paymentRequestId)) {
            // Fetch the ticket of the recovered payment after a short delay
            final TerminalDelegate proxy = this;
            // A new Timer for each recovery. The task cancels it when it runs, which ends the
            // Timer's background thread after this single execution.
            final var timer = new Timer();
            timer.schedule(new TimerTask() {
              @Override
              public void run() {
                timer.cancel();
                // This recovery's own proxy is captured here. The
                // ticket step's callbacks then come back into this delegate.
                returnLastTicketLater(PaymentAdministrationService.this, terminal, proxy);
              }
            }, 5000);
          } else {
            // A mismatch ends the recovery here. The logged entry has an empty action type and
            // COMPLETED status, and the stored result stays set.
            final ElkLogger logger = ElkLogger.instance();
            TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder().terminal_action_type(""))
                .terminal_action_result(MAPIError.REQUEST_ID_NOT_EQUAL.toString())
                .terminal_action_status(LogStatus.COMPLETED),
                LogType.TERMINAL_ACTION, logger);
            terminalDelegate
                .onError(new eu.elnerex.mapi.core.api.response.result.Error(MAPIError.REQUEST_ID_NOT_EQUAL));
          }
        } else {
          // This is the ticket step's success. Its own state is what gets logged, but the caller
          // still receives the payment stored from the first step.
          final ElkLogger logger = ElkLogger.instance();
          TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal,
              LogRequest.builder().terminal_action_type("recover payment"))
                  .terminal_action_result(result.state().toString()).terminal_action_status(LogStatus.COMPLETED),
              LogType.TERMINAL_ACTION, logger);
          terminalDelegate
              .onPaymentAdministrationSuccess(paymentAdministrationResult[0]);
        }
      }

      @Override
      public void askCustomerSignature(SignatureDelegate.SignatureAsked signatureAskedInfo) {
        terminalDelegate.askCustomerSignature(signatureAskedInfo);
      }

      @Override
      public void eReceipt(EReceiptRequest eReceiptRequest) {
        terminalDelegate.eReceipt(eReceiptRequest);
      }

      // The state logged is taken from the error's result, or is FAILURE when the error carries no
      // result.
      @Override
      public void onError(eu.elnerex.mapi.core.api.response.result.Error error) {
        final ElkLogger logger = ElkLogger.instance();
        TerminalActionLogHelper.log(TerminalActionLogHelper.withTerminal(terminal,
            LogRequest.builder().terminal_action_type("recover payment"))
                .terminal_action_result((error.result() != null ? error.result().state() : ResultState.FAILURE).toString())
                .terminal_action_status(LogStatus.COMPLETED), LogType.TERMINAL_ACTION, logger);
        // Before any success, the error comes from the repeat step and passes on unchanged; from
        // here on it comes from the ticket step.
        if (paymentAdministrationResult[0] != null) {
          // A ticket-step FAILURE is still reported as success with the recovered payment. Any
          // other state is reported as an error, with the stored payment attached as the inner
          // result.
          if (error.result() instanceof PaymentAdministrationResult) {
            if (ResultState.FAILURE.equals(error.result().state())) {
              terminalDelegate
                  .onPaymentAdministrationSuccess(paymentAdministrationResult[0]);
            } else {
              ((PaymentAdministrationResult) error.result())
                  .result(paymentAdministrationResult[0]);
              terminalDelegate.onError(error);
            }
          } else if (error.result() == null) {
            var result = PaymentAdministrationResult.failure(ResultState.FAILURE);
            result.result(paymentAdministrationResult[0]);
            error.result(result);
            terminalDelegate.onError(error);
          } else {
            // A result of any other type is passed on without the stored payment.
            terminalDelegate.onError(error);
          }
        } else {
          terminalDelegate.onError(error);
        }
      }

      @Override
      public void printCustomerReceiptAndSignature(PaymentReceipt paymentReceipt) {
        terminalDelegate.printCustomerReceiptAndSignature(paymentReceipt);
      }

      @Override
      public void printDccOffer(
          PaymentReceipt paymentReceipt) {
        terminalDelegate.printDccOffer(paymentReceipt);
      }

      @Override
      public void printJournalReceipt(PaymentReceipt receipt) {
        terminalDelegate.printJournalReceipt(receipt);
      }

      @Override
      public void printMerchantReceiptAndSignature(PaymentReceipt paymentReceipt) {
        terminalDelegate.printMerchantReceiptAndSignature(paymentReceipt);
      }

      @Override
      public void showTerminalOutput(List<String> output) {
        terminalDelegate.showTerminalOutput(output);
      }

      @Override
      public void showTerminalOutputLines(List<TextLine> lines) {
        terminalDelegate.showTerminalOutputLines(lines);
      }

      @Override
      public void storeEJournal(String journal) {
        terminalDelegate.storeEJournal(journal);
      }
    };
  }

  /**
   * Unlike the status overloads, this sends ServiceRequest.getStatus through the generic
   * service-request machine. It still uses the same run label, "LogStatus".
   */
  @Override
  public void getStatus(ExternalTerminal terminal, TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal,
        LogRequest.builder().terminal_action_type("status"))
            .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new OPIDEServiceRequestStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal,
            ServiceRequest.getStatus(terminal));
    run(() -> machine.start(delegate), "LogStatus");
  }

  @Override
  public void initialisation(ExternalTerminal terminal, TerminalDelegate delegate) {
    doInitialise(terminal, delegate);
  }

  /**
   * This is separate from repeatLastMessage. It sends a repeat-last-message service request for
   * the terminal's workstation id, in SocketMode.SINGLE, rather than using the repeat-last-payment
   * machine.
   */
  @Override
  public void repeatLastServiceMessage(ExternalTerminal terminal, TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder()
        .terminal_action_type("Repeat last service message"))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new OPIDEServiceRequestStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal,
            ServiceRequest.repeatLastMessage(
                terminal.workstationId(),
                SocketMode.SINGLE,
                terminal));
    run(() -> machine.start(delegate),
        "RepeatLastServiceMessage");
  }

  @Override
  public void repeatLastMessage(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnLastMessage(terminal, delegate);
  }

  @Override
  public void reconciliationWithClosure(ExternalTerminal terminal, TerminalDelegate delegate) {
    doReconciliation(terminal, delegate, true);
  }

  @Override
  public void reconciliationWithClosure(ExternalTerminal terminal, PaymentAdministrationDelegate delegate) {
    doReconciliation(terminal, delegate, true);
  }

  @Override
  public void transactionOverview(ExternalTerminal terminal, TerminalDelegate delegate) {
    doReconciliation(terminal, delegate, false);
  }

  /**
   * The sales type is carried inside the service request built for the generic machine.
   */
  @Override
  public void showSales(ExternalTerminal terminal, SalesType salesType, TerminalDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder().terminal_action_type("ShowSales"))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new OPIDEServiceRequestStateMachine(
            serializer,
            opiServiceFactory.forTerminal(terminal, socketFactory),
            terminal,
            ServiceRequest.showSales(terminal, salesType));
    run(() -> machine.start(delegate), "ShowSales");
  }

  @Override
  public void terminalCommand(ExternalTerminal terminal, TerminalDelegate delegate,
      TerminalCommandRequest commandRequest, Agent agent) {
    doOnlineAgent(terminal, delegate, commandRequest, agent);
  }

  /**
   * Casts the inner result to PaymentResult, so it depends on the repeat step returning a payment
   * result.
   */
  private boolean areRequestIdsEqual(PaymentAdministrationResult result,
      String paymentRequestId) {
    return ((PaymentResult) result.result()).requestId().equals(paymentRequestId);
  }

  /**
   * Static bridge called from the anonymous delegate with PaymentAdministrationService.this, so
   * the comparison runs on the service that created the proxy.
   */
  private static boolean isRequestIdEqual(PaymentAdministrationService service,
      PaymentAdministrationResult result, String paymentRequestId) {
    return service.areRequestIdsEqual(result, paymentRequestId);
  }

  /**
   * Static bridge used by the recoverPayment timer task to start the delayed recovery on this
   * service.
   */
  private static void recoverPaymentLater(PaymentAdministrationService service,
      final ExternalTerminal terminal, final String paymentRequestId,
      final TerminalDelegate delegate) {
    service.doRecoverPayment(terminal, paymentRequestId, delegate);
  }

  /**
   * Static bridge used by the recovery proxy's timer task to start the ticket step with that proxy
   * as delegate.
   */
  private static void returnLastTicketLater(PaymentAdministrationService service,
      final ExternalTerminal terminal, final TerminalDelegate delegate) {
    service.returnLastTicket(terminal, delegate);
  }

  @Override
  public void retrieveTerminalMenuItem(ExternalTerminal terminal, TerminalDelegate delegate,
      String terminalMenuItemPath) {
    returnTerminalMenuItem(terminal, delegate, terminalMenuItemPath);
  }

  @Override
  public void terminalOperation(ExternalTerminal terminal, TerminalDelegate delegate,
      TerminalOperationType operationType) {
    // Maps the operation type to a RequestType by name. The name from operationType.toString()
    // must match a RequestType constant, or valueOf throws IllegalArgumentException before
    // anything is logged.
    doTerminalOperation(terminal, delegate, RequestType.valueOf(operationType.toString()));
  }

  @Override
  public void terminalAdministrationOperation(ExternalTerminal terminal,
      TerminalDelegate delegate, TerminalAdministrationOperationType operationType) {
    doTerminalAdministrationOperation(terminal, delegate, operationType);
  }

  @Override
  public void callTMS(ExternalTerminal terminal, TerminalDelegate delegate, String updateInfo) {
    returnCallTMS(terminal, delegate, updateInfo);
  }

  @Override
  public void login(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnLogin(terminal, delegate);
  }

  @Override
  public void factoryReset(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnFactoryReset(terminal, delegate);
  }

  @Override
  public void ticketReprintPeriodClosing(ExternalTerminal terminal, TerminalDelegate delegate) {
    // Sends a fixed request type through the same terminal-operation path as terminalOperation.
    doTerminalOperation(terminal, delegate, RequestType.TICKET_REPRINT_RECONCILIATION_WITH_CLOSURE);
  }

  @Override
  public void checkPassword(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnCheckPassword(terminal, delegate);
  }

  @Override
  public void elmeVersionInfo(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnElmeVersionInfo(terminal, delegate);
  }

  /**
   * The card reader status machine reports to a CardReaderStatusDelegate instead of a
   * TerminalDelegate.
   */
  @Override
  public void cardReaderStatus(ExternalTerminal terminal, CardReaderStatusDelegate delegate) {
    ElkLogger.instance().log(TerminalActionLogHelper.withTerminal(terminal, LogRequest.builder().terminal_action_type("card reader status"))
        .terminal_action_status(LogStatus.INITIATED).type(LogType.TERMINAL_ACTION).build());
    final var machine =
        new CardReaderStatusStateMachine(serializer, opiServiceFactory.forTerminal(terminal, socketFactory), terminal);
    run(() -> machine.cardReaderStatus(delegate), "CardReaderStatus");
  }

  @Override
  public void readMifareUID(ExternalTerminal terminal, TokenDelegate delegate) {
    returnMifareUID(terminal, delegate);
  }

  @Override
  public void startServiceMenu(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnStartServiceMenu(terminal, delegate);
  }

  @Override
  public void recoverPayment(ExternalTerminal terminal, String paymentRequestId,
      TerminalDelegate terminalDelegate) {
    // When the terminal asks to cut the previous connection, the ongoing payment in the
    // PaymentService singleton is cancelled first, and recovery starts 1000 ms later on a timer
    // thread. Otherwise recovery starts at once on the calling thread.
    if (terminal.cutPreviousConnection()) {
      PaymentService.instance().cancelOngoingPayment();
      // Give the cancelled payment time to end before recovering
      final var timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override
        public void run() {
          timer.cancel();
          // Cancelling the timer inside its own task ends the timer thread after this one run.
          recoverPaymentLater(PaymentAdministrationService.this, terminal, paymentRequestId, terminalDelegate);
        }
      }, 1000);
    } else {
      doRecoverPayment(terminal, paymentRequestId, terminalDelegate);
    }
  }

  /**
   * These overloads take PaymentAdministrationDelegate types from two packages. Both are passed
   * where a TerminalDelegate is expected, so they go through the same helpers as the
   * TerminalDelegate overloads.
   */
  @Override
  public void initialisation(ExternalTerminal terminal, final PaymentAdministrationDelegate delegate) {
    doInitialise(terminal, delegate);
  }

  @Override
  public void startup(ExternalTerminal terminal, final eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
    doStartup(terminal, delegate);
  }

  @Override
  public void status(ExternalTerminal terminal, final eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
    // Status for this delegate type runs the login machine, like login itself.
    returnLogin(terminal, delegate);
  }

  @Override
  public void status(ExternalTerminal terminal, final PaymentAdministrationDelegate delegate) {
    returnLogin(terminal, delegate);
  }

  @Override
  public void repeatLastPaymentResult(ExternalTerminal terminal,
      final eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
    // Uses the plain repeat-last-payment run without the recovery proxy, so no request id check or
    // ticket fetch follows.
    returnLastMessage(terminal, delegate);
  }

  @Override
  public void reprintLastTicket(ExternalTerminal terminal,
      final eu.elnerex.mapi.opi.PaymentAdministrationDelegate delegate) {
    // All reprint and retrieve ticket overloads share returnLastTicket.
    returnLastTicket(terminal, delegate);
  }

  @Override
  public void reprintLastTicket(ExternalTerminal terminal,
      final PaymentAdministrationDelegate delegate) {
    returnLastTicket(terminal, delegate);
  }

  @Override
  public void resetToFactorySettings(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnResetToFactorySettings(terminal, delegate);
  }

  @Override
  public void oamServerApplications(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnOAMServerApplications(terminal, delegate);
  }

  @Override
  public void startup(ExternalTerminal terminal, TerminalDelegate delegate) {
    doStartup(terminal, delegate);
  }

  @Override
  public void periodClosing(ExternalTerminal terminal, TerminalDelegate delegate) {
    // Same closing reconciliation as reconciliationWithClosure.
    doReconciliation(terminal, delegate, true);
  }

  @Override
  public void repeatLastMessage(ExternalTerminal terminal,
      final PaymentAdministrationDelegate delegate) {
    returnLastMessage(terminal, delegate);
  }

  @Override
  public void retrieveLastTicket(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnLastTicket(terminal, delegate);
  }

  @Override
  public void reprintLastTicket(ExternalTerminal terminal, TerminalDelegate delegate) {
    returnLastTicket(terminal, delegate);
  }

  @Override
  public void status(ExternalTerminal terminal, final TerminalDelegate delegate) {
    // The TerminalDelegate status overload also runs the login machine, not the service-request
    // status used by getStatus.
    returnLogin(terminal, delegate);
  }

}
