/*
 * Registers broadcast receivers in a way that depends on the running API level, and starts a
 * foreground service. On API 33 and above the call and its flags go straight to the framework.
 * Below that, a not-exported request that has no permission is emulated with a permission named
 * after the package, which the app must hold. Any other request keeps only the instant-app
 * visibility bit.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.PermissionChecker;

import sync.ReceiverLock;

public abstract class ContextCompat {
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                                String broadcastPermission, Handler scheduler, int flags) {
        // From Android 13 (API 33) the framework takes the export flags itself; they are passed on whole.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
        }
        // Only a not-exported request without a caller permission takes this path; a supplied
        // permission falls through to the last call.
        if ((flags & Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            // Reads the shared lock so that its class is initialized
            Object lock = ReceiverLock.LOCK;
            String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // Throws instead of registering when the app does not hold that permission.
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException("Permission " + permission + " is required by your application to receive "
                        + "broadcasts, please add it to your manifest");
            }
            return context.registerReceiver(receiver, filter, permission, scheduler);
        }
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    public static ComponentName startForegroundServiceCompat(Context context, Intent service) {
        return context.startForegroundService(service);
    }

}
