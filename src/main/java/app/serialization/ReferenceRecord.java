/*
 * Contract for reference records that encode themselves as bytes via serialize.
 */
package app.serialization;

public interface ReferenceRecord {
    public byte[] serialize();
}
