/*
 * Reads the network state from the connectivity manager and registers TrackerNetworkCallback kind
 * 0 as the default-network callback. Failures to register or unregister it are logged rather than
 * thrown.
 */
package app.work.constraints;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.utils.NetworkApi21;
import androidx.work.impl.utils.NetworkApi24;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Stand-in for work-runtime 2.8.1's NetworkStateTracker24, whose connectivityManager is private: the network
 * state tracker on the copied ConstraintTracker, fed by TrackerNetworkCallback kind 0. Members as work-runtime's.
 */
public final class NetworkConstraintTracker extends ConstraintTracker {
    public final ConnectivityManager connectivityManager;
    public final TrackerNetworkCallback networkCallback;

    public NetworkConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.networkCallback = new TrackerNetworkCallback(0, this);
    }

    @Override
    public Object readState() {
        return NetworkStateTracker.getNetworkState(connectivityManager);
    }

    @Override
    public void startTracking() {
        try {
            Logger.get().debug(NetworkStateTracker.TAG, "Registering network callback");
            NetworkApi24.registerDefaultNetworkCallbackCompat(connectivityManager, networkCallback);
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.get().error(NetworkStateTracker.TAG, "Received exception while registering network callback", e);
        }
    }

    @Override
    public void stopTracking() {
        try {
            Logger.get().debug(NetworkStateTracker.TAG, "Unregistering network callback");
            NetworkApi21.unregisterNetworkCallbackCompat(connectivityManager, networkCallback);
        } catch (IllegalArgumentException | SecurityException e) {
            Logger.get().error(NetworkStateTracker.TAG, "Received exception while unregistering network callback", e);
        }
    }
}
