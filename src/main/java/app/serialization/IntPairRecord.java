/*
 * Serializes two ints as a fixed 16-byte big-endian record whose tag word is 0; for example, first
 * 3 and second 7 give the ints 16, 0, 3, 7.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class IntPairRecord
implements HeaderRecord {
    private int first;
    private int second;

    public IntPairRecord(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public byte[] serialize() {
        // The size never depends on the values, so the length word is always the constant 16.
        ByteBuffer byteBuffer = ByteBuffer.allocate(16);
        byteBuffer.putInt(16);
        byteBuffer.putInt(0);
        byteBuffer.putInt(this.first);
        byteBuffer.putInt(this.second);
        return byteBuffer.array();
    }
}
