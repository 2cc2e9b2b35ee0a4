/*
 * Declares an abstract Room database for file records, with FileInfoDao as its one accessor.
 */
package threads.server.core.files;

import files.FileInfoDao;

import androidx.room.RoomDatabase;

@SuppressWarnings("all")
public abstract class FileInfoDatabase extends RoomDatabase {

    public abstract FileInfoDao fileInfoDao();
}
