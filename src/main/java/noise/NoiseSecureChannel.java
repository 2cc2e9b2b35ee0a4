/*
 * Handles the "/noise" protocol on a stream, keeping its working objects in stream attributes:
 * "NOISE" for the handshake, "PEER" for the expected peer id, and "TRANSPORT" for the transport.
 * Each incoming frame goes through handleData into the stream's NoiseHandshake. Any reply is
 * framed and written back, and once cipher keys come out, a new encrypted transport is stored in
 * place of the previous one.
 */
package noise;

import noise.protocol.Noise;
import util.ArrayUtils;
import noise.protocol.HandshakeState;

import java.nio.ByteBuffer;
import java.util.Objects;

import net.p2p.core.ProtocolHandler;
import net.p2p.core.ExtendedHost;
import net.p2p.core.ProtocolStream;

import host.DialResult;
import host.HostImpl;

import app.model.HandshakeResult;
import app.model.CipherPair;

import transport.NoiseTransport;

import multiformats.PeerId;

import noise.protocol.CipherState;

@SuppressWarnings("rawtypes")
public final class NoiseSecureChannel implements ProtocolHandler {
  public final ExtendedHost context;

  public NoiseSecureChannel(ExtendedHost ctx) {
    context = ctx;
  }

  @Override
  public final void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {

    NoiseHandshake handshake = (NoiseHandshake) stream.getAttribute("NOISE");
    PeerId remotePeerId = (PeerId) stream.getAttribute("PEER");
    // The expected peer must already be attached to the stream; without it the handshake could not
    // check who answered.
    Objects.requireNonNull(remotePeerId);

    // The first frame on a stream that has no handshake yet makes this side the responder.
    if (handshake == null) {
      HostImpl hi = (HostImpl) context;
      handshake = Noise.createHandshake(remotePeerId, hi.keys, HandshakeState.RESPONDER);
      stream.setAttribute(handshake, "NOISE");
    }

    // The buffer's whole backing array is passed, whatever its position and limit.
    HandshakeResult pair = handshake.processHandshake(data.array());

    byte[] message = (byte[]) pair.message;
    if (message != null) {
      byte[] frame = Noise.toFrame(message);
      stream.writeAsync(frame);
    }


    CipherPair ciphers = (CipherPair) pair.keys;
    // Keys appear only on the call that finishes the handshake, which is when the stream switches
    // to the encrypting transport.
    if (ciphers != null) {
      DialResult ps = (DialResult) stream;
      NoiseTransport noiseTransport = new NoiseTransport(ps.connection, (CipherState) ciphers.first,
              (CipherState) ciphers.second);
      stream.setAttribute(noiseTransport, "TRANSPORT");
    }

  }

  @Override
  public final void handshake(ProtocolStream stream) {

    // Announces the protocol id to the other side and stores a transport built from the connection
    // before any keys exist.
    byte[] frame = ArrayUtils.encodeProtocol("/noise");
    stream.writeAsync(frame);
    DialResult ss = (DialResult) stream;
    NoiseTransport connectionTransport = new NoiseTransport(ss.connection, 1);
    stream.setAttribute(connectionTransport, "TRANSPORT");
  }

  @Override
  public final String getProtocolId() {
    return "/noise";
  }
}
