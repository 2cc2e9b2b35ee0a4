/*
 * Handles one protocol named by its id, running a handshake on a stream and receiving incoming
 * data buffers.
 */
package net.p2p.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface ProtocolHandler {

    String getProtocolId();

    void handshake(ProtocolStream protocolStream) throws IOException,
            GeneralSecurityException;

    void handleData(ProtocolStream protocolStream, ByteBuffer data)
            throws Exception;
}
