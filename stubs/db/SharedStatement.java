package db;

import sqlite.SqlStatement;

/** Stands in for Room's SharedSQLiteStatement as the files call it (acquire/release of one statement). */
public abstract class SharedStatement {
    public abstract SqlStatement acquire();

    public abstract void release(SqlStatement statement);
}
