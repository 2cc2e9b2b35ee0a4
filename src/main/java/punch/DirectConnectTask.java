package punch;

import java.util.concurrent.CompletableFuture;

import app.model.CircuitConstants;
import app.model.HolePunchInfo;
import multiformats.Multiaddr;
import net.p2p.core.ClosableHost;
import net.p2p.core.ConnectionOptions;

/** Dials the peer of a hole punch directly at the address the DCUtR exchange gave; completes the future with the connection. */
public final class DirectConnectTask implements Runnable {
    private final ClosableHost host;
    private final Multiaddr address;
    private final HolePunchInfo info;
    private final CompletableFuture future;

    public DirectConnectTask(ClosableHost host, Multiaddr address, HolePunchInfo info, CompletableFuture future) {
        this.host = host;
        this.address = address;
        this.info = info;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            future.complete(host.connect(address, new ConnectionOptions(CircuitConstants.TIMEOUT, false)));
        } catch (Throwable throwable) {
            future.completeExceptionally(throwable);
        }
    }
}
