/*
 * Adapts Dispatcher.dispatchFrame to a Consumer: each accepted object is cast to a QuicFrame and
 * handed to the owning Dispatcher, whatever the kind value.
 */
package app.session;

import java.util.function.Consumer;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Dispatcher owner;

    public CallbackConsumer(Dispatcher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object input) {
        int type = this.kind;
        Dispatcher connection = this.owner;
        switch (type) {
            default:
                frame.QuicFrame message = (frame.QuicFrame) input;
                Dispatcher.dispatchFrame(connection, message);
                return;
        }
    }
}
