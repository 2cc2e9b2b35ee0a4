/*
 * Checks that TimeoutCancellable reports a 180-second timeout and is cancelled exactly when the
 * CancelFlag it wraps has been cancelled.
 */
package framing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.p2p.core.CancelFlag;

public class TimeoutCancellableTest {
    @Test
    public void endsWithItsFlagOrAfter180Seconds() {
        CancelFlag flag = new CancelFlag();
        TimeoutCancellable cancellable = new TimeoutCancellable(flag);
        assertEquals(180, cancellable.getTimeoutSeconds());
        assertFalse(cancellable.isCancelled());
        flag.cancel();
        assertTrue(cancellable.isCancelled());
    }
}
