package framing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import timer.Timer2;

public class TimeoutCancellableTest {
    @Test
    public void endsWithItsTimerOrAfter180Seconds() {
        Timer2 timer = new Timer2();
        TimeoutCancellable cancellable = new TimeoutCancellable(timer);
        assertEquals(180, cancellable.getTimeoutSeconds());
        assertFalse(cancellable.isCancelled());
        timer.cancel();
        assertTrue(cancellable.isCancelled());
    }
}
