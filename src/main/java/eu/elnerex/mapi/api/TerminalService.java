/*
 * Routes each terminal administration call to the payment administration service for the
 * terminal's OPI variant. The service is chosen on every call from terminalType() of the given
 * ExternalTerminal. Most methods just forward their arguments, so results and errors reach the
 * caller's delegate from the chosen service. Three methods, repeatLastMessage,
 * repeatLastServiceMessage and reprintLastTicket, first check the workstation id and report a
 * failed check to the delegate straight away. An unsupported terminal type makes the call throw
 * instead of reaching any delegate.
 */
package eu.elnerex.mapi.api;

import eu.elnerex.mapi.core.MAPIError;
import eu.elnerex.mapi.core.Workstation;
import eu.elnerex.mapi.core.api.TerminalApi;
import eu.elnerex.mapi.core.api.request.CardDetectionRequest;
import eu.elnerex.mapi.core.api.request.DisplayRequest;
import eu.elnerex.mapi.core.api.request.OnlineAgentRequest;
import eu.elnerex.mapi.core.api.request.TerminalAdministrationRequest;
import eu.elnerex.mapi.core.api.response.delegate.TerminalDelegate;
import eu.elnerex.mapi.core.api.response.delegate.TokenDelegate;
import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.core.payment.ValidationException;
import eu.elnerex.mapi.core.terminal.ExternalTerminal;
import eu.elnerex.mapi.core.terminal.SalesType;
import eu.elnerex.mapi.core.util.ElkLogger;
import eu.elnerex.mapi.opi.nl.payment.administration.PaymentAdministrationService;

public class TerminalService implements TerminalApi {
	/**
	 * Maps the three NL types to the NL service, the three DE types to the DE service, and OPI_CH
	 * or ATTENDED_OPI_CH to the CH service; for example, ATTENDED_OPI_DE lands on the DE
	 * singleton. Every other type throws UnsupportedOperationException with the unsupported error
	 * text to the caller, and a null type throws NullPointerException from the switch.
	 */
	private TerminalApi instance(ExternalTerminal.TerminalType terminalType) {
		// Runs before the switch, so the logger hook is set even when the type turns out to be
		// unsupported.
		ElkLogger.instance().initDefaultUncaughtExceptionHandler();
		switch (terminalType) {
			case OPI_NL:
			case ATTENDED_OPI_NL:
			case UNATTENDED_OPI_NL:
				return PaymentAdministrationService.instance();
			case OPI_DE:
			case ATTENDED_OPI_DE:
			case UNATTENDED_OPI_DE:
				return eu.elnerex.mapi.opi.de.payment.administration.PaymentAdministrationService.instance();
			case OPI_CH:
			case ATTENDED_OPI_CH:
				return eu.elnerex.mapi.opi.ch.PaymentAdministrationService.instance();
			default:
				throw new UnsupportedOperationException(MAPIError.UNSUPPORTED.description());
		}
	}

	/**
	 * No workstation id check here: the chosen service gets the terminal as given, and an
	 * unsupported type throws before any delegate call.
	 */
	@Override
	public void abort(boolean force, ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).abort(force, externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void abortOnNewConnection(boolean force, ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).abortOnNewConnection(force, externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void activateTerminal(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).activateTerminal(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void cardCircuits(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).cardCircuits(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void cardDetection(ExternalTerminal externalTerminal, CardDetectionRequest cardDetectionRequest, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).cardDetection(externalTerminal, cardDetectionRequest, mapi310TerminalDelegate);
	}

	/**
	 * getStatus and status are separate calls on the chosen service, and each is forwarded to its
	 * own method.
	 */
	@Override
	public void getStatus(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).getStatus(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void login(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).login(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void onlineAgent(ExternalTerminal externalTerminal, OnlineAgentRequest onlineAgentRequest, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).onlineAgent(externalTerminal, onlineAgentRequest, mapi310TerminalDelegate);
	}

	@Override
	public void partialPeriodClosing(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).partialPeriodClosing(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void periodClosing(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).periodClosing(externalTerminal, mapi310TerminalDelegate);
	}

	/**
	 * Takes a TokenDelegate rather than a TerminalDelegate but is routed by the same type switch,
	 * including to the DE and CH services.
	 */
	@Override
	public void readMifareUID(ExternalTerminal externalTerminal, TokenDelegate mapi310TokenDelegate) {
		instance(externalTerminal.terminalType()).readMifareUID(externalTerminal, mapi310TokenDelegate);
	}

	/**
	 * ecrId is forwarded unchanged, with no check at this level.
	 */
	@Override
	public void recoverPayment(ExternalTerminal externalTerminal, String ecrId, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).recoverPayment(externalTerminal, ecrId, mapi310TerminalDelegate);
	}

	/**
	 * The workstation id is checked before routing, so a bad id is reported through onError even
	 * for a terminal type that would be unsupported.
	 */
	@Override
	public void repeatLastMessage(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		try {
			Workstation.validateWorkstationId(externalTerminal);
			instance(externalTerminal.terminalType()).repeatLastMessage(externalTerminal, mapi310TerminalDelegate);
		} catch (ValidationException pve) {
			mapi310TerminalDelegate.onError(new Error(pve.errorCode()));
		}
	}

	/**
	 * Uses the same check-then-route order as repeatLastMessage.
	 */
	@Override
	public void repeatLastServiceMessage(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		try {
			Workstation.validateWorkstationId(externalTerminal);
			instance(externalTerminal.terminalType()).repeatLastServiceMessage(externalTerminal, mapi310TerminalDelegate);
		} catch (ValidationException pve) {
			mapi310TerminalDelegate.onError(new Error(pve.errorCode()));
		}
	}

	/**
	 * Validates like the two repeat methods, while retrieveLastTicket below skips the check and
	 * forwards directly.
	 */
	@Override
	public void reprintLastTicket(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		try {
			Workstation.validateWorkstationId(externalTerminal);
			instance(externalTerminal.terminalType()).reprintLastTicket(externalTerminal, mapi310TerminalDelegate);
		} catch (ValidationException pve) {
			mapi310TerminalDelegate.onError(new Error(pve.errorCode()));
		}
	}

	@Override
	public void retrieveLastTicket(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).retrieveLastTicket(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void retrieveOpenPreAuthorisations(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).retrieveOpenPreAuthorisations(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void showDisplay(ExternalTerminal externalTerminal, DisplayRequest displayRequest, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).showDisplay(externalTerminal, displayRequest, mapi310TerminalDelegate);
	}

	/**
	 * salesType is passed through, and the chosen service decides which sales the terminal shows.
	 */
	@Override
	public void showSales(ExternalTerminal externalTerminal, SalesType salesType, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).showSales(externalTerminal, salesType, mapi310TerminalDelegate);
	}

	@Override
	public void startup(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).startup(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void status(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).status(externalTerminal, mapi310TerminalDelegate);
	}

	/**
	 * The request object is forwarded as is, and all its handling happens in the chosen service.
	 */
	@Override
	public void terminalAdministrationOperation(ExternalTerminal externalTerminal, TerminalAdministrationRequest terminalAdministrationRequest, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).terminalAdministrationOperation(externalTerminal, terminalAdministrationRequest, mapi310TerminalDelegate);
	}

	@Override
	public void ticketReprintPeriodClosing(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).ticketReprintPeriodClosing(externalTerminal, mapi310TerminalDelegate);
	}

	@Override
	public void transactionOverview(ExternalTerminal externalTerminal, TerminalDelegate mapi310TerminalDelegate) {
		instance(externalTerminal.terminalType()).transactionOverview(externalTerminal, mapi310TerminalDelegate);
	}
}
