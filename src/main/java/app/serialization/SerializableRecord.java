/*
 * Contract for serializable records; serialize returns their encoded bytes.
 */
package app.serialization;

public interface SerializableRecord {
    public byte[] serialize();
}
