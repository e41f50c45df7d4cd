package params;

/**
 * The parameters a crypto.key.CryptoKey carries; the keys' implementations say what they hold.
 */
public interface KeyParameters {
}
