/*
 * Bundles four two-argument callbacks into one BiConsumer, chosen by kind with the stored target
 * as receiver. Kinds 0 and 1 close a connection at the App level with the given error code and
 * reason. Kind 2 sends a flow control update for one stream when its value has changed. Any other
 * kind handles the outcome of a relay reservation, storing the relay address in a Room database on
 * success.
 */
package app.session;

import java.util.Objects;
import java.util.function.BiConsumer;

public final class EventAcceptor implements BiConsumer {
    public final int kind;
    public final Object target;

    public EventAcceptor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        int targetId = this.kind;
        Object targetObj = this.target;
        switch (targetId) {
            case 0: {
                QuicConnection connection = (QuicConnection) targetObj;
                Integer code = (Integer) first;
                String reason = (String) second;

                connection.getClass();
                // The caller supplies only the code and reason; the level is always App and the
                // last argument always false.
                connection.closeWithError(EncryptionLevel.App, code, reason, false);
                return;
            }
            case 1: {
                BaseConnection serverConnection = (quic.ServerConnection) targetObj;
                Integer errorCode = (Integer) first;
                String reason = (String) second;
                int counter = quic.ServerConnection.counter;

                serverConnection.closeWithError(EncryptionLevel.App, errorCode, reason, false);
                return;
            }
            case 2: {
                app.mux.FlowControl flowControl = (app.mux.FlowControl) targetObj;
                Integer id = (Integer) first;
                app.mux.StreamHandle stream = (app.mux.StreamHandle) second;

                // only send an update when the value differs from the one last sent
                if (!Objects.equals(flowControl.lastSent.get(id), flowControl.current.get(id))) {
                    app.mux.Channel channel = (app.mux.Channel) stream;
                    // Producer and callback are both built around the same channel, so the frame
                    // is produced for, and the send result reported to, that stream.
                    app.mux.FrameProducer producer = new app.mux.FrameProducer(channel, 0);
                    EncryptionLevel level = EncryptionLevel.App;
                    app.mux.StreamCallback callback = new app.mux.StreamCallback(channel, 1);

                    ((transport.PacketSender) channel.sender).send(producer, 20, level, callback);
                }
                return;
            }
            default: {
                relay.ReservationManager manager = (relay.ReservationManager) targetObj;
                net.p2p.core.Reservation reservation = (net.p2p.core.Reservation) first;
                Throwable failure = (Throwable) second;

                // A non-null failure means no reservation was made, so nothing is written to the
                // database.
                if (failure != null) {
                    int counter = relay.ReservationManager.counter;
                    failure.getMessage();
                } else {
                    app.bitswap.MultiaddrStore store = manager.host.store;
                    multiformats.Multiaddr addr = reservation.relayAddress;
                    app.bitswap.BitswapHandler dao = store.bootstrapDataBase.swarmDao();
                    androidx.room.RoomDatabase db = (androidx.room.RoomDatabase) dao.result;
                    // Throws if the thread is inside a suspending Room transaction, before any
                    // transaction is opened here.
                    db.assertNotSuspendingTransaction();
                    db.beginTransaction();

                    // endTransaction sits in finally so it runs even when storing the address throws.
                    // setTransactionSuccessful is reached only on success.
                    try {
                        androidx.room.EntityInsertionAdapter addressDao = (androidx.room.EntityInsertionAdapter) dao.queue;
                        // If insert throws, the transaction ends without being marked successful,
                        // so Room rolls it back and the store is left unchanged.
                        addressDao.insert(addr);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
                return;
            }
        }
    }
}
