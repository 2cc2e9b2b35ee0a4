package app.work.constraints;

import android.content.Context;
import android.content.IntentFilter;

import d.a0_2;

import m1.o_2;

import y1.b_2;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {

    public final a0_2 receiver;

    public BroadcastReceiverConstraintTracker(Context context, b_2 taskExecutor) {
        super(context, taskExecutor);
        // One receiver per tracker, so stopTracking unregisters the exact object that
        // startTracking registered.
        this.receiver = new a0_2(1, this);
    }

    @Override
    public final void startTracking() {
        o_2.d().a(BroadcastReceiverTag.TAG, getClass().getSimpleName().concat(": registering receiver"));
        IntentFilter intentFilter = getIntentFilter();
        a0_2 broadcastReceiver = this.receiver;
        Context context = this.appContext;
        // Registers on the application context, using the filter each subclass supplies.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public final void stopTracking() {
        o_2.d().a(BroadcastReceiverTag.TAG, getClass().getSimpleName().concat(": unregistering receiver"));
        a0_2 broadcastReceiver = this.receiver;
        // Android throws IllegalArgumentException if this receiver is not currently registered.
        this.appContext.unregisterReceiver(broadcastReceiver);
    }

    public abstract IntentFilter getIntentFilter();
}
