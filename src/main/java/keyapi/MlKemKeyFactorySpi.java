/*
 * An interface that adds no members to BaseKeyApi, giving the ML-KEM key factory API its own
 * distinct type.
 */
package keyapi;

public interface MlKemKeyFactorySpi extends BaseKeyApi {
}
