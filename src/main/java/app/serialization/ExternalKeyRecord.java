/*
 * Wraps one key reference and serializes it as a fixed 12-byte record: length 12, tag 28, then the
 * int that com.selrifen.skb.c_2.i returns for the key.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class ExternalKeyRecord
implements ReferenceRecord {
    private com.selrifen.skb.d_2.a_2 key;

    public ExternalKeyRecord(com.selrifen.skb.d_2.a_2 key) {
        this.key = key;
    }

    public com.selrifen.skb.d_2.a_2 getKey() {
        return this.key;
    }

    public void setKey(com.selrifen.skb.d_2.a_2 key) {
        this.key = key;
    }

    @Override
    public byte[] serialize() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(12);
        byteBuffer.putInt(12);
        byteBuffer.putInt(28);
        byteBuffer.putInt(com.selrifen.skb.c_2.i(this.key));
        return byteBuffer.array();
    }
}
