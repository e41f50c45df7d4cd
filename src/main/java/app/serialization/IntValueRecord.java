/*
 * Serializes one int as a fixed 12-byte big-endian record: length 12, tag 19, then the value, so a
 * value of 5 yields the ints 12, 19, 5.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class IntValueRecord
implements IntRecord {
    private int value;

    public IntValueRecord(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public byte[] serialize() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(12);
        byteBuffer.putInt(12);
        byteBuffer.putInt(19);
        byteBuffer.putInt(this.value);
        return byteBuffer.array();
    }
}
