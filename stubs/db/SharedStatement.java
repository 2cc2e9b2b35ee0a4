package db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Proxy;

import sqlite.SqlStatement;

/** Stands in for Room's SharedSQLiteStatement under the name the files use: one reusable statement of the
 * subclass's query, handed to Room's own, and seen through the files' statement name. */
public abstract class SharedStatement {
    private final SharedSQLiteStatement shared;
    private SupportSQLiteStatement current;

    protected SharedStatement(RoomDatabase database) {
        shared = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedStatement.this.createQuery();
            }
        };
    }

    protected abstract String createQuery();

    public SqlStatement acquire() {
        SupportSQLiteStatement statement = shared.acquire();
        current = statement;
        return (SqlStatement) Proxy.newProxyInstance(SqlStatement.class.getClassLoader(),
                new Class<?>[]{SqlStatement.class}, (proxy, method, args) -> method.invoke(statement, args));
    }

    public void release(SqlStatement statement) {
        shared.release(current);
    }
}
