/*
 * Tests BroadcastReceiverConstraintTracker through a charging tracker under Robolectric. Adding
 * the first listener delivers the current state, and a power broadcast that changes the state
 * reaches the listener. A repeated state is not delivered, and after the last listener is removed,
 * broadcasts no longer reach it.
 */
package app.work.constraints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {

    /** A charging tracker as work-runtime builds one on the copied base classes. */
    static final class ChargingTracker extends BroadcastReceiverConstraintTracker {
        ChargingTracker(Context context) {
            // The executor runs each task at once on the caller, so state changes reach the
            // listener without waiting on another thread.
            super(context, new WorkManagerTaskExecutor(Runnable::run));
        }

        @Override
        public Object readState() {
            // This is the state reported before any broadcast, and so the first value the listener
            // receives: the false in the expected list.
            return false;
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            return filter;
        }

        @Override
        public void onBroadcastReceive(Intent intent) {
            // Connected maps to true, and any other action in the filter, here disconnected, maps
            // to false.
            setState(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()));
        }
    }

    @Test
    public void stateFollowsBroadcastsWhileListened() {
        Context context = ApplicationProvider.getApplicationContext();
        ChargingTracker tracker = new ChargingTracker(context);
        List<Object> states = new ArrayList<>();
        ConstraintListener listener = states::add;

        tracker.addListener(listener);
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Robolectric queues broadcasts on the main looper; idling it delivers them to the
        // receiver before the assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED)); // same state: no call
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), states);

        tracker.removeListener(listener); // last listener: the receiver is unregistered
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), states);
    }
}
