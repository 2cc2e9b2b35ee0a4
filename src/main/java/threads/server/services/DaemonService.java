package threads.server.services;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;

import app.work.constraints.TrackerNetworkCallback;

/**
 * The service that keeps the node running: while it lives, the network callback schedules the AutoNAT work
 * whenever a network becomes available and marks the node's network as lost when it goes.
 */
public class DaemonService extends Service {
    public static final int notificationId = 998;

    private TrackerNetworkCallback networkCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        networkCallback = new TrackerNetworkCallback(1, this);
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
