package bridge;

/**
 * The SDK's payment configuration and repository, handed to the engine's services. Only the type
 * is named by the engine's Java side; its members live with its other users.
 */
public interface PaymentSdk {
}
