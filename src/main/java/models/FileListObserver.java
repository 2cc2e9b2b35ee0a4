/*
 * Links a files view model to its file list. As an observer of the parent-id source it resets the
 * view model's list to null, and as a function it builds a Room query for the current parent. The
 * query result is wrapped in LiveData from the invalidation tracker, so it is rerun when the
 * FileInfo table changes.
 */
package models;

import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;

import events.EventQueryTask;

import files.FileInfoDao;

// Queries the files of the current parent and clears the list when the parent changes.
public final class FileListObserver implements Observer, Function {

    public final FilesViewModel viewModel;

    public FileListObserver(FilesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(final Object value) {
        FilesViewModel viewModel = this.viewModel;
        FileInfoDao fileInfoDao = viewModel.database.fileInfoDao();
        long parent = viewModel.getParentId();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM FileInfo WHERE parent =? AND deleting = 0  ORDER BY lastModified DESC", 1);
        // Fills the single placeholder, matching the one argument slot given to acquire.
        query.bindLong(1, parent);
        return fileInfoDao.database.getInvalidationTracker().createLiveData(
                new String[]{"FileInfo"}, new EventQueryTask(fileInfoDao, query, 1));
    }

    @Override
    public final void onChanged(final Object value) {
        FilesViewModel viewModel = this.viewModel;
        viewModel.fileList.setValue(null);
    }

}
