/*
 * Contract for int-valued records that encode themselves into bytes with serialize.
 */
package app.serialization;

public interface IntRecord {
    public byte[] serialize();
}
