package files;

import androidx.room.RoomDatabase;

/**
 * The FileInfo DAO of FileInfoDatabase; FileListObserver builds its list query on database.
 */
public final class FileInfoDao {
    public final RoomDatabase database;

    public FileInfoDao(RoomDatabase database) {
        this.database = database;
    }
}
