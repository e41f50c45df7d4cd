/*
 * Contract for records that turn themselves into bytes through serialize.
 */
package app.serialization;

public interface BytesRecord {
    public byte[] serialize();
}
