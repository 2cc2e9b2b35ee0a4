/*
 * Holds file-browser state: the files database from the shared store, the selected parent folder,
 * a file-list signal and a loading flag. The file list is a mediator fed by the parent id through
 * FileListObserver, so a parent change seen by the mediator resets the list.
 */
package models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import files.FileInfoStore;

import threads.server.core.files.FileInfoDatabase;

public final class FilesViewModel extends AndroidViewModel {
    public final FileInfoDatabase database;
    /**
     * Starts at 0, so getParentId returns 0 before any folder is chosen.
     */
    public final MutableLiveData<Long> parentId = new MutableLiveData<>(0L);
    public final MediatorLiveData<Void> fileList = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);

    public FilesViewModel(@NonNull Application application) {
        super(application);

        FileInfoStore infoStore = FileInfoStore.getInstance(
                application.getApplicationContext());
        database = infoStore.database;


        fileList.addSource(parentId, new FileListObserver(this));
    }

    public long getParentId() {
        // Current value, or null while none is set
        Long parent = parentId.getValue();
        return Objects.requireNonNull(parent);
    }


    public void setParentId(long parent) {
        parentId.setValue(parent);
    }


    /**
     * postValue allows calls from any thread, unlike setParentId, which uses setValue and must run
     * on the main thread.
     */
    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }
}
