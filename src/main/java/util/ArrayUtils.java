package util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import com.google.protobuf.MessageLite;

import multiformats.Base32;
import multiformats.Base58;
import multiformats.Multibase;

/**
 * Static byte helpers: unsigned varints (LEB128), multibase text, comparison, copy and hash.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static int readVarint(ByteBuffer buffer) {
        long value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = buffer.get() & 0xFF;
            value |= (long) (b & 0x7F) << shift;
            if (b < 0x80) {
                return (int) value;
            }
        }
        throw new IllegalStateException("varint too long");
    }

    public static void writeVarint(long value, ByteBuffer buffer) {
        while ((value & ~0x7FL) != 0) {
            buffer.put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        buffer.put((byte) value);
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    // multibase: the prefix character, then the data in that base (Base32 lower case, unpadded)
    public static String encodeMultibase(Multibase base, byte[] data) {
        if (base == Multibase.Base32) {
            String text = new String(new Base32().encode(data), StandardCharsets.US_ASCII);
            return base.prefix + text.toLowerCase().replace("=", "");
        }
        return base.prefix + Base58.encode(data);
    }

    public static byte[] decodeMultibase(String text) {
        Multibase base = Multibase.fromPrefix(text.charAt(0));
        if (base == Multibase.Base32) {
            return new Base32().decode(text.substring(1));
        }
        return Base58.decode(text.substring(1));
    }

    // unsigned, byte by byte; a prefix sorts first
    public static int compareBytes(byte[] a, byte[] b) {
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i] != b[i]) {
                return (a[i] & 0xFF) - (b[i] & 0xFF);
            }
        }
        return a.length - b.length;
    }

    public static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static int hashBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    // multistream-select lines: each token as uvarint(length + 1), the token, '\n'
    public static byte[] encode(String... tokens) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (String token : tokens) {
            out.writeBytes(lengthPrefixed((token + "\n").getBytes(StandardCharsets.UTF_8)));
        }
        return out.toByteArray();
    }

    public static byte[] encodeProtocol(String protocol) {
        return encode(protocol);
    }

    // a message as uvarint(size) and its bytes
    public static byte[] encode(MessageLite message) {
        return lengthPrefixed(message.toByteArray());
    }

    // uvarint(length) and the bytes
    static byte[] lengthPrefixed(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(varintSize(bytes.length) + bytes.length);
        writeVarint(bytes.length, buffer);
        return buffer.put(bytes).array();
    }

    public static byte[] encodeMessage(MessageLite message) {
        return encode(message);
    }

    // what a peer's identify message tells of it, as the peer with this id
    public static net.p2p.core.PeerInfo applyIdentify(multiformats.PeerId peerId,
                                                      identify.pb.IdentifyOuterClass$Identify identify) {
        multiformats.Multiaddr observed = null;
        if (identify.hasObservedAddr()) {
            try {
                observed = multiformats.Multiaddr.fromBuffer(peerId, identify.getObservedAddr().asReadOnlyByteBuffer());
            } catch (Throwable ignored) {
                // an address this node cannot read is left out, as in fromNodes
            }
        }
        return new net.p2p.core.PeerInfo(peerId, identify.getAgentVersion(), identify.getProtocolVersion(),
                multiformats.Multiaddr.fromNodes(peerId, identify.getListenAddrsList()),
                identify.getProtocolsList(), observed);
    }
}
