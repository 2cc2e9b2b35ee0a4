/*
 * Maps multiaddr protocols to their codes and moves multiaddr components between bytes and text.
 * readComponents walks a binary multiaddr and turns each code into a Protocol and each value into
 * an IntComponent, PeerId, BytesComponent or StringComponent. encodeComponents writes such a list
 * back to bytes, and componentsToString joins it with slashes. fromCode looks protocols up by
 * code, and BY_NAME looks them up by text name.
 */
package multiformats;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import util.ArrayUtils;

/**
 * The multiaddr protocols: multicodec code, value size in bits (0: no value, -1: length-prefixed) and
 * text name. Multiaddr.parse switches on the ordinals, so the order of the first eight is fixed.
 */
public enum Protocol implements Component {
    IP4(0x04, 32, "ip4"),
    IP6(0x29, 128, "ip6"),
    DNS(0x35, -1, "dns"),
    DNS4(0x36, -1, "dns4"),
    DNS6(0x37, -1, "dns6"),
    DNSADDR(0x38, -1, "dnsaddr"),
    UDP(0x0111, 16, "udp"),
    P2P(0x01a5, -1, "p2p"),
    P2P_CIRCUIT(0x0122, 0, "p2p-circuit"),
    QUIC(0x01cc, 0, "quic"),
    QUIC_V1(0x01cd, 0, "quic-v1");

    /**
     * Filled once, in the static block below, from each constant's text name.
     */
    public static final HashMap<String, Protocol> BY_NAME = new HashMap<>();

    static {
        for (Protocol protocol : values()) {
            BY_NAME.put(protocol.text, protocol);
        }
    }

    public final int code;
    public final int size;
    public final String text;

    Protocol(int code, int size, String text) {
        this.code = code;
        this.size = size;
        this.text = text;
    }

    public static Protocol fromCode(int code) {
        for (Protocol protocol : values()) {
            if (protocol.code == code) {
                return protocol;
            }
        }
        throw new IllegalStateException("No protocol with code: " + code);
    }

    // binary multiaddr: each protocol's varint code, then its value
    public static ArrayList<Component> readComponents(ByteBuffer in) {
        ArrayList<Component> result = new ArrayList<>();
        while (in.hasRemaining()) {
            Protocol protocol = fromCode(ArrayUtils.readVarint(in));
            result.add(protocol);
            // Protocols of size 0, such as p2p-circuit and quic, carry no value, so the next code
            // follows at once.
            if (protocol.size == 0) {
                continue;
            }
            // Fixed sizes are given in bits, so ip4 reads 32 / 8 = 4 bytes and udp reads 2; size
            // -1 first reads the byte count as a varint.
            byte[] value = new byte[protocol.size > 0 ? protocol.size / 8 : ArrayUtils.readVarint(in)];
            in.get(value);
            if (protocol == UDP) {
                // The port is big-endian: bytes 0x1F 0x90 give 0x1F << 8 | 0x90 = 8080, and
                // masking with 0xFF stops a negative byte from spreading sign bits.
                result.add(new IntComponent((value[0] & 0xFF) << 8 | value[1] & 0xFF));
            } else if (protocol == P2P) {
                result.add(new PeerId(value));
            } else if (protocol.size > 0) {
                // The remaining fixed-size values, the ip4 and ip6 addresses, stay as raw bytes.
                result.add(new BytesComponent(value));
            } else {
                // The remaining length-prefixed values, the dns host names, are decoded as UTF-8
                // text.
                result.add(new StringComponent(new String(value, StandardCharsets.UTF_8)));
            }
        }
        return result;
    }

    public static byte[] encodeComponents(Component[] components) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Component component : components) {
            if (component instanceof Protocol) {
                out.writeBytes(varint(((Protocol) component).code));
            } else if (component instanceof IntComponent) {
                int port = ((IntComponent) component).value;
                // ByteArrayOutputStream.write keeps only the low 8 bits, so 8080 is written as
                // 0x1F then 0x90, the order readComponents reads.
                out.write(port >> 8);
                out.write(port);
            } else if (component instanceof BytesComponent) {
                out.writeBytes(((BytesComponent) component).bytes);
            } else {
                // PeerId and every other component end up here: each gets a varint length prefix,
                // followed by the PeerId's bytes or the component's UTF-8 text.
                byte[] value = component instanceof PeerId ? ((PeerId) component).bytes :
                        component.toString().getBytes(StandardCharsets.UTF_8);
                out.writeBytes(varint(value.length));
                out.writeBytes(value);
            }
        }
        return out.toByteArray();
    }

    private static byte[] varint(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(ArrayUtils.varintSize(value));
        ArrayUtils.writeVarint(value, buffer);
        return buffer.array();
    }

    public static String componentsToString(Component[] components) {
        StringBuilder text = new StringBuilder();
        for (Component component : components) {
            // Each component, whether protocol or value, adds a slash and its toString, so [DNS4,
            // StringComponent "example.com"] gives /dns4/example.com.
            text.append('/').append(component);
        }
        return text.toString();
    }

    public String toString() {
        return text;
    }
}
