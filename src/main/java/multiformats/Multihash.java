/*
 * Builds, parses and writes multihashes. create checks the digest length against the hash type.
 * decode reads a code varint, a length varint and the digest, then passes them through create.
 * toBytes writes the same three parts back in that order.
 */
package multiformats;

import java.nio.ByteBuffer;
import java.util.Arrays;

import util.ArrayUtils;

/**
 * A multihash: varint hash code, varint digest length, digest.
 */
public final class Multihash {
    public final HashType type;
    public final byte[] hash;

    private Multihash(HashType type, byte[] hash) {
        this.type = type;
        this.hash = hash;
    }

    public static Multihash create(HashType type, byte[] hash) {
        // A negative type length, as id has, accepts a digest of any size; sha2_256 needs exactly
        // 32 bytes, so a 31-byte digest throws.
        if (type.length >= 0 && hash.length != type.length) {
            throw new IllegalStateException("Incorrect hash length: " + hash.length + " != " + type.length);
        }
        return new Multihash(type, hash);
    }

    public static Multihash decode(ByteBuffer data) {
        HashType type = HashType.fromCode(ArrayUtils.readVarint(data));
        // The digest length is read from the data itself, and data.get throws when fewer bytes
        // than that remain.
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
        return o instanceof Multihash && type == ((Multihash) o).type && Arrays.equals(hash, ((Multihash) o).hash);
    }

    public int hashCode() {
        return 31 * type.hashCode() + Arrays.hashCode(hash);
    }
}
