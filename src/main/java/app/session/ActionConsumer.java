package app.session;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * The action is chosen by kind. Several cases only cast and return, so a wrong parameter type
 * still throws ClassCastException. Any kind above 17 cancels a Timer.
 */
public final class ActionConsumer implements Consumer {
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object parameter) {
        int tag = this.kind;
        switch (tag) {
            case 0: {
                // Cases 0, 1, 2 and 13 each push one fixed state to the listener.
                HandshakeStateListener manager = (HandshakeStateListener) parameter;
                HandshakeState newState = HandshakeState.Confirmed;

                manager.onStateChange(newState);
                return;
            }
            case 1: {
                HandshakeStateListener manager = (HandshakeStateListener) parameter;
                HandshakeState newState = HandshakeState.HasAppKeys;

                manager.onStateChange(newState);
                return;
            }
            case 2: {
                HandshakeStateListener manager = (HandshakeStateListener) parameter;
                HandshakeState newState = HandshakeState.HasHandshakeKeys;

                manager.onStateChange(newState);
                return;
            }
            case 3: {
                Runnable task = (Runnable) parameter;

                // Runs the task synchronously on the calling thread.
                task.run();
                return;
            }
            case 4: {
                frame.QuicFrame frame = (frame.QuicFrame) parameter;

                return;
            }
            case 5: {
                connectionid.ConnectionIdInfo entry = (connectionid.ConnectionIdInfo) parameter;

                entry.status = 3;
                return;
            }
            case 6: {
                connectionid.ConnectionIdInfo entry = (connectionid.ConnectionIdInfo) parameter;

                entry.status = 2;
                return;
            }
            case 7: {
                Task verifier = (Task) parameter;

                verifier.execute();
                return;
            }
            case 8: {
                frame.QuicFrame frame = (frame.QuicFrame) parameter;

                return;
            }
            case 9: {
                packet.Packet packet = (packet.Packet) parameter;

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
                transport.SendQueue manager = (transport.SendQueue) parameter;

                manager.setActive(true);
                return;
            }
            case 13: {
                HandshakeStateListener manager = (HandshakeStateListener) parameter;
                HandshakeState status = HandshakeState.Confirmed;

                manager.onStateChange(status);
                return;
            }
            case 14: {
                quic.ConnectionCandidate connector = (quic.ConnectionCandidate) parameter;

                connector.onIdle();
                return;
            }
            case 15: {
                Throwable error = (Throwable) parameter;

                return;
            }
            case 16: {
                app.mux.WriteRequest streamHandler = (app.mux.WriteRequest) parameter;

                // Completes the pending write exceptionally, so anyone waiting on the future
                // receives the abort.
                streamHandler.future.completeExceptionally(new Exception("Output stream aborted"));
                return;
            }
            case 17: {
                app.mux.Channel stream = (app.mux.Channel) parameter;

                stream.abort();
                return;
            }
            default: {
                Timer timer = (Timer) parameter;

                timer.cancel();
                return;
            }
        }
    }
}
