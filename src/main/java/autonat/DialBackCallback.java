/*
 * Settles a future from one AutoNAT dial-back exchange: a transport error or a non-OK status fails
 * it, and an OK reply completes it with the returned address bytes decoded as a Multiaddr for this
 * peer.
 */
package autonat;

import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import multiformats.Multiaddr;
import multiformats.PeerId;
import enums.ResponseStatus;
import autonat.pb.Autonat$Message;

/** The AutoNAT reply: OK gives the address the peer dialled this node back at; any other status fails. */
public final class DialBackCallback implements BiConsumer {
    public final CompletableFuture future;
    public final PeerId peerId;
    public final int kind;

    public DialBackCallback(CompletableFuture future, PeerId peerId, int kind) {
        this.future = future;
        this.peerId = peerId;
        this.kind = kind;
    }

    @Override
    public void accept(Object value, Object throwable) {
        if (throwable != null) {
            future.completeExceptionally((Throwable) throwable);
            return;
        }
        Autonat$Message.DialResponse response = ((Autonat$Message) value).getDialResponse();
        // getStatus maps a status number it does not recognise to OK, so such replies take the
        // success path.
        if (response.getStatus() != ResponseStatus.OK) {
            future.completeExceptionally(new Exception(response.getStatus() + " " + response.getStatusText()));
            return;
        }
        // Decoding errors fail the future instead of escaping the callback, so waiters always see
        // an outcome.
        try {
            future.complete(Multiaddr.fromBuffer(peerId, ByteBuffer.wrap(response.getAddr().toByteArray())));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
    }
}
