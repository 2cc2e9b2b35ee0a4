/*
 * Sends one bitswap message over a new stream and reports how it went through a CompletableFuture.
 * The three Object fields change role with the constructor. Under the engine-future-message
 * constructor, `result` is the future, `queue` is the message and `sessions` is the engine. On
 * protocol negotiation the encoded message is written, and its outcome is carried into the future.
 * A close or an error on the stream before then completes the future exceptionally.
 */
package app.bitswap;

import bitswap.pb.MessageOuterClass$Message;

import app.engine.BitswapEngine;

import handlers.ResponseMapper;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;

import threads.lite.swarmstore.SwarmDatabase;

import app.model.DatabaseHelper;
import app.model.EntityWriteAdapter;

import autonat.ProtocolCallback;

import util.ArrayUtils;

public final class BitswapHandler implements StreamListener {

    /**
     * Holds the CompletableFuture, an empty list, the Runnable or the database, depending on the
     * constructor.
     */
    public Object result;
    public Object queue;
    public Object sessions;
    public BitswapHandler() {
        this.result = Collections.emptyList();
        this.queue = Collections.emptyList();
    }
    /**
     * The stream callbacks cast `result` to CompletableFuture and `queue` to a bitswap message, so
     * only a handler built here fits them.
     */
    public BitswapHandler(BitswapEngine engine, CompletableFuture future, MessageOuterClass$Message message) {
        this.sessions = engine;
        this.result = future;
        this.queue = message;
    }

    public BitswapHandler(Runnable runnable) {
        this.queue = new CopyOnWriteArrayList<>();
        this.sessions = new HashMap<>();
        this.result = runnable;
    }

    public BitswapHandler(SwarmDatabase database) {
        this.result = database;
        this.queue = new DatabaseHelper(this, database, 10);
        this.sessions = new EntityWriteAdapter(this, database, 2);
    }

    @Override
    public final void onData(ProtocolStream stream, ByteBuffer buffer) throws Exception {
        throw new Exception("data method invoked [not expected]");
    }

    @Override
    public final void onClose() {
        // Fails the future only while it is pending, so a send that already finished keeps its
        // outcome when the stream closes afterwards.
        if (!((CompletableFuture) this.result).isDone()) {
            ((CompletableFuture) this.result).completeExceptionally(new Throwable("stream terminated"));
        }
    }

    /**
     * Has no effect if the future already completed, because a CompletableFuture settles only
     * once.
     */
    @Override
    public final void onError(ProtocolStream stream, Throwable throwable) {
        ((CompletableFuture) this.result).completeExceptionally(throwable);
    }

    @Override
    public final void onRequest(ProtocolStream stream, String protocol) throws Exception {
        // The multistream token is accepted without any action, and only the bitswap token
        // triggers the write. Any other token throws.
        if (!Arrays.asList(new String[]{"/multistream/1.0.0", "/ipfs/bitswap/1.2.0"}).contains(protocol)) {
            throw new Exception("Token " + protocol + " not supported");
        } else {
            if (protocol.equals("/ipfs/bitswap/1.2.0")) {
                // The message is written protobuf-encoded. The write's outcome, mapped by
                // ResponseMapper(15), is passed to ProtocolCallback(2), which works on the pending
                // future.
                CompletableFuture future = stream.writeAsync(ArrayUtils.encode((MessageOuterClass$Message) this.queue))
                        .thenApply(new ResponseMapper(15));
                CompletableFuture result = (CompletableFuture) this.result;
                future.whenComplete(new ProtocolCallback(result, 2));
            }

        }
    }
}
