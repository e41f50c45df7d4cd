/*
 * Holds an index, a count and an optional data array, and serializes them as a big-endian record
 * tagged 14 that EccKeyRecord embeds whole inside its own record. The default constructor leaves
 * the data null and both ints at 0, which serializes to a 20-byte record.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class KeyBlob {
    private byte[] data;
    private int count;
    private int index;

    public KeyBlob() {
    }

    public KeyBlob(int index, int count, byte[] data) {
        this.index = index;
        this.count = count;
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getCount() {
        return this.count;
    }

    public int getIndex() {
        return this.index;
    }

    public byte[] serialize() {
        int totalLength;
        byte[] bytes = this.data;
        int dataLength = bytes != null ? bytes.length : 0;
        // Twenty bytes cover five ints: total, tag, index, count and data length, so 8 data bytes
        // give 28. The count is written as stored and is not checked against the data length.
        ByteBuffer byteBuffer = ByteBuffer.allocate(totalLength = dataLength + 20);
        byteBuffer.putInt(totalLength);
        byteBuffer.putInt(14);
        byteBuffer.putInt(this.index);
        byteBuffer.putInt(this.count);
        byte[] current = this.data;
        dataLength = current != null ? current.length : 0;
        byteBuffer.putInt(dataLength);
        totalLength = (current = this.data) == null ? 0 : current.length;
        if (totalLength > 0) {
            byteBuffer.put(current);
        }
        return byteBuffer.array();
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
