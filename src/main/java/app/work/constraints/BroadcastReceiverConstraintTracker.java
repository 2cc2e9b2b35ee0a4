/*
 * Lets a constraint tracker follow state through system broadcasts. A subclass names the intents
 * it wants through getIntentFilter and turns each received intent into state in
 * onBroadcastReceive. startTracking registers one receiver with the application context, and
 * stopTracking unregisters that same receiver. ConstraintTracker calls these when its first
 * listener arrives and when its last listener leaves.
 */
package app.work.constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;


public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {

    /**
     * Created once per tracker and reused, because unregistering needs the same receiver instance
     * that was registered.
     */
    public final BroadcastReceiver receiver;

    public BroadcastReceiverConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                onBroadcastReceive(intent);
            }
        };
    }

    @Override
    public final void startTracking() {
        Logger.get().debug(BroadcastReceiverTag.TAG, getClass().getSimpleName().concat(": registering receiver"));
        // The filter is requested from the subclass at each registration instead of being cached.
        IntentFilter intentFilter = getIntentFilter();
        BroadcastReceiver broadcastReceiver = this.receiver;
        Context context = this.appContext;
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public final void stopTracking() {
        Logger.get().debug(BroadcastReceiverTag.TAG, getClass().getSimpleName().concat(": unregistering receiver"));
        BroadcastReceiver broadcastReceiver = this.receiver;
        this.appContext.unregisterReceiver(broadcastReceiver);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);
}
