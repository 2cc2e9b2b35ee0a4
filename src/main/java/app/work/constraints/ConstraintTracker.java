package app.work.constraints;

import android.content.Context;

import d.m0_2;

import java.util.LinkedHashSet;
import java.util.List;

import z3.f_2;
import z3.i_2;

public abstract class ConstraintTracker {
    public final Context appContext;
    public Object currentState;
    public final Object lock;
    public final LinkedHashSet listeners;
    public final y1.b_2 taskExecutor;

    public ConstraintTracker(Context context, y1.b_2 taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Only the application context is kept, never the context passed in.
        Context applicationContext = context.getApplicationContext();
        f_2.A(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final void removeListener(s1.b_2 listener) {
        f_2.B(listener, "listener");
        // Tracking stops only when a listener was actually removed and none remain. Removing an
        // unknown listener changes nothing.
        synchronized (this.lock) {
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract Object readState();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object current = this.currentState;
            // An equal non-null state is ignored. While the current state is null, every call
            // updates and notifies.
            if (current != null && f_2.m(current, newState)) {
                return;
            }
            this.currentState = newState;
            // Listeners are captured under the lock and notified through taskExecutor.c rather
            // than within this call.
            List list = i_2.N1(this.listeners);
            this.taskExecutor.c.execute(new m0_2(list, 5, this));
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
