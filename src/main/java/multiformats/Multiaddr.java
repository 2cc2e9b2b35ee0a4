/*
 * Models a network address as a peer ID plus an ordered array of components, where protocol
 * markers are followed by their values, for example IP, address bytes, UDP, port and QUIC.
 * Addresses come from slash-separated text, from the binary component encoding of Protocol, or
 * from socket addresses, and can be filtered by IP family and public reachability. Several
 * accessors read fixed positions, taking the host protocol at index 0, the host value at 1 and the
 * port at 3, so they suit addresses laid out like those fromInetAddress builds. setAddress writes
 * into the components array in place.
 */
package multiformats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.CircuitConstants;

import com.google.protobuf.ByteString;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class Multiaddr {

    /**
     * The trailing peer ID is held in peerId: parse never stores it here, and fromBuffer removes
     * it when it matches the given peer.
     */
    public final Component[] components;

    public final PeerId peerId;

    public Multiaddr(PeerId peerId, Component[] components) {
        this.peerId = peerId;
        this.components = components;
    }

    // "/ip4/127.0.0.1/p2p/<peer-id>"
    @NonNull
    public static Multiaddr parse(@NonNull String addr) throws Exception {

        String[] split = addr.split("/");

        if (split.length == 0) {
            throw new Exception("Address has not a separator");
        }

        if (!split[0].isEmpty()) {
            throw new Exception("Address should start with separator '/'");
        }

        int last = split.length - 1;
        // The last part is always decoded as the peer ID, whatever precedes it.
        PeerId pid = PeerId.decode(split[last]);

        // the last two parts (protocol and peer id) are not stored as components
        Component[] components = new Component[last - 1 - 1];

        // The loop stops before index last-1, so the marker in front of the peer ID is skipped;
        // idx moves on by two when a protocol has a value, which keeps slot idx-1 in line with the
        // part index.
        for (int idx = 1; idx < last - 1; idx++) {
            String protocol = split[idx];
            HashMap byName = Protocol.BY_NAME;
            if (!byName.containsKey(protocol)) {
                throw new IllegalStateException("No protocol with name: " + protocol);
            }
            Protocol proto = (Protocol) byName.get(protocol);
            components[idx - 1] = proto;

            int bytes = proto.size;
            // A non-zero size means the next part is this protocol's value and is consumed here.
            if (bytes != 0) {
                idx++;
                String value = split[idx];
                if (value == null || value.isEmpty()) {
                    throw new Exception("Protocol requires address, but non provided!");
                }

                Component bcomponent = null;
                // The branch is picked by the protocol's declaration position in Protocol, so
                // reordering that enum changes which parser each protocol gets.
                switch (proto.ordinal()) {
                    case 0: {
                        // Determine if it is a valid IpV4
                        if (value.matches("\\A(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}\\z")) {
                            // Only dotted-quad text with every octet from 0 to 255 reaches here,
                            // and getByName parses such a literal without a name lookup.
                            InetAddress address = InetAddress.getByName(value);
                            bcomponent = new BytesComponent(address.getAddress());
                        } else {
                            throw new IllegalStateException("Invalid IPv4 address: " + value);
                        }

                        break;
                    }
                    case 1: {
                        // Any text is passed on here, and getByName may do a DNS lookup when the
                        // value is not an address literal.
                        InetAddress address = InetAddress.getByName(value);
                        bcomponent = new BytesComponent(address.getAddress());
                        break;
                    }
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // Values of these protocols are kept as unresolved text.
                        bcomponent = new StringComponent(value);
                        break;
                    case 6: {
                        // parseInt throws on non-numeric text; the port range is not checked.
                        int port = Integer.parseInt(value);
                        bcomponent = new IntComponent(port);
                        break;
                    }
                    case 7:
                        bcomponent = PeerId.decode(value);
                        break;
                    default:
                        throw new IllegalStateException("Unknown multiaddr type: " + proto.name());
                }

                components[idx - 1] = bcomponent; // the value's own slot
            }
        }

        return new Multiaddr(pid, components);
    }

    // "/ip4/127.0.0.1/udp/4001/quic-v1/p2p/<peer-id>"
    @NonNull
    public static Multiaddr fromInetAddress(@NonNull PeerId peerId,
                                            @NonNull InetAddress inetAddress,
                                            int port) {

        // The address class decides the marker: Inet6Address gives IP6 and anything else IP4. The
        // result always has five components, which matches the fixed indexes used by toInetAddress
        // and getPort.
        Component ip = Protocol.IP4;
        if (inetAddress instanceof Inet6Address) {
            ip = Protocol.IP6;
        }
        return new Multiaddr(peerId, new Component[]{
                ip,
                new BytesComponent(inetAddress.getAddress()),
                Protocol.UDP,
                new IntComponent(port),
                Protocol.QUIC_V1
        });
    }

    @NonNull
    public static Multiaddr fromSocketAddress(@NonNull PeerId peerId,
                                              @NonNull InetSocketAddress socketAddress) {
        return Multiaddr.fromInetAddress(
                peerId, socketAddress.getAddress(), socketAddress.getPort());
    }

    @NonNull
    public static Multiaddr fromBuffer(@NonNull PeerId peerId, @NonNull ByteBuffer buffer)
            throws UnknownHostException, IllegalStateException {

        ArrayList<Component> result = Protocol.readComponents(buffer);
        int lastComponent = result.size() - 1;
        // Two entries are needed so that both the ID and the marker before it can be removed; for
        // example IP4, bytes, UDP, port, QUIC_V1, P2P, id keeps its first five.
        if (lastComponent >= 1) {
            // is last a peerId and then part of it (P2p)
            Component last = result.get(lastComponent);

            if (Objects.equals(last, peerId)) {
                // Removing the higher index first keeps the lower index pointing at the marker.
                result.remove(lastComponent);
                result.remove(lastComponent - 1); // the P2p component
            }
        }

        Component[] addr = result.stream().toArray(Component[]::new);
        return new Multiaddr(peerId, addr);

    }


    @NonNull
    public static MultiaddrSet fromNodes(@NonNull PeerId peerId, @NonNull List<ByteString> array) {
        MultiaddrSet multiAddresses = new MultiaddrSet();
        // Addresses that fail to decode are skipped silently, so the set may hold fewer entries
        // than the list, and equal addresses collapse into one.
        for (ByteString addr : array) {
            try {
                Multiaddr multiaddr = fromBuffer(peerId, addr.asReadOnlyByteBuffer());
                multiAddresses.add(multiaddr);
            } catch (Throwable e) {
                // ignore
            }
        }
        return multiAddresses;
    }

    @NonNull
    public static MultiaddrSet fromNodesFiltered(@NonNull PeerId peerId,
                                                 @NonNull List<ByteString> array,
                                                 @NonNull IpVersion type) {
        MultiaddrSet multiAddresses = new MultiaddrSet();
        for (Multiaddr multiaddr : fromNodes(peerId, array)) {
            // Relay addresses are dropped before the family and reachability check.
            if (!multiaddr.isRelay()) {
                if (multiaddr.isUsableFor(type)) {
                    multiAddresses.add(multiaddr);
                }
            }
        }
        return multiAddresses;
    }


    @NonNull
    public static Component[] parseComponents(@Nullable byte[] data) {
        if (data == null) {
            throw new IllegalStateException("data can not be null");
        }

        // Any decoding failure is rethrown as IllegalStateException.
        try {
            ArrayList<Component> result = Protocol.readComponents(ByteBuffer.wrap(data));
            return result.stream().toArray(Component[]::new);
        } catch (Throwable throwable) {
            throw new IllegalStateException(throwable);
        }
    }

    @NonNull
    public static ArrayList<Multiaddr> getLocalMultiaddrs(@NonNull PeerId peerId, int port)
            throws SocketException {

        final int TIMEOUT = CircuitConstants.TIMEOUT;

        ArrayList<InetSocketAddress> results = new ArrayList<>();
        // Only site-local addresses on interfaces that are up are kept, so loopback and public
        // addresses are left out; each becomes a five-component QUIC address through
        // fromSocketAddress.
        for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (network.isUp()) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address.isSiteLocalAddress()) {
                        try {
                            results.add(new InetSocketAddress(address, port));
                        } catch (Throwable throwable) {
                            // ignore address
                        }
                    }
                }
            }
        }

        ArrayList<Multiaddr> result = new ArrayList<>();
        for (InetSocketAddress inet : results) {
            result.add(Multiaddr.fromSocketAddress(peerId, inet));
        }
        return result;
    }


    public static boolean isNonPublic(@NonNull InetAddress inetAddress) {
        // True for wildcard, link-local, loopback and site-local (private range) addresses.
        return inetAddress.isAnyLocalAddress() ||
                inetAddress.isLinkLocalAddress() ||
                inetAddress.isLoopbackAddress() ||
                inetAddress.isSiteLocalAddress();
    }


    /**
     * Overwrites the first two slots in place, so the array must already have at least two. equals
     * and hashCode read this array, so an address should be updated before it is added to a
     * MultiaddrSet.
     */
    public static void setAddress(@NonNull Multiaddr multiaddr, @NonNull InetAddress inetAddress) {

        Component ip = Protocol.IP4;
        if (inetAddress instanceof Inet6Address) {
            ip = Protocol.IP6;
        }

        multiaddr.components[0] = ip;
        multiaddr.components[1] = new BytesComponent(inetAddress.getAddress());

    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Multiaddr other = (Multiaddr) o;
        // Uses the peer ID and element-wise component equality, which matches hashCode.
        return Objects.equals(this.peerId, other.peerId) &&
                Arrays.equals(this.components, other.components);
    }

    @NonNull
    public byte[] getBytes() {
        // Only the components are passed to the encoder, so the peer ID is not part of these
        // bytes.
        return Protocol.encodeComponents(components);
    }


    public int hashCode() {
        return Objects.hash(Arrays.hashCode(components), peerId);
    }

    @NonNull
    public InetAddress toInetAddress() throws UnknownHostException {
        // Index 1 holds the host value; a text component is a DNS name that has not been resolved.
        Component component = components[1];

        if (component instanceof StringComponent) {
            throw new IllegalStateException("host must be resolved first");
        }

        if (component instanceof BytesComponent) {
            BytesComponent bytesComponent = (BytesComponent) component;
            return InetAddress.getByAddress(bytesComponent.bytes);
        }
        throw new IllegalStateException("unknown host");
    }

    public int getPort() {
        try {
            // Index 3 is the port in the five-component layout. A shorter array or a non-integer
            // component throws, and that error is rethrown.
            Component component = components[3];
            return ((IntComponent) component).value;
        } catch (Throwable throwable) {
            toString();
            throw throwable;
        }
    }

    public boolean isQuicPeer() {
        final Set<Component> QUIC =
                Set.of(Protocol.QUIC, Protocol.QUIC_V1);

        // True if any component is either QUIC marker.
        return Arrays.stream(components).anyMatch(QUIC::contains);
    }

    public boolean isRelay() {
        final Set<Component> CIRCUIT = Set.of(Protocol.P2P_CIRCUIT);
        return Arrays.stream(components).anyMatch(CIRCUIT::contains);
    }

    public boolean isDns4() {
        return Objects.equals(components[0], Protocol.DNS4);
    }

    public boolean isDns6() {
        return Objects.equals(components[0], Protocol.DNS6);
    }

    public boolean isDns() {
        return Objects.equals(components[0], Protocol.DNS);
    }

    public boolean isDnsAddr() {
        return Objects.equals(components[0], Protocol.DNSADDR);
    }

    public boolean isUsableFor(@NonNull IpVersion ipVersion) {

        // The family check comes first: IPv4 rejects IP6 and DNS6 hosts, IPv6 rejects IP4 and DNS4
        // hosts, and IPv4v6 skips both checks.
        if (ipVersion == IpVersion.IPv4) {
            if (Objects.equals(components[0], Protocol.IP6) || isDns6()) {
                return false; // wrong connection protocol, ipv6
            }
        }

        if (ipVersion == IpVersion.IPv6) {
            if (Objects.equals(components[0], Protocol.IP4) || isDns4()) {
                return false; // wrong connection protocol, ipv4
            }
        }

        // first priority is dnsaddr!
        if (isDnsAddr()) {
            return true;
        }

        if (isDns4()) {
            return isQuicPeer();
        }

        if (isDns6()) {
            return isQuicPeer();
        }

        if (isDns()) {
            return isQuicPeer();
        }

        // no dns
        if (isQuicPeer()) {
            try {
                boolean valid = isDnsAddr() || isDns4() || isDns6() || isDns();
                if (valid) {
                    return true;
                }

                InetAddress inetAddress = toInetAddress();
                if (CircuitConstants.isExcludedAddress(inetAddress)) {
                    return false;
                }

                return !isNonPublic(inetAddress);

            } catch (Throwable throwable) {
                toString();
            }
        }
        return false;

    }


    @NonNull
    public String toString() {
        // Prints the components, then the P2P marker and the peer ID, the same layout parse reads
        // back.
        return "" +
                Protocol.componentsToString(components) +
                "/" +
                Protocol.P2P +
                "/" +
                peerId;
    }

}
