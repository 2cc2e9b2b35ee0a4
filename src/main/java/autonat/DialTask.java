package autonat;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.model.CircuitConstants;
import multiformats.Multiaddr;
import host.HostImpl;
import net.p2p.core.ConnectionOptions;

/**
 * A step of an AutoNAT run: connects to an AutoNAT peer and keeps it as a target, or (the target form)
 * asks a target to dial this node back and keeps the address it reached; the first success ends the run.
 */
public final class DialTask implements Runnable {
    public final DialState state;
    public final HostImpl host;
    public final Multiaddr address;
    public final Set targets;
    public final DialTarget target;
    public final HashSet results;

    public DialTask(DialState state, HostImpl host, Multiaddr address, Set targets) {
        this.state = state;
        this.host = host;
        this.address = address;
        this.targets = targets;
        this.target = null;
        this.results = null;
    }

    public DialTask(DialState state, DialTarget target, HostImpl host, HashSet results, int kind) {
        this.state = state;
        this.host = host;
        this.address = null;
        this.targets = null;
        this.target = target;
        this.results = results;
    }

    @Override
    public void run() {
        if (state.done.get()) {
            return;
        }
        try {
            if (target == null) {
                targets.add(new DialTarget(host.connect(address,
                        new ConnectionOptions(CircuitConstants.TIMEOUT, false)), address));
                return;
            }
            Object reached = AutonatDialer.dialBack(target, host.getPeerId(),
                    new HashSet<>(host.getListenAddresses())).get(CircuitConstants.TIMEOUT, TimeUnit.SECONDS);
            synchronized (results) {
                results.add(reached);
            }
            state.done.set(true);
        } catch (Throwable ignore) {
            // a peer that can't be reached or refuses has no say
        }
    }
}
