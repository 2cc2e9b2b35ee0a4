package relay;

import java.util.concurrent.CompletableFuture;

import app.model.CircuitConstants;
import app.model.RelayReservationHandler;
import app.session.EventAcceptor;
import connection.ConnectionHandle;
import multiformats.Multiaddr;
import host.HostImpl;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.Reservation;
import autonat.ProtocolCallback;

/**
 * Reserves a slot for the host at circuit relays (relay v2 RESERVE on the relay's hop protocol).
 */
public final class ReservationManager {
    public static int counter;
    public final HostImpl host;

    public ReservationManager(HostImpl host) {
        this.host = host;
    }

    /**
     * The reservation at the relay, with the circuit address this host is reached at through it; the
     * relay's address is kept in the host's store before the future completes. The connection to the relay is
     * kept alive (a relay connection), as the reservation lasts only while it does.
     */
    public CompletableFuture<Reservation> reserve(Multiaddr relay) throws Exception {
        CompletableFuture<Reservation> future = new CompletableFuture<>();
        ConnectionHandle connection = host.connect(relay, new ConnectionOptions(CircuitConstants.TIMEOUT, true));
        connection.openStream(new RelayReservationHandler(future, relay, host))
                .whenComplete(new ProtocolCallback(future, 10));
        return future.whenComplete(new EventAcceptor(3, this));
    }
}
