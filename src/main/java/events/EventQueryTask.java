/*
 * Runs a prepared Room query against a DAO's database and maps the cursor rows into entities,
 * returning either a single EventRecord or a list of FileInfo as a plain Object from call. The
 * constructor only stores its arguments. The statement is executed again on every call and
 * released only when the task is finalized, so it must stay valid across all calls. Both branches
 * close the cursor in a finally block, so it is closed even when a column lookup or row mapping
 * throws.
 */
package events;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import files.FileInfoDao;
import files.FileInfo;

import multiformats.Cid;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * kind selects the query shape. 0 reads one EventRecord from an EventDao source. Any other
 * kind reads a list of FileInfo from a FileInfoDao source.
 */
public final class EventQueryTask
        implements Callable {

    /**
     * The prepared query with its arguments bound, passed unchanged to DBUtil.query on every call.
     */
    public final RoomSQLiteQuery statement;
    public final int kind;
    /**
     * Cast at call time to the DAO type chosen by kind; that DAO's database field supplies the
     * connection.
     */
    public final Object source;

    /**
     * source must match kind (EventDao for 0, FileInfoDao otherwise), or call throws
     * ClassCastException.
     */
    public EventQueryTask(Object source, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // Both kinds release the statement the same way, so kind does not change cleanup.
        switch (kind) {
            case 0:
                statement.release();
                return;
            default:
                statement.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // false tells Room not to copy the cursor into memory, and null means no
                // cancellation signal.
                Cursor _cursor = DBUtil.query(((EventDao) this.source).database, this.statement, false, null);
                EventRecord _result;
                try {
                    // Column indices are looked up by name once, before any row is read; a missing
                    // column throws IllegalArgumentException instead of returning -1.
                    int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
                    int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    // Only the first row is read and any further rows are ignored; an empty result
                    // makes call return null.
                    if (_cursor.moveToFirst()) {
                        String _tmpIdentifier;

                        // A SQL NULL becomes a null field, not an empty string.
                        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                            _tmpIdentifier = null;
                        } else {
                            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                        }

                        String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }

                        _result = new EventRecord(_tmpIdentifier, _tmpContent);
                    } else {
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            default: {
                Cursor _cursor = DBUtil.query(((FileInfoDao) this.source).database, this.statement, false, null);
                ArrayList<FileInfo> _result;
                try {
                    int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
                    int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    int _cursorIndexOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "work");
                    int _cursorIndexOfDeleting = CursorUtil.getColumnIndexOrThrow(_cursor, "deleting");
                    // getCount only presizes the list. The loop adds one FileInfo per row, so an
                    // empty result gives an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // Only the text and blob columns get explicit null checks; parent, idx,
                        // lastModified and size are read directly as longs.
                        long _tmpParent = _cursor.getLong(_cursorIndexOfParent);
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        // FileInfo is built from parent and name, and the remaining columns are
                        // assigned to its fields afterwards.
                        FileInfo _item = new FileInfo(_tmpParent, _tmpName);
                        _item.idx = _cursor.getLong(_cursorIndexOfIdx);
                        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        byte[] _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getBlob(_cursorIndexOfCid);
                        }
                        // A NULL cid column reaches Cid.fromNullableBytes as a null array, not an
                        // empty one.
                        _item.cid = Cid.fromNullableBytes(_tmpCid);
                        _item.size = _cursor.getLong(_cursorIndexOfSize);
                        if (_cursor.isNull(_cursorIndexOfMimeType)) {
                            _item.mimeType = null;
                        } else {
                            _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
                        }

                        if (_cursor.isNull(_cursorIndexOfUri)) {
                            _item.uri = null;
                        } else {
                            _item.uri = _cursor.getString(_cursorIndexOfUri);
                        }

                        if (_cursor.isNull(_cursorIndexOfWork)) {
                            _item.work = null;
                        } else {
                            _item.work = _cursor.getString(_cursorIndexOfWork);
                        }

                        // deleting is stored as an integer, and any non-zero value, not just 1,
                        // reads as true.
                        _item.deleting = _cursor.getInt(_cursorIndexOfDeleting) != 0;
                        _result.add(_item);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
        }
    }

}
