/*
 * Contract for header records, each producing its encoded bytes through serialize.
 */
package app.serialization;

public interface HeaderRecord {
    public byte[] serialize();
}
