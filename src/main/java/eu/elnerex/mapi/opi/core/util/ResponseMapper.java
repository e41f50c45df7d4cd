/*
 * Implements a raw Function whose integer kind, fixed at construction, picks one conversion. The
 * conversions are mostly accessor calls or static converters on OPI and core transfer objects.
 * apply casts its argument to the type that kind expects, so an argument of the wrong type fails
 * with ClassCastException. Kinds 0 to 28 each select a conversion, and any other value selects
 * cardToken. The static mapTextLineToString does the same job as kind 8, with typed parameters.
 */
package eu.elnerex.mapi.opi.core.util;

import eu.elnerex.mapi.core.api.request.Param;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.api.response.result.privateData.PrivateDataResponse;
import eu.elnerex.mapi.core.payment.AuthorisationResponse;
import eu.elnerex.mapi.core.payment.TextLine;
import eu.elnerex.mapi.core.payment.receipt.AdditionalReceiptTextRequest;
import eu.elnerex.mapi.core.terminal.TerminalDisplayText;
import eu.elnerex.mapi.opi.core.shared_transfer_objects.PrivateData;
import eu.elnerex.mapi.opi.de.payment.CardServiceRequest;
import eu.elnerex.mapi.opi.de.payment.ServiceResponse;
import eu.elnerex.mapi.opi.nl.state_machines.CardCircuitStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.CardDetectionStateMachine;
import eu.elnerex.mapi.opi.nl.state_machines.CardDetectionStateMachineOld;
import eu.elnerex.mapi.opi.nl.transfer_objects.Button;
import eu.elnerex.mapi.opi.nl.transfer_objects.ButtonPressed;
import eu.elnerex.mapi.opi.nl.transfer_objects.CardCircuit;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tender;
import eu.elnerex.mapi.opi.nl.transfer_objects.TotalAmount;
import eu.elnerex.mapi.opi.nl.transfer_objects.WindowResponse;

import java.util.Optional;
import java.util.function.Function;

/**
 * Shared mapping function; the kind selects which conversion is applied.
 */
public final class ResponseMapper implements Function {
    /**
     * Public, and no value is rejected; kinds outside 0 to 28 reach the default branch.
     */
    public final int kind;

    /**
     * An OPI-NL text line as the core text line the delegates show.
     */
    public static final Function<eu.elnerex.mapi.opi.nl.transfer_objects.TextLine, TextLine> mapTextLineToString =
            eu.elnerex.mapi.opi.nl.transfer_objects.TextLine::toCoreTextLine;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            // Although it is written first, default is only taken when kind matches no case below;
            // for example, kind -1 or 29 returns cardToken.
            default: {
                return ((AuthorisationResponse)object).cardToken();
            }
            case 0: {
                // Unwraps an Optional holding a String; an empty Optional throws
                // NoSuchElementException from get.
                return (String)((Optional)object).get();
            }
            case 1: {
                // A plain string becomes a core text line.
                return new TextLine((String)object);
            }
            case 2: {
                return CardServiceRequest.toAdditionalReceiptText((AdditionalReceiptTextRequest)object);
            }
            case 3: {
                return ((PrivateDataResponse)object).customerReceipt();
            }
            case 4: {
                return ((PrivateDataResponse)object).ageVerification();
            }
            case 5: {
                return ((PrivateDataResponse)object).merchantReceipt();
            }
            case 6: {
                return ((DefaultPrivateData)object).regularCustomer();
            }
            case 7: {
                return ServiceResponse.fromString((String)object);
            }
            case 8: {
                return ((eu.elnerex.mapi.opi.nl.transfer_objects.TextLine)object).toCoreTextLine();
            }
            case 9: {
                return ((Param)object).value();
            }
            case 10: {
                return CardCircuitStateMachine.fromCardCircuit((CardCircuit)object);
            }
            case 11: {
                // Kinds 11 to 13 hand a parameter or display text to static state-machine
                // converters. 12 and 13 differ only in which card-detection machine they use.
                return CardDetectionStateMachine.toFlexoParameter((Param)object);
            }
            case 12: {
                return CardDetectionStateMachine.toWindow((TerminalDisplayText)object);
            }
            case 13: {
                return CardDetectionStateMachineOld.toWindow((TerminalDisplayText)object);
            }
            case 14: {
                // Kind 14 gets privateData, 15 gets its windowResponse, and kinds 16, 17, 19 and
                // 20 read fields of a window response.
                return ((eu.elnerex.mapi.opi.nl.transfer_objects.ServiceResponse)object).privateData();
            }
            case 15: {
                return ((PrivateData)object).windowResponse();
            }
            case 16: {
                return ((WindowResponse)object).result();
            }
            case 17: {
                return ((WindowResponse)object).bottomLineButtonPressed();
            }
            case 18: {
                return ((ButtonPressed)object).name();
            }
            case 19: {
                return ((WindowResponse)object).name();
            }
            case 20: {
                return ((WindowResponse)object).buttonPressed();
            }
            case 21: {
                // Wraps a core request button in the OPI-NL Button type.
                return new Button((eu.elnerex.mapi.core.api.request.type.Button)object);
            }
            case 22: {
                // Kinds 22, 24 and 25 read from a Tender. Kinds 26 and 27 read the currency and
                // amount from the TotalAmount that kind 25 returns.
                return ((Tender)object).posCorrelationID();
            }
            case 23: {
                return ((AuthorisationResponse)object).trxReferenceNumber();
            }
            case 24: {
                return ((Tender)object).hostCorrelationID();
            }
            case 25: {
                return ((Tender)object).totalAmount();
            }
            case 26: {
                return ((TotalAmount)object).currency();
            }
            case 27: {
                return ((TotalAmount)object).amount();
            }
            // Kind 28 has no body, so it leaves the switch and reaches the return below. Nothing
            // else reaches that return, since every other case and default returns inside the
            // switch.
            case 28: 
        }
        return ((AuthorisationResponse)object).approvalCode();
    }
}
