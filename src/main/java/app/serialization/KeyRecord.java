/*
 * Wraps one key reference and serializes it as a fixed 12-byte record: length 12, tag 21, then the
 * int that com.selrifen.skb.c_2.c returns for the key.
 */
package app.serialization;

import java.nio.ByteBuffer;

public class KeyRecord
implements SerializableRecord {
    private com.selrifen.skb.a_2.c_2 key;

    public KeyRecord(com.selrifen.skb.a_2.c_2 key) {
        this.key = key;
    }

    public com.selrifen.skb.a_2.c_2 getKey() {
        return this.key;
    }

    public void setKey(com.selrifen.skb.a_2.c_2 key) {
        this.key = key;
    }

    @Override
    public byte[] serialize() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(12);
        byteBuffer.putInt(12);
        byteBuffer.putInt(21);
        byteBuffer.putInt(com.selrifen.skb.c_2.c(this.key));
        return byteBuffer.array();
    }
}
