package multiformats;

import java.nio.ByteBuffer;
import java.util.Arrays;

import util.ArrayUtils;

/**
 * A multihash: varint hash code, varint digest length, digest.
 */
public final class Cid2 {
    public final HashType type;
    public final byte[] hash;

    private Cid2(HashType type, byte[] hash) {
        this.type = type;
        this.hash = hash;
    }

    public static Cid2 create(HashType type, byte[] hash) {
        if (type.length >= 0 && hash.length != type.length) {
            throw new IllegalStateException("Incorrect hash length: " + hash.length + " != " + type.length);
        }
        return new Cid2(type, hash);
    }

    public static Cid2 decode(ByteBuffer data) {
        HashType type = HashType.fromCode(ArrayUtils.readVarint(data));
        byte[] hash = new byte[ArrayUtils.readVarint(data)];
        data.get(hash);
        return create(type, hash);
    }

    public byte[] toBytes() {
        ByteBuffer buffer = ByteBuffer.allocate(
                ArrayUtils.varintSize(type.code) + ArrayUtils.varintSize(hash.length) + hash.length);
        ArrayUtils.writeVarint(type.code, buffer);
        ArrayUtils.writeVarint(hash.length, buffer);
        buffer.put(hash);
        return buffer.array();
    }

    public boolean equals(Object o) {
        return o instanceof Cid2 && type == ((Cid2) o).type && Arrays.equals(hash, ((Cid2) o).hash);
    }

    public int hashCode() {
        return 31 * type.hashCode() + Arrays.hashCode(hash);
    }
}
