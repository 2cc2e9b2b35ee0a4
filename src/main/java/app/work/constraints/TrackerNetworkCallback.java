/*
 * One network callback class serving two kinds of target, selected by kind. For kind 0 the target
 * is a network constraint tracker: capability changes and network loss recompute the network state
 * and pass it to the tracker's setState. For kind 1 the target is a DaemonService: a newly
 * available network schedules the AutonatWorker, and a lost network sets the node controller's
 * network state to 1. Other events either fall back to the base callback or do nothing.
 */
package app.work.constraints;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Logger;

import node.NodeController;

import threads.server.services.DaemonService;
import threads.server.work.AutonatWorker;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind; // 0 = network state tracker target, 1 = DaemonService target
    /**
     * Its runtime type must match kind, because each branch casts it without checking; a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public TrackerNetworkCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
            // The default label shares the kind-0 path, so every kind other than 1 simply defers
            // to the base callback.
            default:
                super.onAvailable(network);
                return;
            case 1:
                AutonatWorker.schedule(((DaemonService) this.target).getApplicationContext());
                return;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
                Logger.get().debug(NetworkStateTracker.TAG, "Network capabilities changed: ".concat(String.valueOf(networkCapabilities)));
                NetworkConstraintTracker tracker = (NetworkConstraintTracker) this.target;
                // The state is re-read from the tracker's connectivity manager instead of being
                // built from the capabilities passed in.
                tracker.setState(NetworkStateTracker.getNetworkState(tracker.connectivityManager));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (this.kind) {
            case 0:
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
            // Kind 1 ignores link property changes.
            case 1:
                break;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Logger.get().debug(NetworkStateTracker.TAG, "Network connection lost");
                NetworkConstraintTracker tracker = (NetworkConstraintTracker) this.target;
                tracker.setState(NetworkStateTracker.getNetworkState(tracker.connectivityManager));
                return;
            default:
                // Every kind other than 0 lands here and treats the target as a DaemonService.
                Object service = this.target;
                try {
                    NodeController.getInstance(((DaemonService) service).getApplicationContext()).setNetworkState(1);
                    return;
                } catch (Throwable e) {
                    int i = DaemonService.notificationId;
                    return;
                }
        }
    }
}
