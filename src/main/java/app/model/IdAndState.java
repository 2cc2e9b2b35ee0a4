/*
 * Holds a work id and its state as a 1-based integer, with value equality over both fields and a
 * readable form that maps the state to the WorkManager state name.
 */
package app.model;

import app.session.ArgumentChecks;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkInfo;

public final class IdAndState {
    public final String id;
    public final int state;

    /**
     * Both arguments pass through argument checks before assignment, so a null id fails at
     * construction.
     */
    public IdAndState(int state, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        ArgumentChecks.checkSet(state, "state");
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
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return state == other.state;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * id.hashCode() + state, so ids "a" and "b" with the same state hash
        // apart by 31 times their difference.
        int result = id.hashCode() * 31;
        return Integer.hashCode(state) + result;
    }

    @Override
    public String toString() {
        // State is 1-based here: state 1 prints ENQUEUED, the first WorkInfo.State constant, and 0
        // would index -1.
        return "IdAndState(id=" + id + ", state=" + WorkInfo.State.values()[state - 1].name() + ")";
    }
}
