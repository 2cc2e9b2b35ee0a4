/*
 * A stream on a connection with an id, open state, close future, asynchronous writes and key-value
 * attributes.
 */
package net.p2p.core;

import connection.ConnectionHandle;

import java.util.concurrent.CompletableFuture;

public interface ProtocolStream {

    int getId();

    /**
     * The value comes before the key here.
     */
    void setAttribute(Object value, String key);

    boolean isOpen();

    Object getAttribute(String key);

    CompletableFuture getCloseFuture();

    CompletableFuture writeAsync(byte[] data);

    void close();

    ConnectionHandle getConnection();
}
