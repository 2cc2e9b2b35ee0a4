/*
 * Stands for the server side of a connection attempt before a connection exists. The first
 * datagram is checked and decrypted as an Initial packet, with keys derived from the stored
 * connection ID. On success a ServerConnection is built, stored, given that datagram and
 * registered under its own initial connection ID. Later datagrams go straight to the stored
 * connection. Any exception while parsing or starting removes this candidate from the registry.
 */
package quic;

import tech.kwik.core.server.impl.ApplicationProtocolRegistry;

import app.model.CircuitConstants;
import tech.kwik.agent15.engine.TlsServerEngineFactory;
import app.session.DecryptionException;
import app.session.EncryptionLevel;
import app.session.InvalidPacketException;
import app.session.QuicVersion;
import tech.kwik.core.impl.VersionHolder;

import connectionid.ConnectionIdManager;
import crypto.ConnectionSecrets;
import packet.InitialPacket;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.net.ssl.X509TrustManager;

public final class ServerConnectionCandidate implements ConnectionCandidate {
    public final X509TrustManager trustManager;
    public final DatagramSocket socket;
    public final TlsServerEngineFactory config;
    public final boolean retryRequired;
    public final ApplicationProtocolRegistry applicationProtocolRegistry;
    public final int connectionIdLength = 4;
    public final ConnectionRegistry connectionRegistry;
    public final Consumer closeCallback;
    public final Function mapper;
    public final int initialRtt = 100;
    public final QuicVersion quicVersion;
    public final InetSocketAddress address;
    public final byte[] connectionIdBytes;
    /**
     * Stays empty until startConnection runs, and receivePacket tests it to choose between
     * forwarding and parsing.
     */
    public final AtomicReference currentConnection = new AtomicReference();

    @Override
    public boolean supportsMigration() {
        return false;
    }

    public ServerConnectionCandidate(X509TrustManager trustManager, DatagramSocket socket, TlsServerEngineFactory config, boolean retryRequired, ApplicationProtocolRegistry applicationProtocolRegistry, ConnectionRegistry connectionRegistry, CloseCallback closeCallback, Function mapper, QuicVersion quicVersion, InetSocketAddress socketAddress, byte[] connectionIdBytes) {
        this.trustManager = trustManager;
        this.socket = socket;
        this.config = config;
        this.retryRequired = retryRequired;
        this.applicationProtocolRegistry = applicationProtocolRegistry;
        this.connectionRegistry = connectionRegistry;
        this.closeCallback = closeCallback;
        this.mapper = mapper;
        this.quicVersion = quicVersion;
        this.address = socketAddress;
        this.connectionIdBytes = connectionIdBytes;
    }

    @Override
    public void receivePacket(Instant time, ByteBuffer buffer) {
        ServerConnection connection = (ServerConnection) this.currentConnection.get();
        if (connection != null) {
            connection.processDatagram(time, buffer, null);
            return;
        }
        try {
            InitialPacket initialPacket = this.parseInitialPacket(buffer);
            buffer.position();
            buffer.remaining();
            ((Buffer) buffer).rewind();
            this.startConnection(initialPacket, time, buffer);
        } catch (Exception ignored) {
            // A short datagram, a bad header, a failed decryption or an error while starting all
            // drop the candidate, and the datagram goes no further.
            this.connectionRegistry.removeCandidate(this, this.connectionIdBytes);
        }
    }

    @Override
    public void onIdle() {
    }

    public InitialPacket parseInitialPacket(ByteBuffer buffer) throws DecryptionException, InvalidPacketException {
        int limit = buffer.limit();
        // A datagram with a limit of 1199 bytes is rejected here, before any header byte is read.
        if (limit < 1200) {
            throw new InvalidPacketException("Initial packets is carried in a datagram that is smaller than 1200 (" + buffer.limit() + ")");
        }
        byte flags = buffer.get();
        ((Buffer) buffer).rewind();
        // Bit 0x40 must be set: a first byte of 0xC0 passes and 0x80 is rejected.
        if ((flags & 0x40) != 64) {
            throw new InvalidPacketException();
        }
        // Bits 0x30 give the packet type, so 0xC0 yields 0 and 0xD0 yields 1. Version 2 takes type
        // 1 as Initial, and other versions take type 0.
        int packetType = (flags & 0x30) >> 4;
        QuicVersion version = this.quicVersion;
        boolean isInitial = version.isV2() ? packetType == 1 : packetType == 0;
        if (!isInitial) {
            throw new InvalidPacketException();
        }
        InitialPacket packet = new InitialPacket(version);
        ConnectionSecrets protection = new ConnectionSecrets(new VersionHolder(version), 2);
        byte[] originalDcid = this.connectionIdBytes;
        // The keys come from the connection ID this candidate was created with, not from the
        // packet.
        protection.computeInitialKeys(originalDcid);
        packet.parse(buffer, protection.getKeys(EncryptionLevel.Initial), 0L, 0);
        return packet;
    }

    public void startConnection(InitialPacket packet, Instant time, ByteBuffer buffer) {
        QuicVersion packetVersion = packet.version;
        byte[] peerCid = packet.sourceConnectionId;
        byte[] destinationCid = packet.destinationConnectionId;
        // The packet's destination and source IDs go to the new connection, together with the
        // fixed ID length of 4 and an initial RTT value of 100.
        ServerConnection connection = new ServerConnection(packetVersion, trustManager, socket, this.address, destinationCid, peerCid, this.connectionIdLength, config, retryRequired, applicationProtocolRegistry, this.initialRtt, connectionRegistry, closeCallback, mapper);
        // The connection is stored before the datagram is processed, so any later receivePacket
        // call forwards to it instead of parsing another Initial.
        this.currentConnection.set(connection);
        packetVersion.toString();
        CircuitConstants.toHex(peerCid);
        this.address.getAddress().getHostAddress();
        ConnectionIdManager state = connection.connectionIdManager;
        CircuitConstants.toHex(state.initialConnectionId);
        connection.processDatagram(time, buffer, packet);
        byte[] connectionIdBytes = state.initialConnectionId;
        // Registration uses the connection's own initial ID, read after the first datagram has
        // been processed.
        this.connectionRegistry.registerConnection(connection, connectionIdBytes);
    }

    @Override
    public String toString() {
        return "ServerConnectionCandidate[" + CircuitConstants.toHex(this.connectionIdBytes) + "]";
    }
}
