package keyapi;

/**
 * Common type of the key APIs of this package (MlKemKeyFactorySpi).
 */
public interface BaseKeyApi {
}
