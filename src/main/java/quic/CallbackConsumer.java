/*
 * Consumer whose action depends on kind. Kind 0 takes a throwable and hands the connection to its
 * close callback. Any other kind sends the given frame at App encryption level through the
 * connection's sender, with a new kind-1 consumer as the send callback.
 */
package quic;

import app.session.EncryptionLevel;
import frame.QuicFrame;

import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final ServerConnection connection;

    public CallbackConsumer(ServerConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                Throwable t = (Throwable) object;
                connection.toString();
                connection.closeCallback.accept(connection);
                break;
            default:
                QuicFrame frame = (QuicFrame) object;
                CallbackConsumer callback = new CallbackConsumer(connection, 1);
                connection.getSender().send(frame, EncryptionLevel.App, callback);
        }
    }
}
