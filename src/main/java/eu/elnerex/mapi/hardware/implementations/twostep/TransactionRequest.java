/*
 * Converts a payment request between a fixed-width ASCII wire form and an object with public
 * fields. deserialize checks the 52-character header field by field in wire order. Each rejection
 * becomes an InvalidMessageException whose result code names the failed check. For version '1' it
 * then walks trailing length-tag-value fields to pick up the currency. serialize writes the same
 * layout back, choosing the version digit by whether a currency is set. The two
 * translateTransactionType overloads keep the type codes in step in both directions.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

import java.nio.charset.StandardCharsets;
import java.util.Currency;
import java.util.Locale;

/// Transaction request
public class TransactionRequest
{
    /**
     * Eight digits wide on the wire; a larger number widens the field in serialize and shifts
     * every later field.
     */
    public long TerminalNumber;
    /**
     * deserialize accepts only 1 to 9999999 cents.
     */
    public long AmountInCents;
    /**
     * Null means no currency: serialize then writes version 0, and deserialize leaves it null for
     * version 0 messages.
     */
    public Currency AmountCurrency;
    public ETransactionType TransactionType;

    // create a transaction request instance by deserializing the byte array
    public static TransactionRequest deserialize(byte[] byteArray) throws InvalidMessageException
    {
        // The first failing check decides the thrown result code, so reordering the checks changes
        // which code the sender is answered with.
        TransactionRequest requestInfo = new TransactionRequest();

        // US-ASCII decoding keeps one char per byte, so string indices match the byte offsets of
        // the layout.
        String message = new String(byteArray, StandardCharsets.US_ASCII);

        // message length fixed:
        if (message.length() < 52)
        {
            // The header is 4 type, 8 terminal, 1 version, 11 amount, 20 filler, 6 tickets and 2
            // transaction type characters; every substring below relies on this length check.
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // protocol running
        if (!message.substring(0, 4).equals("00C1"))
        {
            // Only message type 00C1 is accepted as a request.
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // Only indices 4 to 10 are parsed; index 11 is not read.
        try {
            // we ignore the check digit here for simplicity, but should check it
            requestInfo.TerminalNumber = Long.parseLong(message.substring(4, 11));
        }
        catch (NumberFormatException e) {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // Index 12 holds the version: '0' means header only, '1' means variable fields may follow,
        // and anything else gets its own result code.
        char charMessageVersion = message.charAt(12);
        boolean messageVersion0;
        if (charMessageVersion == '0') {
            messageVersion0 = true;
        } else if (charMessageVersion == '1') {
            messageVersion0 = false;
        }
        else {
            throw new InvalidMessageException(ETransactionResult.InvalidMessageVersionNumber);
        }

        try {
            // Eleven digits at 13 to 23; the filler at 24 to 43 and the ticket count at 44 to 49
            // are never read.
            requestInfo.AmountInCents = Long.parseLong(message.substring(13, 24));
        }
        catch (NumberFormatException e) {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // A zero amount, or a negative one from a leading minus sign, gives AmountNotAllowed.
        if (requestInfo.AmountInCents < 1L)
        {
            throw new InvalidMessageException(ETransactionResult.AmountNotAllowed);
        }

        // 9999999 is the largest amount allowed; 10000000 gives AmountTooHigh.
        if (requestInfo.AmountInCents > 9999999L)
        {
            throw new InvalidMessageException(ETransactionResult.AmountTooHigh);
        }

        int ecrTransactionType = 0;
        try {
            ecrTransactionType = Integer.parseInt(message.substring(50, 52));
        }
        catch (NumberFormatException e) {
        }

        try {
            // Only codes 0 (Sale) and 6 (Refund) map; any other code raises
            // IllegalArgumentException, turned here into SyntaxError.
            requestInfo.TransactionType = translateTransactionType(ecrTransactionType);
        }
        catch (IllegalArgumentException e)
        {
            throw new InvalidMessageException(ETransactionResult.SyntaxError);
        }

        // the following code should only get executed for message version 1
        if (!messageVersion0)
        {
            // n is the read position, starting just after the fixed header; each pass consumes one
            // whole field, and the loop ends when n reaches the end exactly.
            int n = 52;

            // go through all variable length fields
            while (message.length() > n)
            {
                // Every field needs at least a 3-digit length and a 2-digit tag.
                if (message.length() < n + 5)
                {
                    throw new InvalidMessageException(ETransactionResult.SyntaxError);
                }

                try {
                    // The length counts the 2 tag digits, so subtracting 2 leaves the value size:
                    // 00501EUR gives 5 - 2 = 3 value characters.
                    final int singleDataLength = Integer.parseInt(message.substring(n, n + 3)) - 2;
                    if (singleDataLength < 0)
                    {
                        throw new InvalidMessageException(ETransactionResult.SyntaxError);
                    }
                    n += 3;

                    final int singleDataTag = Integer.parseInt(message.substring(n, n + 2));
                    n += 2;

                    // The value must fit in what remains, otherwise substring would throw instead
                    // of giving SyntaxError.
                    if (message.length() < n + singleDataLength)
                    {
                        throw new InvalidMessageException(ETransactionResult.SyntaxError);
                    }

                    // Tag 1 carries an ISO 4217 currency code; fields with other tags are skipped
                    // unread, and a repeated tag 1 overwrites, so the last one wins.
                    if (singleDataTag == 1) {
                        final String currencyCode = message.substring(n, n + singleDataLength);
                        try {
                          requestInfo.AmountCurrency = Currency.getInstance(currencyCode);
                        } catch (Exception e) {
                          // An unknown code makes Currency.getInstance throw, reported as
                          // SyntaxError.
                          throw new InvalidMessageException(ETransactionResult.SyntaxError);
                        }
                    }

                    // Moving past the value lets the next field start at n.
                    n += singleDataLength;
                }
                catch (NumberFormatException e) {
                    throw new InvalidMessageException(ETransactionResult.SyntaxError);
                }
            }
        }

        return requestInfo;
    }

    // serializes a transaction request into a byte array
    public static byte[] serialize(TransactionRequest value)
    {
        // Fields are joined in the exact order and widths deserialize reads. Widths are minimums
        // only, so a terminal number over eight digits or an amount over eleven would shift every
        // later field.
        String message =
                "00C1" +                                                    // Message type
                String.format(Locale.ROOT, "%08d", value.TerminalNumber) +  // Terminal number
                String.format(Locale.ROOT, "%01d", value.AmountCurrency == null ? 0 : 1) + // Message version. 0 means no currency, 1 means Currency is specified
                String.format(Locale.ROOT, "%011d", value.AmountInCents) +  // Amount in cents
                String.format(Locale.ROOT, "%20s", "") +                    // Filler
                String.format(Locale.ROOT, "%06d", 0)+                      // Number of tickets
                String.format(Locale.ROOT, "%02d", translateTransactionType(value.TransactionType)); // Transaction type

        // Only a request with a currency gets this trailing field, matching the version '1'
        // written above. EUR is written as 00501EUR.
        if (value.AmountCurrency != null) {
            final String currencyCode = value.AmountCurrency.getCurrencyCode();
            message = message +
                String.format(Locale.ROOT, "%03d", currencyCode.length() + 2) + // field length (including field code size)
                String.format(Locale.ROOT, "%02d", 1) + // field code 1
                currencyCode; // value
        }

        // US-ASCII gives one byte per char, matching the offsets deserialize expects.
        return message.getBytes(StandardCharsets.US_ASCII);
    }

    // translate a Java enum value to the field value
    private static int translateTransactionType(ETransactionType value)
    {
        // Any type other than Sale or Refund throws IllegalArgumentException, which serialize lets
        // propagate; a null type throws NullPointerException at the switch.
        switch (value)
        {
            case Sale:                  return 0;
            case Refund:                return 6;
            default:
                throw new IllegalArgumentException("Unsupported transaction type");
        }
    }

    // translate a field value to the Java enum value
    private static ETransactionType translateTransactionType(int value)
    {
        // Inverse of the mapping above; deserialize turns its exception into SyntaxError.
        switch (value)
        {
            case 0: return ETransactionType.Sale;
            case 6: return ETransactionType.Refund;
            default:
                throw new IllegalArgumentException("Unsupported transaction type");
        }
    }

    /**
     * Instance form of the static serializer, used when sending.
     */
    public byte[] serialize() {
        return serialize(this);
    }
}
