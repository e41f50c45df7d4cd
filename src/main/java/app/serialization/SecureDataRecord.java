/*
 * Combines a key reference, a SecureData object and an optional nested BytesRecord into one
 * big-endian record tagged 25. The nested record is serialized first so its size is known before
 * the buffer is allocated. Its bytes are then copied in unchanged, keeping their own length
 * prefix.
 */
package app.serialization;

import com.selrifen.skb.SecureData;

import java.nio.ByteBuffer;

public class SecureDataRecord
implements ReferenceRecord {
    private SecureData data;
    private com.selrifen.skb.d_2.b_2 key;
    private BytesRecord inner;

    public SecureDataRecord(com.selrifen.skb.d_2.b_2 key, SecureData secureData) {
        this.key = key;
        this.data = secureData;
        this.inner = null;
    }

    public SecureDataRecord(com.selrifen.skb.d_2.b_2 key, SecureData secureData, BytesRecord bytesRecord) {
        this.key = key;
        this.data = secureData;
        this.inner = bytesRecord;
    }

    public com.selrifen.skb.d_2.b_2 getKey() {
        return this.key;
    }

    public BytesRecord getInner() {
        return this.inner;
    }

    public SecureData getData() {
        return this.data;
    }

    public void setKey(com.selrifen.skb.d_2.b_2 key) {
        this.key = key;
    }

    public void setInner(BytesRecord bytesRecord) {
        this.inner = bytesRecord;
    }

    public void setData(SecureData secureData) {
        this.data = secureData;
    }

    // A missing inner record is written as a single zero length.
    @Override
    public byte[] serialize() {
        BytesRecord bytesRecord = this.inner;
        byte[] innerBytes = bytesRecord != null ? bytesRecord.serialize() : null;
        int length = innerBytes != null ? innerBytes.length : 4;
        // Twenty bytes cover the total, tag and key int (4 bytes each) and the 8-byte long from
        // SecureData. With a 20-byte nested NumberedBytesRecord the record is 40 bytes, and with
        // none it is 24.
        length += 20;
        ByteBuffer byteBuffer = ByteBuffer.allocate(length);
        byteBuffer.putInt(length);
        byteBuffer.putInt(25);
        byteBuffer.putInt(com.selrifen.skb.c_2.j(this.key));
        SecureData secureData = this.data;
        // A null SecureData is written as the long 0.
        long handle = secureData != null ? secureData.c() : 0L;
        byteBuffer.putLong(handle);
        if (innerBytes != null) {
            byteBuffer.put(innerBytes);
        } else {
            byteBuffer.putInt(0);
        }
        return byteBuffer.array();
    }
}
