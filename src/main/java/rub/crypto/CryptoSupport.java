package rub.crypto;

/**
 * What a BaseCrypto implementation is built on (GarnoMexCryptoSkb gets it from its creator).
 */
public interface CryptoSupport {
}
