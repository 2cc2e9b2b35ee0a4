/*
 * Holds raw address bytes and compares and hashes them by content. toString passes them to
 * InetAddress.getByAddress: 4 bytes print as dotted IPv4 and 16 bytes as IPv6. Any other length
 * throws IllegalStateException wrapping UnknownHostException.
 */
package multiformats;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * The address of an ip4 or ip6 component; prints as the IP text (IPv6 with its longest zero run as "::").
 */
public final class BytesComponent implements Component {
    /**
     * Stored as given, not copied, so later changes to the array change equality, hash and text.
     */
    public final byte[] bytes;

    public BytesComponent(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean equals(Object o) {
        return o instanceof BytesComponent && Arrays.equals(bytes, ((BytesComponent) o).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public String toString() {
        try {
            InetAddress address = InetAddress.getByAddress(bytes);
            String host = address.getHostAddress();
            if (!(address instanceof Inet6Address)) {
                return host;
            }
            String[] groups = host.split(":");
            int best = -1;
            // Only runs of two or more zero groups are shortened, and on a tie the first run wins.
            // For example, 1:0:0:2:0:0:0:3 becomes 1:0:0:2::3, and all zeros become ::.
            int bestLength = 1;
            for (int i = 0; i < groups.length; i++) {
                int j = i;
                while (j < groups.length && groups[j].equals("0")) j++;
                if (j - i > bestLength) {
                    best = i;
                    bestLength = j - i;
                }
            }
            if (best < 0) {
                return host;
            }
            return String.join(":", Arrays.copyOfRange(groups, 0, best)) + "::" +
                    String.join(":", Arrays.copyOfRange(groups, best + bestLength, groups.length));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }
}
