/*
 * Immutable pair of a tag and its value; the tag must be non-null, while the value may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TagPair {
    public final String tag;
    public final String value;

    public TagPair(String tag, String value) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
