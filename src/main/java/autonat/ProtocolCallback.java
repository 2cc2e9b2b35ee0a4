/*
 * Handles the (value, error) pair passed to an asynchronous completion callback and picks its
 * action by the fixed kind code. Any error completes the shared future exceptionally and stops
 * there. For the stream kinds (0, 1, 3, 4, 6, 9, 10 and any unlisted code), a successful stream
 * gets one write: the multistream header followed by a protocol id, encoded together by
 * ArrayUtils.encode. The future is not completed on that path. Kinds 5, 7 and 8 complete the
 * future with a DialResult around the connection, and kind 2 completes it with null.
 */
package autonat;


import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.p2p.core.ProtocolStream;

import app.model.CircuitConstants;

import host.DialResult;

import app.session.Connection;

import util.ArrayUtils;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class ProtocolCallback implements BiConsumer {
    // Completed exceptionally on any error, and completed normally only by kinds 2, 5, 7 and 8.
    public final CompletableFuture future;
    // Codes 0 to 10 have their own branch; any other value takes the default branch.
    public final int kind;

    public ProtocolCallback(CompletableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void accept(Object value, Object throwable) {
        // Although default is written first, a switch reaches it only when no case label matches,
        // so codes outside 0 to 10 open a relay hop stream.
        switch (kind) {
            default:
                ProtocolStream hopStream = (ProtocolStream) value;
                Throwable hopError = (Throwable) throwable;
                if (hopError != null) {
                    future.completeExceptionally(hopError);
                    return;
                }
                // The multistream header must come before the protocol id so the remote side can
                // agree on the protocol; both go out in a single write.
                String[] hopProtocols = {"/multistream/1.0.0", "/libp2p/circuit/relay/0.2.0/hop"};
                // On success nothing here completes the future, so it stays pending after the
                // header is sent.
                hopStream.writeAsync(ArrayUtils.encode(hopProtocols));
                return;
            case 10:
                ProtocolStream reservationStream = (ProtocolStream) value;
                Throwable reservationError = (Throwable) throwable;
                if (reservationError != null) {
                    future.completeExceptionally(reservationError);
                } else {
                    // Sends the same relay hop negotiation as the default branch.
                    String[] reservationProtocols = {"/multistream/1.0.0", "/libp2p/circuit/relay/0.2.0/hop"};
                    reservationStream.writeAsync(ArrayUtils.encode(reservationProtocols));
                }
                return;
            case 9:
                ProtocolStream identifyStream = (ProtocolStream) value;
                Throwable identifyError = (Throwable) throwable;
                if (identifyError != null) {
                    future.completeExceptionally(identifyError);
                } else {
                    // Negotiates the identify protocol instead of a relay or exchange protocol.
                    String[] identifyProtocols = {"/multistream/1.0.0", "/ipfs/id/1.0.0"};
                    identifyStream.writeAsync(ArrayUtils.encode(identifyProtocols));
                }
                return;
            case 8:
                Connection connection8 = (Connection) value;
                Throwable error8 = (Throwable) throwable;
                if (error8 != null) {
                    future.completeExceptionally(error8);
                } else {
                    // A successful dial is wrapped in a DialResult; kinds 5 and 7 do exactly the
                    // same.
                    future.complete(new DialResult(connection8));
                }
                return;
            case 7:
                Connection connection7 = (Connection) value;
                Throwable error7 = (Throwable) throwable;
                if (error7 != null) {
                    future.completeExceptionally(error7);
                } else {
                    future.complete(new DialResult(connection7));
                }
                return;
            case 6:
                ProtocolStream pushStream = (ProtocolStream) value;
                Throwable pushError = (Throwable) throwable;
                if (pushError != null) {
                    future.completeExceptionally(pushError);
                    return;
                }
                // Negotiates the push protocol on the new stream.
                String[] pushProtocols = new String[]{"/multistream/1.0.0", "/lite/push/1.0.0"};
                pushStream.writeAsync(ArrayUtils.encode(pushProtocols));
                return;
            case 5:
                Connection connection5 = (Connection) value;
                Throwable error5 = (Throwable) throwable;
                if (error5 != null) {
                    future.completeExceptionally(error5);
                } else {
                    future.complete(new DialResult(connection5));
                }
                return;
            case 4:
                ProtocolStream kadStream = (ProtocolStream) value;
                Throwable kadError = (Throwable) throwable;
                if (kadError != null) {
                    future.completeExceptionally(kadError);
                    return;
                }
                // Negotiates the Kademlia DHT protocol on the new stream.
                String[] kadProtocols = new String[]{"/multistream/1.0.0", "/ipfs/kad/1.0.0"};
                kadStream.writeAsync(ArrayUtils.encode(kadProtocols));
                return;
            case 3:
                ProtocolStream stream3 = (ProtocolStream) value;
                Throwable error3 = (Throwable) throwable;
                if (error3 != null) {
                    future.completeExceptionally(error3);
                    return;
                }
                // Kind 3 sends the same bitswap header as kind 1.
                String[] arrayOfString3 = new String[]{"/multistream/1.0.0", "/ipfs/bitswap/1.2.0"};
                stream3.writeAsync(ArrayUtils.encode(arrayOfString3));
                return;
            case 2:
                // Only the error decides the outcome: a write failure completes the future
                // exceptionally, and otherwise it completes with null.
                CompletableFuture closeFuture = (CompletableFuture) value;
                Throwable writeError = (Throwable) throwable;
                if (writeError != null) {
                    future.completeExceptionally(writeError);
                } else {
                    future.complete(null);
                }
                return;
            case 1:
                ProtocolStream bitswapStream = (ProtocolStream) value;
                Throwable bitswapError = (Throwable) throwable;
                if (bitswapError != null) {
                    future.completeExceptionally(bitswapError);
                } else {
                    String[] bitswapProtocols = {"/multistream/1.0.0", "/ipfs/bitswap/1.2.0"};
                    bitswapStream.writeAsync(ArrayUtils.encode(bitswapProtocols));
                }
                return;
            case 0:
                ProtocolStream autonatStream = (ProtocolStream) value;
                Throwable autonatError = (Throwable) throwable;
                if (autonatError != null) {
                    future.completeExceptionally(autonatError);
                } else {
                    // Negotiates the AutoNAT protocol on the new stream.
                    String[] autonatProtocols = {"/multistream/1.0.0", "/libp2p/autonat/1.0.0"};
                    autonatStream.writeAsync(ArrayUtils.encode(autonatProtocols));
                }
        }
    }
}
