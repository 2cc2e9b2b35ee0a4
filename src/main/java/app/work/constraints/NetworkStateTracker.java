/*
 * Builds a NetworkState snapshot from a ConnectivityManager, with four flags: connected,
 * validated, metered and not-roaming. The network callback calls getNetworkState each time
 * capabilities change or a network is lost, and passes the result to the tracker.
 */
package app.work.constraints;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.Logger;

import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.NetworkApi21;
import androidx.work.impl.utils.NetworkApi23;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkStateTracker {
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("NetworkStateTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        // With no active network, connected and notRoaming both stay false; validated then depends
        // only on the capability lookup below.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean notRoaming = false;
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean validated = false;
        // Looking up capabilities can throw SecurityException. That case is logged and leaves
        // validated false instead of failing the whole snapshot.
        try {
            NetworkCapabilities capabilities = NetworkApi21.getNetworkCapabilitiesCompat(connectivityManager, NetworkApi23.getActiveNetworkCompat(connectivityManager));
            if (capabilities != null) {
                validated = NetworkApi21.hasCapabilityCompat(capabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        } catch (SecurityException e) {
            Logger.get().error(TAG, "Unable to validate active network", e);
        }
        // metered is computed whether or not any network is active.
        boolean metered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager);
        if (activeNetworkInfo != null && !activeNetworkInfo.isRoaming()) {
            notRoaming = true;
        }
        return new NetworkState(connected, validated, metered, notRoaming);
    }
}
