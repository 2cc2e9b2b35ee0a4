package app.model;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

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
}
