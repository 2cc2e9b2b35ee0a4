/*
 * One class plays unrelated roles, picked by constructor and recorded in kind. Kind 0 is the
 * data-access object for IpnsEntity that IpnsCache uses. Kind 2 observes values and keeps a
 * MediatorLiveData attached to the LiveData that its mapper yields. Kinds 1 and 3 only hold
 * objects, and kind 1 supplies a debug string. The three Object fields mean different things per
 * role, so each cast holds only for the matching constructor.
 */
package app.ipns;

import app.model.DatabaseHelper;
import app.model.SqlStatementAdapter;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.arch.core.util.Function;

import callbacks.CallbackHost;

import androidx.room.util.DBUtil;

import models.FileListObserver;

import java.lang.reflect.Method;

import multiformats.PeerId;

import androidx.constraintlayout.solver.PriorityGoalRow;
import solver.SolverVariable;

import threads.lite.pagestore.PageDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class IpnsEntityDao implements Observer {
    // selects which of the roles below this instance plays
    public final int kind;
    /**
     * Not final because onChanged replaces it with the latest source.
     */
    public Object current;
    public final Object first;
    public final Object second;

    public IpnsEntityDao(Method current, Method first, Method second) {
        kind = 3;
        this.current = current;
        this.first = first;
        this.second = second;
    }

    /**
     * The current field is left null here.
     */
    public IpnsEntityDao(PriorityGoalRow bucket, PriorityGoalRow other) {
        kind = 1;
        second = bucket;
        first = other;
    }

    public IpnsEntityDao(FileListObserver mapper, MediatorLiveData mediator) {
        kind = 2;
        first = mapper;
        second = mediator;
    }

    public IpnsEntityDao(PageDatabase database) {
        kind = 0;
        // findValue and IpnsCache cast this database to RoomDatabase.
        current = database;
        // IpnsCache.putValue uses first as a shared statement, and insertRecord uses second as an
        // insertion adapter.
        first = new SqlStatementAdapter(this, database, 8);
        second = new DatabaseHelper(this, database, 2);
    }

    /**
     * Returns the value blob of the first matching row. It returns null when no row matches or
     * that column is null.
     */
    public final byte[] findValue(PeerId peerId) {
        // Null peer-id bytes take the bindNull branch instead of binding bytes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select value From IpnsEntity WHERE peerId = ?", 1);
        byte[] peerBytes = peerId.bytes;
        if (peerBytes == null) {
            query.bindNull(1);
        } else {
            query.bindBlob(1, peerBytes);
        }
        ((RoomDatabase) current).assertNotSuspendingTransaction();
        // No cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query((RoomDatabase) current, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getBlob(0) : null;
        } finally {
            // The cursor is closed and the query released even if reading the row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void onChanged(Object value) {
        // A switch-map step: the mapper turns each value into a LiveData source. If it is the
        // current source, nothing changes. Otherwise the old source is detached before the new one
        // is attached, so the mediator follows only the latest. A null result just detaches.
        LiveData next = (LiveData) ((Function) first).apply(value);
        LiveData previous = (LiveData) current;
        if (previous == next) {
            return;
        }
        Object mediator = this.second;
        if (previous != null) {
            ((MediatorLiveData) mediator).removeSource(previous);
        }
        current = next;
        if (next != null) {
            ((MediatorLiveData) mediator).addSource(next, new CallbackHost(24, this));
        }
    }

    @Override
    public final String toString() {
        // Only kind 1 prints its own form; every other kind falls back to Object's default.
        switch (kind) {
            case 1:
                {
                    SolverVariable variable = (SolverVariable) current;
                    String s = "[ ";
                    if (variable != null) {
                        // Assumes goalStrengthVector holds at least 9 entries and prints only the first 9.
                        for (int i = 0; i < 9; i++) {
                            s = s + variable.goalStrengthVector[i] + " ";
                        }
                    }
                    // With current null this yields "[ ] null".
                    return s + "] " + current;
                }
            default:
                return super.toString();
        }
    }
}
