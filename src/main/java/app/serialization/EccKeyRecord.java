/*
 * Holds an ECC curve plus an optional KeyBlob and an optional int array of points, and serializes
 * them as one big-endian record tagged 15. The key blob's own serialized record is nested inside
 * it. Because the class implements five record interfaces, the same serialize method serves
 * wherever any of them is expected.
 */
package app.serialization;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EccKeyRecord
implements IntRecord,
BytesRecord,
EccPointRecord,
EccRecord,
SerializableRecord {
    private final EccCurves.Curve curve;
    private final KeyBlob keyData;
    private final int[] points;

    /**
     * Fixed-curve constructor: the size must be a key of EccCurves.curvesBySize, or a
     * RuntimeException is thrown with the size appended directly to the message. No key data or
     * points are kept.
     */
    public EccKeyRecord(int size) {
        if (EccCurves.curvesBySize.containsKey(size)) {
            this.curve = EccCurves.curvesBySize.get(size);
            this.keyData = null;
            this.points = null;
            return;
        }
        throw new RuntimeException(Intrinsics.stringPlus("Invalid ECC fixed curve length", size));
    }

    public EccKeyRecord(KeyBlob keyBlob, int[] points) {
        this.curve = EccCurves.Curve.SKB_ECC_CURVE_CUSTOM;
        this.keyData = keyBlob;
        this.points = points;
    }

    public EccKeyRecord(EccCurves.Curve curve, KeyBlob keyBlob, int[] points) {
        this.curve = curve;
        this.keyData = keyBlob;
        this.points = points;
    }

    public EccCurves.Curve getCurve() {
        return this.curve;
    }

    public KeyBlob getKeyData() {
        return this.keyData;
    }

    public int[] getPoints() {
        return this.points;
    }

    // A missing key blob is written as a single zero length.
    @Override
    public byte[] serialize() {
        KeyBlob keyBlob = this.keyData;
        byte[] keyBytes = keyBlob != null ? keyBlob.serialize() : null;
        // Sixteen bytes cover the total length, tag, curve int and point count, and 4 more stand
        // for the zero written when the key blob is absent. For example, no blob and 3 points give
        // 4 + 16 + 12 = 32 bytes; a blob with 8 data bytes (28 serialized) and 3 points gives 56.
        int length = keyBytes != null ? keyBytes.length : 4;
        length += 16;
        int[] pointArray = this.points;
        int totalLength = length + (pointArray != null ? pointArray.length * 4 : 0);
        ByteBuffer byteBuffer = ByteBuffer.allocate(totalLength);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.putInt(totalLength);
        byteBuffer.putInt(15);
        byteBuffer.putInt(com.selrifen.skb.c_2.l(this.curve));
        if (keyBytes != null) {
            byteBuffer.put(keyBytes);
        } else {
            byteBuffer.putInt(0);
        }
        int[] currentPoints = this.points;
        byteBuffer.putInt(currentPoints != null ? currentPoints.length : 0);
        if (this.points != null) {
            // The int view starts at the buffer's current position and writes each point as 4
            // big-endian bytes. It does not move the outer buffer's position, which does not
            // matter because nothing is written after it.
            byteBuffer.asIntBuffer().put(this.points);
        }
        return byteBuffer.array();
    }
}
