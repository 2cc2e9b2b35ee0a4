package app.model;

import support.TransportCodes;

import util.DatabaseUtil;

import app.session.EnumChecks;

public final class IdAndState {
    public final String id;
    public final int state;

    public IdAndState(int state, String id) {
        DatabaseUtil.checkNotNull(id, "id");
        EnumChecks.checkNotNull(state, "state");
        this.id = id;
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdAndState)) {
            return false;
        }
        IdAndState other = (IdAndState) o;
        if (!DatabaseUtil.areEqual(this.id, other.id)) {
            return false;
        }
        return state == other.state;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode() * 31;
        return TransportCodes.ordinal(state) + result;
    }

    @Override
    public String toString() {
        return "IdAndState(id=" + id + ", state=" + androidx.activity.d_2.D(state) + ")";
    }
}
