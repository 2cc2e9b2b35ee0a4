/*
 * Checks that ContextCompat.registerReceiverCompat, given RECEIVER_NOT_EXPORTED and two null
 * arguments, still registers a working receiver. A broadcast of the test action sent from the same
 * app must reach it exactly once.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ContextCompatTest {

    @Test
    public void notExportedReceiverRegistersOnNewAndroidWithoutThePermission() {
        Context context = ApplicationProvider.getApplicationContext();
        AtomicInteger received = new AtomicInteger();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.incrementAndGet();
            }
        };
        ContextCompat.registerReceiverCompat(context, receiver, new IntentFilter("threads.test.PING"), null, null,
                Context.RECEIVER_NOT_EXPORTED);
        context.sendBroadcast(new Intent("threads.test.PING"));
        // Robolectric delivers broadcasts through the paused main looper, so idling it runs
        // onReceive before the count is read; without it the count would still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.get());
    }
}
