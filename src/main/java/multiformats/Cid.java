/*
 * Represents a content identifier as a codec number plus a multihash, convertible from text, from
 * binary and back. Text input is either a 46-character base58 string starting with Qm, read as a
 * bare multihash under the protobuf codec, or a multibase string holding a version varint, a codec
 * varint and the multihash. Serialization always writes the version-1 layout, so a Cid parsed from
 * the base58 form prints in multibase form afterwards.
 */
package multiformats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.Objects;

import util.ArrayUtils;

@SuppressWarnings("rawtypes")
public final class Cid {

    public final int codec;
    public final Multihash multihash;

    public Cid(@NonNull IpldCodec codec, @NonNull Multihash multihash) {
        this.multihash = multihash;
        this.codec = codec.code;
    }

    public static Cid parse(@NonNull String cid) {
        if (cid.length() < 2) {
            throw new IllegalStateException("invalid cid");
        }

        // Only strings of exactly 46 characters that begin with Qm take this path; they carry no
        // version or codec prefix.
        if (cid.length() == 46 && cid.startsWith("Qm")) {
            byte[] decoded = Base58.decode(cid);
            Multihash multiHash = Multihash.decode(ByteBuffer.wrap(decoded));
            return new Cid(IpldCodec.DagProtobuf, multiHash);
        } else {
            byte[] decoded = ArrayUtils.decodeMultibase(cid);
            ByteBuffer data = ByteBuffer.wrap(decoded);
            int version = ArrayUtils.readVarint(data);
            // Multibase input must carry version 1; any other version throws.
            if (version != 1) {
                throw new IllegalStateException("invalid version");
            }
            // Despite its name, this varint is the content codec code, and an unknown code makes
            // fromCode throw.
            int hash = ArrayUtils.readVarint(data);
            IpldCodec ipldCodec = IpldCodec.fromCode(hash);
            Multihash multiHash = Multihash.decode(data);
            return new Cid(ipldCodec, multiHash);
        }
    }

    public static Cid fromBytes(@NonNull byte[] cid) {
        // Only the first byte is checked: a leading 1 is read as a version-1 prefix, and any other
        // first byte as a bare multihash under the protobuf codec. An empty array fails at this
        // index.
        if (cid[0] == 1) { // Version == 1
            ByteBuffer data = ByteBuffer.wrap(cid);
            // no version
            ArrayUtils.readVarint(data);
            // Codec
            int hash = ArrayUtils.readVarint(data);
            IpldCodec ipldCodec = IpldCodec.fromCode(hash);
            Multihash multiHash = Multihash.decode(data);
            return new Cid(ipldCodec, multiHash);
        } else {
            IpldCodec codec = IpldCodec.DagProtobuf;
            Multihash multiHash = Multihash.decode(ByteBuffer.wrap(cid));
            return new Cid(codec, multiHash);
        }
    }

    public static Cid fromNullableBytes(@Nullable byte[] cid) {
        if (cid == null) {
            return null;
        }
        return Cid.fromBytes(cid);
    }

    public static byte[] toBytesOrNull(Cid cid) {
        if (cid == null) {
            return null;
        }
        return cid.toBytes();
    }

    public byte[] toBytes() {

        byte[] mhBytes = multihash.toBytes();
        // The buffer is sized exactly from the two varint lengths plus the multihash length, so
        // array() returns the whole backing array with no trailing space.
        int versionSize = ArrayUtils.varintSize(1);
        int codecSize = ArrayUtils.varintSize(codec);

        int blockSize = versionSize + codecSize + mhBytes.length;

        ByteBuffer buffer = ByteBuffer.allocate(blockSize);
        ArrayUtils.writeVarint(1, buffer);
        ArrayUtils.writeVarint(codec, buffer);
        buffer.put(mhBytes);

        return buffer.array();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Cid other = (Cid) o;
        return this.codec == other.codec &&
                this.multihash.equals(other.multihash);
    }


    public int hashCode() {
        return Objects.hash(multihash, codec);
    }


    public String toString() {
        // The text form is always multibase Base32 over the version-1 bytes.
        return ArrayUtils.encodeMultibase(Multibase.Base32, toBytes());
    }
}
