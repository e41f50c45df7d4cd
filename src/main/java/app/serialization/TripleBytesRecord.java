/*
 * Holds three optional byte arrays and serializes them as one big-endian record tagged 22, with
 * each array preceded by its own length. The arrays are kept by reference, and a null array is
 * encoded exactly like an empty one.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class TripleBytesRecord
implements SerializableRecord {
    private byte[] first;
    private byte[] second;
    private byte[] third;

    public TripleBytesRecord(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public byte[] getFirst() {
        return this.first;
    }

    public byte[] getSecond() {
        return this.second;
    }

    public byte[] getThird() {
        return this.third;
    }

    public void setFirst(byte[] first) {
        this.first = first;
    }

    public void setSecond(byte[] second) {
        this.second = second;
    }

    public void setThird(byte[] third) {
        this.third = third;
    }

    // Layout: total length, record type, then length and data of each of the three arrays.
    @Override
    public byte[] serialize() {
        byte[] firstBytes = this.first;
        int length = firstBytes != null ? firstBytes.length : 0;
        // Sixteen bytes cover the total, tag and first two length words, and the extra 4 on the
        // next line is the third length word. Example: a 2-byte first, a null second and a 3-byte
        // third give 18, then 22, then 25 bytes, written as 25, 22, 2, two bytes, 0, 3, three
        // bytes.
        length += 16;
        byte[] secondBytes = this.second;
        int partialLength = length + (secondBytes != null ? secondBytes.length : 0) + 4;
        byte[] thirdBytes = this.third;
        int totalLength = partialLength + (thirdBytes != null ? thirdBytes.length : 0);
        ByteBuffer byteBuffer = ByteBuffer.allocate(totalLength);
        byteBuffer.putInt(totalLength);
        byteBuffer.putInt(22);
        byte[] current = this.first;
        // Each length is written just before its data, so a reader must take the arrays in order:
        // first, second, third.
        byteBuffer.putInt(current != null ? current.length : 0);
        current = this.first;
        if (current != null) {
            byteBuffer.put(current);
        }
        current = this.second;
        byteBuffer.putInt(current != null ? current.length : 0);
        current = this.second;
        if (current != null) {
            byteBuffer.put(current);
        }
        current = this.third;
        byteBuffer.putInt(current != null ? current.length : 0);
        current = this.third;
        if (current != null) {
            byteBuffer.put(current);
        }
        return byteBuffer.array();
    }
}
