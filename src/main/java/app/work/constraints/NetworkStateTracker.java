package app.work.constraints;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import m1.o_2;

import w1.k_2;
import w1.l_2;

import z3.f_2;

public abstract class NetworkStateTracker {
    public static final String TAG;

    static {
        // TAG is computed once when the class loads and is never reassigned.
        String tag = o_2.f("NetworkStateTracker");
        f_2.A(tag, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tag;
    }

    public static final r1.a_2 getNetworkState(ConnectivityManager connectivityManager) {
        f_2.B(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean notRoaming = false;
        // Both connected and notRoaming stay false when there is no active network.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean validated = false;
        // A SecurityException is logged and leaves validated false rather than failing. Null
        // capabilities also leave it false.
        try {
            NetworkCapabilities capabilities = k_2.a(connectivityManager, l_2.a(connectivityManager));
            if (capabilities != null) {
                // 16 = NetworkCapabilities.NET_CAPABILITY_VALIDATED
                validated = k_2.b(capabilities, 16);
            }
        } catch (SecurityException e) {
            o_2.d().c(TAG, "Unable to validate active network", e);
        }
        boolean metered = a0.a_2.a(connectivityManager);
        if (activeNetworkInfo != null && !activeNetworkInfo.isRoaming()) {
            notRoaming = true;
        }
        // Argument order is connected, validated, metered, notRoaming.
        return new r1.a_2(connected, validated, metered, notRoaming);
    }
}
