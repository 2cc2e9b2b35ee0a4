package common;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for an unidentified minified class whose static {@code entries} list (an enum's entries)
 * app/transform/IntTransform reads before adding four; only that member is called.
 */
public final class Constants {
    public static final List entries = Collections.emptyList();

    private Constants() {
    }
}
