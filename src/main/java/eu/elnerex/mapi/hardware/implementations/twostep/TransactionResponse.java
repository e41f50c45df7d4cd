/*
 * Converts a payment result between a 27-character ASCII message and an object with public fields.
 * deserialize validates the layout in wire order and throws InvalidMessageException with a result
 * code for the first failing check. serialize writes the same layout for sending. Card brand
 * conversion goes through Issuers in both directions. The two translateTransactionResult overloads
 * map the codes '0' to '9' and 'A' to the enum and back.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

import eu.elnerex.mapi.hardware.implementations.issuer.EIssuerInfo;
import eu.elnerex.mapi.hardware.implementations.issuer.Issuers;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/// Transaction response
public class TransactionResponse
{
    public long TerminalNumber;
    public long AmountInCents;
    public EIssuerInfo IssuerInfo;
    public ETransactionResult TransactionResult;

    // create a transaction response instance by deserializing the byte array
    public static TransactionResponse deserialize(byte[] ecrResponseData) throws InvalidMessageException
    {
        // The layout is 4 type, 8 terminal, 12 amount, 2 brand/circuit and 1 result characters, 27
        // in all; anything past index 26 is ignored.
        TransactionResponse responseInfo = new TransactionResponse();

        String message = new String(ecrResponseData, StandardCharsets.US_ASCII);

        // message length fixed:
        if (message.length() < 27)
        {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // protocol running
        if (!message.substring(0, 4).equals("00D1"))
        {
            // Only message type 00D1 is accepted as a response.
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        try {
            responseInfo.TerminalNumber = Long.parseLong(message.substring(4, 12));
        }
        catch (NumberFormatException e) {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        try {
            // The amount field is twelve digits here, one wider than in the request.
            responseInfo.AmountInCents = Long.parseLong(message.substring(12, 24));
        }
        catch (NumberFormatException e) {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // The same 1 to 9999999 range as the request check; serialize applies no such check, so a
        // zero amount goes out as twelve zeros.
        if (responseInfo.AmountInCents < 1)
        {
            throw new InvalidMessageException(ETransactionResult.AmountNotAllowed);
        }

        if (responseInfo.AmountInCents > 9999999)
        {
            throw new InvalidMessageException(ETransactionResult.AmountTooHigh);
        }

        // The two characters at 24 and 25 go to Issuers as they are.
        responseInfo.IssuerInfo = Issuers.translateShortBrandCircuit(message.substring(24, 26));

        try {
            // Only the single character at index 26 is read; an unmapped character becomes
            // SyntaxError.
            responseInfo.TransactionResult = translateTransactionResult(message.charAt(26));
        }
        catch (IllegalArgumentException e)
        {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        return responseInfo;
    }

    // serializes a transaction response into a byte array
    public static byte[] serialize(TransactionResponse value)
    {
        // %2s pads on the left, so a one-character issuer code is sent as a space followed by that
        // character, keeping the result at index 26.
        String message = "00D1" +                                                                     // Message type
        String.format(Locale.ROOT, "%08d", value.TerminalNumber) +                               // Terminal number
        String.format(Locale.ROOT, "%012d", value.AmountInCents) +                                // Amount in cents
        String.format(Locale.ROOT, "%2s", Issuers.translateIssuerInfo(value.IssuerInfo)) +    // short brand and circuit number
        translateTransactionResult(value.TransactionResult);                                     // Transaction result

        return message.getBytes(StandardCharsets.US_ASCII);
    }

    // translate a Java enum value to the field value
    private static char translateTransactionResult(ETransactionResult value)
    {
        // Any value not listed throws IllegalArgumentException out of serialize; null throws
        // NullPointerException at the switch.
        switch (value)
        {
            case OK: return '0';
            case NotOK: return '1';
            case ValutaWrong: return '2';
            case ProductInfoWrong: return '3';
            case PriceLitreRateCheckFailed: return '4';
            case TotalAmountNotEqualToSumOfSubTotals: return '5';
            case SyntaxError: return '6';
            case AmountNotAllowed: return '7';
            case AmountTooHigh: return '8';
            case InvalidMessageVersionNumber: return '9';
            case TransactionStillBusy: return 'A';
            default:
                throw new IllegalArgumentException("Unsupported transaction result");
        }
    }

    // translate a field value to the Java enum value
    private static ETransactionResult translateTransactionResult(char value)
    {
        // Inverse of the mapping above; only uppercase 'A' is accepted for TransactionStillBusy.
        switch (value)
        {
            case '0': return ETransactionResult.OK;
            case '1': return ETransactionResult.NotOK;
            case '2': return ETransactionResult.ValutaWrong;
            case '3': return ETransactionResult.ProductInfoWrong;
            case '4': return ETransactionResult.PriceLitreRateCheckFailed;
            case '5': return ETransactionResult.TotalAmountNotEqualToSumOfSubTotals;
            case '6': return ETransactionResult.SyntaxError;
            case '7': return ETransactionResult.AmountNotAllowed;
            case '8': return ETransactionResult.AmountTooHigh;
            case '9': return ETransactionResult.InvalidMessageVersionNumber;
            case 'A': return ETransactionResult.TransactionStillBusy;
            default:
                throw new IllegalArgumentException("Unsupported transaction result");
        }
    }

    /**
     * Instance form of the static serializer, used by TwoStep before sending.
     */
    public byte[] serialize() {
        return serialize(this);
    }
}
