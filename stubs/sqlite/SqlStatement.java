package sqlite;

/** Stands in for androidx.sqlite's SupportSQLiteStatement under the name the files use. */
public interface SqlStatement extends androidx.sqlite.db.SupportSQLiteStatement {
}
