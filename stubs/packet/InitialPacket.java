package packet;

import java.nio.ByteBuffer;

import app.session.DecryptionException;
import app.session.InvalidPacketException;
import app.session.QuicVersion;
import tech.kwik.core.crypto.Aead;
import tech.kwik.core.impl.TransportError;
import tech.kwik.core.log.NullLogger;

/** Stands in for the QUIC library fork's Initial packet; kwik's packet.InitialPacket parses and decrypts it. */
public class InitialPacket {
    public final tech.kwik.core.packet.InitialPacket packet;
    public QuicVersion version;
    public byte[] sourceConnectionId;
    public byte[] destinationConnectionId;

    public InitialPacket(QuicVersion version) {
        this.version = version;
        this.packet = new tech.kwik.core.packet.InitialPacket(version);
    }

    public void parse(ByteBuffer buffer, Aead keys, long largestPacketNumber, int sourceConnectionIdLength)
            throws DecryptionException, InvalidPacketException {
        try {
            packet.parse(buffer, keys, largestPacketNumber, new NullLogger(), sourceConnectionIdLength);
        } catch (tech.kwik.core.impl.DecryptionException e) {
            throw new DecryptionException(e.getMessage());
        } catch (tech.kwik.core.impl.InvalidPacketException | TransportError e) {
            throw new InvalidPacketException(String.valueOf(e.getMessage()));
        }
        version = QuicVersion.of(packet.getVersion());
        sourceConnectionId = packet.getSourceConnectionId();
        destinationConnectionId = packet.getDestinationConnectionId();
    }
}
