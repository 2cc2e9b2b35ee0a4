/*
 * Callbacks for incoming protocol streams: requests, data, errors and close.
 */
package net.p2p.core;

import app.mux.Channel;
import app.session.Connection;
import connection.ChannelComponent;

import java.nio.ByteBuffer;

public interface StreamListener {


    void onRequest(ProtocolStream access, String selectedProtocols) throws Exception;

    void onData(ProtocolStream stream, ByteBuffer data) throws Exception;

    void onError(ProtocolStream access, Throwable throwable);

    default StreamProvider getTransport(Connection connection) {
        // The connection must be a Channel or the cast throws; a StreamProvider stored under
        // "TRANSPORT" is reused, otherwise a new ChannelComponent is built on each call and not
        // stored.
        Channel channel = (Channel) connection;
        StreamProvider semaphore = (StreamProvider)
                channel.attributes.get("TRANSPORT");
        if (semaphore != null) {
            return semaphore;
        }
        return new ChannelComponent(channel, 0);
    }

    void onClose();

}
