package app.model;

import util.DatabaseUtil;

public final class Dependency {
    public final String prerequisiteId;
    public final String workSpecId;

    /**
     * Arguments are in the opposite order to the fields. Only prerequisiteId is checked for null.
     */
    public Dependency(String workSpecId, String prerequisiteId) {
        DatabaseUtil.requireNotNull(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
