package db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import sqlite.SqlStatement;

/** Stands in for Room's SharedSQLiteStatement under the name the files use: one reusable statement of the
 * subclass's query, handed to Room's own, and seen through the files' statement name. */
public abstract class SharedStatement {
    private final SharedSQLiteStatement shared;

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
        return (SqlStatement) Proxy.newProxyInstance(SqlStatement.class.getClassLoader(),
                new Class<?>[]{SqlStatement.class}, new RoomStatement(shared.acquire()));
    }

    /** Releases Room's statement behind the one given. */
    public void release(SqlStatement statement) {
        shared.release(((RoomStatement) Proxy.getInvocationHandler(statement)).statement);
    }

    private static final class RoomStatement implements InvocationHandler {
        final SupportSQLiteStatement statement;

        RoomStatement(SupportSQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            return method.invoke(statement, args);
        }
    }
}
