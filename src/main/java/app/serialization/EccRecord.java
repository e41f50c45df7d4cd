/*
 * Contract for ECC records; serialize returns the complete encoded bytes.
 */
package app.serialization;

public interface EccRecord {
    public byte[] serialize();
}
