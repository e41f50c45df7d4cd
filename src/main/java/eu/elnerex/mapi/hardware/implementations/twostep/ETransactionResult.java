/*
 * Result codes of a two-step transaction request, from OK to the reasons a request is refused.
 */
package eu.elnerex.mapi.hardware.implementations.twostep;

public enum ETransactionResult {
    OK,
    NotOK,
    ValutaWrong,
    ProductInfoWrong,
    PriceLitreRateCheckFailed,
    TotalAmountNotEqualToSumOfSubTotals,
    SyntaxError,
    AmountNotAllowed,
    AmountTooHigh,
    InvalidMessageVersionNumber,
    TransactionStillBusy
}
