package timing;

import java.time.Duration;

/**
 * Time spans of the node.
 */
public final class TimeSpans {
    // how long a published IPNS record stays valid
    public static final Duration RECORD_LIFETIME = Duration.ofHours(24);
}
