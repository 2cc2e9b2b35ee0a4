package net.p2p.core;

/**
 * getTransport in StreamListener hands out instances of this type.
 */
public interface StreamProvider {
    ProtocolStream getStream();

    int getStreamCount();

    /** The framing, read by framing/FrameReader through transport.TransportCodes. */
    int type();

}
