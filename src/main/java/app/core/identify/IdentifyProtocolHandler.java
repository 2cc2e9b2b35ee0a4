/*
 * Runs the identify protocol on a stream in one of two modes, selected by the mode field. In mode
 * 0 the handshake announces the identify protocol and then sends one message describing this host:
 * its public key, its listen addresses, the protocol ids from its streams, and the remote address
 * seen on this connection. In any other mode the handshake only announces the push protocol.
 * Incoming data in that mode is parsed as an identify message and applied to the connection's
 * peer. getProtocolId reports the id that matches the mode.
 */
package app.core.identify;

import com.google.protobuf.ByteString;

import identify.pb.IdentifyBuilder;

import identify.pb.IdentifyOuterClass$Identify;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import multiformats.Multiaddr;

import net.p2p.core.Host;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;

import util.ArrayUtils;

import handlers.ResponseMapper;

public final class IdentifyProtocolHandler implements ProtocolHandler {
    public final int mode; // 0 = identify, any other value = identify push
    public final Host host;

    public IdentifyProtocolHandler(Host host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void handleData(ProtocolStream stream, ByteBuffer buffer) throws Exception {
        // Mode 0 only sends, so receiving data in that mode is treated as an error.
        switch (mode) {
            case 0:
                throw new Exception("should not be invoked");
            default:
                // The whole backing array of the buffer is parsed as a single message, without
                // regard to its position or limit.
                IdentifyOuterClass$Identify info = IdentifyOuterClass$Identify.parseFrom(buffer.array());
                ArrayUtils.applyIdentify(stream.getConnection().getPeerId(), info);
                break;
        }
    }

    @Override
    public void handshake(ProtocolStream stream) {
        switch (mode) {
            case 0:
                // The protocol id is written first, and the encoded message is written afterwards
                // in this same branch.
                stream.writeAsync(ArrayUtils.encodeProtocol("/ipfs/id/1.0.0"));
                com.google.protobuf.AbstractMessageLite publicKey = host.getPublicKey();
                HashSet listenAddrs = host.getListenAddresses();
                Set streams = host.getStreams();
                Multiaddr observedAddr = stream.getConnection().getRemoteAddress();

                IdentifyBuilder builder = IdentifyOuterClass$Identify.newBuilder();
                builder.setAgentVersion();
                ByteString publicKeyBytes = ByteString.copyFrom(publicKey.toByteArray());
                builder.setPublicKey(publicKeyBytes);
                builder.setProtocolVersion();

                // The emptiness check only skips the loop; an empty set adds no addresses in
                // either case.
                if (!listenAddrs.isEmpty()) {
                    Iterator iterator = listenAddrs.iterator();
                    while (iterator.hasNext()) {
                        Multiaddr addr = (Multiaddr) iterator.next();
                        ByteString addrBytes = ByteString.copyFrom(addr.getBytes());
                        builder.addListenAddrs(addrBytes);
                    }
                }

                // Each entry from host.getStreams() is cast to String and added as a supported
                // protocol id, so any entry that is not a String throws here.
                Iterator protocolIterator = streams.iterator();
                while (protocolIterator.hasNext()) {
                    String protocolId = (String) protocolIterator.next();
                    builder.addProtocols(protocolId);
                }
                // Records the remote address of this stream's connection, which is the peer's
                // address as this side observes it.
                ByteString observedAddrBytes = ByteString.copyFrom(observedAddr.getBytes());
                builder.setObservedAddr(observedAddrBytes);

                // The write result is mapped through ResponseMapper with code 22, while the push
                // branch uses 23.
                stream.writeAsync(ArrayUtils.encodeMessage((IdentifyOuterClass$Identify) builder.build())).thenApply(new ResponseMapper(22));
                break;
            default:
                stream.writeAsync(ArrayUtils.encodeProtocol("/ipfs/id/push/1.0.0")).thenApply(new ResponseMapper(23));
                break;
        }
    }

    @Override
    public String getProtocolId() {
        switch (mode) {
            case 0:
                return "/ipfs/id/1.0.0";
            default:
                return "/ipfs/id/push/1.0.0";
        }
    }
}
