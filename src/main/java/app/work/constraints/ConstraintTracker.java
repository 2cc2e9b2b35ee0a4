/*
 * Shares one observed state among any number of listeners, and starts or stops the underlying
 * observation as listeners come and go. addListener, removeListener and setState all run under the
 * same lock. Subclasses supply readState, startTracking and stopTracking, and report changes
 * through setState. Tracking runs only while the listener set is non-empty.
 */
package app.work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class ConstraintTracker {
    public final Context appContext;
    /**
     * Set by readState when the first listener is added and replaced by each setState call that
     * changes it.
     */
    public Object currentState;
    public final Object lock;
    /**
     * A LinkedHashSet, so a listener added twice is held once and notifications follow the order
     * in which listeners were added.
     */
    public final LinkedHashSet listeners;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Only the application context is kept; the context passed in is not stored.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    /**
     * The first listener reads the initial state and starts tracking; every added listener gets
     * the current state at once.
     */
    public final void addListener(ConstraintListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            // add returns false for a listener already present, so a duplicate gets no extra
            // notification and does not restart tracking.
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    this.currentState = readState();
                    Logger.get().debug(ConstraintTrackerTag.TAG, getClass().getSimpleName() + ": initial state = " + this.currentState);
                    startTracking();
                }
                listener.onConstraintChanged(this.currentState);
            }
        }
    }

    public final void removeListener(ConstraintListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            // Tracking stops only when the removed listener was present and was the last one;
            // removing an unknown listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract Object readState();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object current = this.currentState;
            // A null current state never counts as equal, so the first setState always notifies,
            // even with a null value. For example, if the state is true, setState(true) returns
            // without notifying anyone.
            if (current != null && Intrinsics.areEqual(current, newState)) {
                return;
            }
            this.currentState = newState;
            // Listeners are captured under the lock and notified through taskExecutor's main thread executor rather
            // than within this call.
            List list = CollectionsKt.toList(this.listeners);
            // The task reads this.currentState when it runs, not newState, so if another setState
            // lands before the task runs, listeners see the later value.
            this.taskExecutor.getMainThreadExecutor().execute(() -> {
                for (Object listener : list) {
                    ((ConstraintListener) listener).onConstraintChanged(this.currentState);
                }
            });
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
