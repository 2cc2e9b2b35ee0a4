package app.model;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

import circuit.pb.Circuit$HopMessage;
import circuit.pb.Circuit$Limit;
import net.p2p.core.Limit;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * Constants and static helpers of the node.
 */
public final class CircuitConstants {

    // seconds
    public static final int TIMEOUT = 5;

    // special-use ranges (RFC 6890) that are never dialled, beside loopback, link- and site-local
    private static final String[] EXCLUDED = {
            "0.0.0.0/8", "100.64.0.0/10", "192.0.0.0/24", "192.0.2.0/24", "198.18.0.0/15",
            "198.51.100.0/24", "203.0.113.0/24", "224.0.0.0/4", "240.0.0.0/4",
            "100::/64", "2001:db8::/32", "fc00::/7", "ff00::/8"};

    public static boolean isExcludedAddress(InetAddress address) throws UnknownHostException {
        byte[] bytes = address.getAddress();
        for (String range : EXCLUDED) {
            int slash = range.indexOf('/');
            byte[] net = InetAddress.getByName(range.substring(0, slash)).getAddress();
            int hostBits = net.length * 8 - Integer.parseInt(range.substring(slash + 1));
            // the same network bits: they differ at most in the host bits
            if (net.length == bytes.length &&
                    new BigInteger(1, net).xor(new BigInteger(1, bytes)).bitLength() <= hostBits) {
                return true;
            }
        }
        return false;
    }

    /** Lower-case hex of the bytes, two digits each. */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    // the digest's algorithm identifier, as BouncyCastle's McEliece provider writes it into a CCA2 key
    public static AlgorithmIdentifier parseOid(String digest) {
        switch (digest) {
            case "SHA-1":
                return new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE);
            case "SHA-224":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224);
            case "SHA-256":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
            case "SHA-384":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384);
            case "SHA-512":
                return new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512);
            default:
                throw new IllegalArgumentException("unrecognised digest algorithm: " + digest);
        }
    }

    public static SubjectPublicKeyInfo toKeyInfo(AsymmetricKeyParameter key) throws IOException {
        return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(key);
    }

    /** The relay's limit in a hop message, or null when it sets none. */
    public static Limit parseLimit(Circuit$HopMessage message) {
        if (!message.hasLimit()) {
            return null;
        }
        Circuit$Limit limit = message.getLimit();
        return new Limit(limit.getData(), limit.getDuration());
    }

    public static Limit createLimit(Circuit$HopMessage message) {
        return parseLimit(message);
    }

    /** BouncyCastle's XMSSUtil.toBytesBigEndian(value, size), given size first. */
    public static byte[] toBytes(int size, long value) {
        return org.bouncycastle.pqc.crypto.xmss.XMSSUtil.toBytesBigEndian(value, size);
    }
}
