/*
 * Checked exception carrying the ETransactionResult that explains why a message failed its checks.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

// Exception holding transaction response status
public class InvalidMessageException extends Exception
{
    public ETransactionResult TransactionResult;

    public InvalidMessageException(ETransactionResult transactionResult)
    {
        this.TransactionResult = transactionResult;
    }
}
