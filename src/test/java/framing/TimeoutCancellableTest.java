package framing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.p2p.core.CancelFlag;

public class TimeoutCancellableTest {
    @Test
    public void endsWithItsTimerOrAfter180Seconds() {
        CancelFlag timer = new CancelFlag();
        TimeoutCancellable cancellable = new TimeoutCancellable(timer);
        assertEquals(180, cancellable.getTimeoutSeconds());
        assertFalse(cancellable.isCancelled());
        timer.cancel();
        assertTrue(cancellable.isCancelled());
    }
}
