/*
 * Pairs an int number with an optional payload and serializes them as a big-endian record tagged
 * 18. As a BytesRecord, it can be nested inside SecureDataRecord. The payload array is kept by
 * reference, not copied.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class NumberedBytesRecord
implements BytesRecord {
    private byte[] payload;
    private int number;

    public NumberedBytesRecord(int number, byte[] payload) {
        this.payload = payload;
        this.number = number;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public int getNumber() {
        return this.number;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public byte[] serialize() {
        int totalLength;
        byte[] bytes = this.payload;
        int payloadLength = bytes != null ? bytes.length : 0;
        // Sixteen bytes cover the total, tag, number and payload length. Number 2 with a 4-byte
        // payload gives 20 bytes reading 20, 18, 2, 4, then the payload; a null payload writes
        // length 0 and no data.
        ByteBuffer byteBuffer = ByteBuffer.allocate(totalLength = payloadLength + 16);
        byteBuffer.putInt(totalLength);
        byteBuffer.putInt(18);
        byteBuffer.putInt(this.number);
        byte[] current = this.payload;
        payloadLength = current != null ? current.length : 0;
        byteBuffer.putInt(payloadLength);
        totalLength = (current = this.payload) == null ? 0 : current.length;
        if (totalLength > 0) {
            byteBuffer.put(current);
        }
        return byteBuffer.array();
    }
}
