/*
 * Holds the process's one FileInfoDatabase, opened with Room under the name "FileInfoDatabase" on
 * the first getInstance call; the volatile field and the second null check inside the class lock
 * keep two threads from building two databases.
 */
package files;

import android.content.Context;

import androidx.room.Room;

import threads.server.core.files.FileInfoDatabase;

public final class FileInfoStore {
    public static volatile FileInfoStore INSTANCE = null;
    public final FileInfoDatabase database;

    public FileInfoStore(FileInfoDatabase database) {
        this.database = database;
    }

    public static FileInfoStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (FileInfoStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FileInfoStore(Room.databaseBuilder(context,
                            FileInfoDatabase.class, "FileInfoDatabase").build());
                }
            }
        }
        return INSTANCE;
    }
}
