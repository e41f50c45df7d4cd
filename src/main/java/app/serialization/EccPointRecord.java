/*
 * Contract for point records whose serialize returns their encoded bytes.
 */
package app.serialization;

public interface EccPointRecord {
    public byte[] serialize();
}
