/*
 * Packs many small one-argument actions into one Consumer class, chosen by the kind number fixed
 * at construction. accept casts its argument to the type that kind expects and acts on it. The
 * actions include pushing a fixed handshake state to a listener, running a task, setting a
 * connection id entry's status, activating a send queue, failing a pending write, aborting a
 * channel and cancelling a timer. Passing an argument of the wrong type for the kind throws
 * ClassCastException.
 */
package app.session;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept; being final, one instance always performs the same action.
     */
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object parameter) {
        int tag = this.kind;
        switch (tag) {
            case 0: {
                HandshakeStateListener listener = (HandshakeStateListener) parameter;
                // Kinds 0, 1 and 2 each push one fixed state to the listener; kind 13 pushes
                // Confirmed exactly as kind 0 does.
                HandshakeState newState = HandshakeState.Confirmed;

                listener.onStateChange(newState);
                return;
            }
            case 1: {
                HandshakeStateListener listener = (HandshakeStateListener) parameter;
                HandshakeState newState = HandshakeState.HasAppKeys;

                listener.onStateChange(newState);
                return;
            }
            case 2: {
                HandshakeStateListener listener = (HandshakeStateListener) parameter;
                HandshakeState newState = HandshakeState.HasHandshakeKeys;

                listener.onStateChange(newState);
                return;
            }
            case 3: {
                Runnable task = (Runnable) parameter;

                // The task runs synchronously on the thread that calls accept.
                task.run();
                return;
            }
            case 4: {
                frame.QuicFrame frame = (frame.QuicFrame) parameter;

                return;
            }
            case 5: {
                connectionid.ConnectionIdInfo entry = (connectionid.ConnectionIdInfo) parameter;

                // Writes the status code in place on the entry object, so every holder of that
                // same entry sees the change; kind 6 writes 2 instead.
                entry.status = 3;
                return;
            }
            case 6: {
                connectionid.ConnectionIdInfo entry = (connectionid.ConnectionIdInfo) parameter;

                entry.status = 2;
                return;
            }
            case 7: {
                Task task = (Task) parameter;

                task.execute();
                return;
            }
            case 8: {
                frame.QuicFrame frame = (frame.QuicFrame) parameter;

                return;
            }
            case 9: {
                packet.Packet received = (packet.Packet) parameter;

                return;
            }
            case 10: {
                frame.QuicFrame frame = (frame.QuicFrame) parameter;

                return;
            }
            case 11: {
                frame.QuicFrame frame = (frame.QuicFrame) parameter;

                return;
            }
            case 12: {
                transport.SendQueue queue = (transport.SendQueue) parameter;

                // true is the only value this class ever passes to setActive.
                queue.setActive(true);
                return;
            }
            case 13: {
                HandshakeStateListener listener = (HandshakeStateListener) parameter;
                HandshakeState status = HandshakeState.Confirmed;

                listener.onStateChange(status);
                return;
            }
            case 14: {
                quic.ConnectionCandidate candidate = (quic.ConnectionCandidate) parameter;

                candidate.onIdle();
                return;
            }
            case 15: {
                Throwable error = (Throwable) parameter;

                return;
            }
            case 16: {
                app.mux.WriteRequest request = (app.mux.WriteRequest) parameter;

                // Waiters on the write's future resume with this failure instead of a result.
                request.future.completeExceptionally(new Exception("Output stream aborted"));
                return;
            }
            case 17: {
                app.mux.Channel stream = (app.mux.Channel) parameter;

                stream.abort();
                return;
            }
            default: {
                // Every kind not matched above, including negative ones, lands here and must be
                // given a Timer; cancel discards its scheduled tasks.
                Timer timer = (Timer) parameter;

                timer.cancel();
                return;
            }
        }
    }
}
