/*
 * Serializes one optional byte array as a record tagged 20, in ByteBuffer's default big-endian
 * order. The array is held by reference, so later changes to it appear in the next serialize call.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class ByteArrayRecord
implements SerializableRecord {
    private byte[] bytes;

    public ByteArrayRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    // Layout: total length, record type, data length, data.
    @Override
    public byte[] serialize() {
        int totalLength;
        byte[] data = this.bytes;
        int dataLength = data != null ? data.length : 0;
        // Twelve bytes cover the three int fields. For example, 5 data bytes give a 17-byte record
        // reading 17, 20, 5, then the bytes, while null data gives 12 bytes with a zero length.
        ByteBuffer byteBuffer = ByteBuffer.allocate(totalLength = dataLength + 12);
        byteBuffer.putInt(totalLength);
        byteBuffer.putInt(20);
        byte[] current = this.bytes;
        dataLength = current != null ? current.length : 0;
        byteBuffer.putInt(dataLength);
        totalLength = (current = this.bytes) == null ? 0 : current.length;
        if (totalLength > 0) {
            byteBuffer.put(current);
        }
        return byteBuffer.array();
    }
}
