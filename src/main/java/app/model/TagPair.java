package app.model;

import util.DatabaseUtil;

public final class TagPair {
    public final String tag;
    public final String value;

    /**
     * tag must not be null. value may be null and is stored as given.
     */
    public TagPair(String tag, String value) {
        DatabaseUtil.checkNotNull(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}
