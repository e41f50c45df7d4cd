/*
 * Two-constant enum; ordinals follow declaration order, odd bytes 0, even bytes 1.
 */
package app.serialization;

public enum SelectBytesDerivation {
    SKB_SELECT_BYTES_DERIVATION_ODD_BYTES,
    SKB_SELECT_BYTES_DERIVATION_EVEN_BYTES;

}
