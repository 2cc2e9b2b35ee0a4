package events;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import files.FileDatabase;
import files.FileEntry;

import elnedor.Cid;

import y0.b0_2;
import y0.z_2;

import z3.f_2;

/**
 * kind selects the query shape. 0 reads one EventRecord from a BrinevikHandler source. Any other
 * kind reads a list of FileEntry from a FileDatabase source.
 */
public final class EventQueryTask
        implements Callable {

    public final b0_2 statement;
    public final int kind;
    public final Object source;

    /**
     * source must match controlFlag (BrinevikHandler for 0, FileDatabase otherwise), or call throws
     * ClassCastException.
     */
    public EventQueryTask(Object source, b0_2 statement, int controlFlag) {
        this.kind = controlFlag;
        this.source = source;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        switch (kind) {
            case 0:
                statement.i();
                return;
            default:
                statement.i();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // Only the first row is read. Any further matching rows are ignored.
                Cursor _cursor = f_2.X0((z_2) ((BrinevikHandler) this.source).future, this.statement);
                EventRecord _result;
                try {
                    // Column indexes are looked up by name once, before any row is read.
                    int _cursorIndexOfIdentifier = f_2.i0(_cursor, "identifier");
                    int _cursorIndexOfContent = f_2.i0(_cursor, "content");
                    if (_cursor.moveToFirst()) {
                        String _tmpIdentifier;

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
                        // No matching row gives null, not an empty record.
                        _result = null;
                    }
                } finally {
                    // The cursor is closed in finally, so it is closed even when reading a row
                    // throws.
                    _cursor.close();
                }
                return _result;
            }
            default: {
                Cursor _cursor = f_2.X0((z_2) ((FileDatabase) this.source).database, this.statement);
                ArrayList<FileEntry> _result;
                try {
                    int _cursorIndexOfParent = f_2.i0(_cursor, "parent");
                    int _cursorIndexOfName = f_2.i0(_cursor, "name");
                    int _cursorIndexOfIdx = f_2.i0(_cursor, "idx");
                    int _cursorIndexOfLastModified = f_2.i0(_cursor, "lastModified");
                    int _cursorIndexOfCid = f_2.i0(_cursor, "cid");
                    int _cursorIndexOfSize = f_2.i0(_cursor, "size");
                    int _cursorIndexOfMimeType = f_2.i0(_cursor, "mimeType");
                    int _cursorIndexOfUri = f_2.i0(_cursor, "uri");
                    int _cursorIndexOfWork = f_2.i0(_cursor, "work");
                    int _cursorIndexOfDeleting = f_2.i0(_cursor, "deleting");
                    // Sized to the row count up front. No rows gives an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // parent, idx, lastModified and size are read with getLong without a null
                        // check, unlike the text and blob columns.
                        long _tmpParent = _cursor.getLong(_cursorIndexOfParent);
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }

                        FileEntry _item = new FileEntry(_tmpParent, _tmpName);
                        _item.idx = _cursor.getLong(_cursorIndexOfIdx);
                        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        byte[] _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getBlob(_cursorIndexOfCid);
                        }
                        // A NULL cid column passes a null array to Cid.fromNullableBytes.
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

                        // deleting is stored as an integer. Any nonzero value reads as true.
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
