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
    public final CompletableFuture future;
    public final int kind;

    public ProtocolCallback(CompletableFuture future, int kind) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void accept(Object value, Object throwable) {
        switch (kind) {
            default:
                ProtocolStream hopStream = (ProtocolStream) value;
                Throwable hopError = (Throwable) throwable;
                if (hopError != null) {
                    future.completeExceptionally(hopError);
                    return;
                }
                String[] hopProtocols = {"/multistream/1.0.0", "/libp2p/circuit/relay/0.2.0/hop"};
                hopStream.writeAsync(ArrayUtils.encode(hopProtocols));
                return;
            case 10:
                ProtocolStream stream10 = (ProtocolStream) value;
                Throwable error10 = (Throwable) throwable;
                if (error10 != null) {
                    future.completeExceptionally(error10);
                } else {
                    String[] arrayOfString10 = {"/multistream/1.0.0", "/libp2p/circuit/relay/0.2.0/hop"};
                    stream10.writeAsync(ArrayUtils.encode(arrayOfString10));
                }
                return;
            case 9:
                ProtocolStream stream9 = (ProtocolStream) value;
                Throwable error9 = (Throwable) throwable;
                if (error9 != null) {
                    future.completeExceptionally(error9);
                } else {
                    String[] arrayOfString9 = {"/multistream/1.0.0", "/ipfs/id/1.0.0"};
                    stream9.writeAsync(ArrayUtils.encode(arrayOfString9));
                }
                return;
            case 8:
                Connection connection8 = (Connection) value;
                Throwable error8 = (Throwable) throwable;
                if (error8 != null) {
                    future.completeExceptionally(error8);
                } else {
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
                ProtocolStream stream6 = (ProtocolStream) value;
                Throwable error6 = (Throwable) throwable;
                if (error6 != null) {
                    future.completeExceptionally(error6);
                    return;
                }
                String[] arrayOfString6 = new String[]{"/multistream/1.0.0", "/lite/push/1.0.0"};
                stream6.writeAsync(ArrayUtils.encode(arrayOfString6));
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
                ProtocolStream stream4 = (ProtocolStream) value;
                Throwable error4 = (Throwable) throwable;
                if (error4 != null) {
                    future.completeExceptionally(error4);
                    return;
                }
                String[] arrayOfString4 = new String[]{"/multistream/1.0.0", "/ipfs/kad/1.0.0"};
                stream4.writeAsync(ArrayUtils.encode(arrayOfString4));
                return;
            case 3:
                ProtocolStream stream3 = (ProtocolStream) value;
                Throwable error3 = (Throwable) throwable;
                if (error3 != null) {
                    future.completeExceptionally(error3);
                    return;
                }
                String[] arrayOfString3 = new String[]{"/multistream/1.0.0", "/ipfs/bitswap/1.2.0"};
                stream3.writeAsync(ArrayUtils.encode(arrayOfString3));
                return;
            case 2:
                CompletableFuture future2 = (CompletableFuture) value;
                Throwable error2 = (Throwable) throwable;
                if (error2 != null) {
                    future.completeExceptionally(error2);
                } else {
                    future.complete(null);
                }
                return;
            case 1:
                ProtocolStream stream1 = (ProtocolStream) value;
                Throwable error1 = (Throwable) throwable;
                if (error1 != null) {
                    future.completeExceptionally(error1);
                } else {
                    String[] arrayOfString1 = {"/multistream/1.0.0", "/ipfs/bitswap/1.2.0"};
                    stream1.writeAsync(ArrayUtils.encode(arrayOfString1));
                }
                return;
            case 0:
                ProtocolStream stream0 = (ProtocolStream) value;
                Throwable error0 = (Throwable) throwable;
                if (error0 != null) {
                    future.completeExceptionally(error0);
                } else {
                    String[] arrayOfString0 = {"/multistream/1.0.0", "/libp2p/autonat/1.0.0"};
                    stream0.writeAsync(ArrayUtils.encode(arrayOfString0));
                }
        }
    }
}
