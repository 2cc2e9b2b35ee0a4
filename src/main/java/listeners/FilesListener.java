/*
 * Routes the files screen's callbacks to the fragment. One class serves as activity-result
 * callback, navigation-bar listener and LiveData observer, and the kind given at construction
 * decides which branch each call takes. Picked documents go to UploadFilesWorker under the view
 * model's current parent id. Rail and row clicks change that parent id, while observed values
 * refresh the fabs, the folder-path dropdown and the adapter. Failures in showing multiaddrs or
 * opening a file are recorded in EventsStore instead of being thrown.
 */
package listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.Observer;
import androidx.room.RoomSQLiteQuery;

import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

import events.EventQueryTask;
import events.EventRecord;
import events.EventsStore;
import files.FileInfo;
import files.FileInfoDao;
import threads.server.R;
import threads.server.fragments.FilesFragment;
import threads.server.work.UploadFilesWorker;

/**
 * FilesFragment's callbacks, by kind: 0 permissions result, 1 picker result (starts the import),
 * 2 rail item, 3 root flag, 4 current folder, 5 row click, 6 file list.
 */
public final class FilesListener implements ActivityResultCallback<ActivityResult>,
        NavigationBarView.OnItemSelectedListener, Observer<Object> {
    public final FilesFragment fragment;
    /**
     * Kind is fixed for each instance, and each callback ignores calls whose kind it does not
     * serve.
     */
    public final int kind;

    public FilesListener(FilesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Only the picker callback (kind 1) acts, and only on RESULT_OK with an intent; a
        // cancelled pick changes nothing.
        if (kind != 1 || result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Multiple selection arrives as ClipData and a single pick as the intent's data URI; the
        // ClipData branch wins when both are set.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Files land in the folder whose parent id the view model holds at the moment the result
        // arrives.
        UploadFilesWorker.load(fragment.requireContext(), fragment.viewModel.getParentId(), uris);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The multiaddrs item only opens the multiaddrs view and returns false, so it is not shown
        // as selected. An error's message, or the text null when it has none, is stored as a
        // failure event.
        if (item.getItemId() == R.id.navigation_multiaddrs) {
            try {
                fragment.showMultiaddrs();
            } catch (Throwable throwable) {
                EventsStore.getInstance(fragment.requireContext()).addFailure(String.valueOf(throwable.getMessage()));
            }
            return false;
        }
        // Any other item resets the parent id to 0, which the path walk in showDirectory treats as
        // the root.
        fragment.viewModel.setParentId(0);
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Kinds 3, 4 and 6 each expect their own value type from what they observe; any other kind
        // ignores the change.
        switch (kind) {
            case 3:
                fragment.updateFabsState((Boolean) value);
                return;
            case 4:
                showDirectory((Long) value);
                return;
            case 6:
                // A null list leaves the adapter and lastUpdateTime untouched.
                if (value != null) {
                    fragment.filesAdapter.update((List<FileInfo>) value);
                    fragment.lastUpdateTime = System.currentTimeMillis();
                }
                return;
            default:
        }
    }

    public void onClick(FileInfo fileInfo) {
        // A folder click navigates into that folder by making its idx the new parent id.
        if (fileInfo.isDir()) {
            fragment.viewModel.setParentId(fileInfo.idx);
            return;
        }
        try {
            // A file opens in whatever app handles its MIME type, with read permission granted on
            // its URI. If no app can open it, or anything else throws, a WARNING event is recorded
            // instead.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(fileInfo.uri), fileInfo.mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(intent);
        } catch (Throwable throwable) {
            EventsStore.getInstance(fragment.requireContext()).insert(new EventRecord("WARNING",
                    fragment.getString(R.string.no_activity_found_to_handle_uri)));
        }
    }

    // The dropdown shows the folder's path, read from the table off the main thread.
    private void showDirectory(long parent) {
        // The view, the DAO and the root label are read here on the calling thread, before the
        // work moves to the IO executor.
        AutoCompleteTextView text = (AutoCompleteTextView) fragment.directoryMenu.getEditText();
        FileInfoDao dao = fragment.viewModel.database.fileInfoDao();
        String root = fragment.getString(R.string.files);
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            StringBuilder path = new StringBuilder();
            long idx = parent;
            // Walks from the folder up to the root with one query per level. Each row's name is
            // prepended and its parent becomes the next idx, so folder 7 named b, under folder 3
            // named a, under 0, yields /a/b. A missing row stops the walk early and keeps only the
            // names found so far.
            while (idx != 0) {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileInfo WHERE idx = ?", 1);
                query.bindLong(1, idx);
                List<FileInfo> rows = (List<FileInfo>) new EventQueryTask(dao, query, 1).call();
                if (rows.isEmpty()) {
                    break;
                }
                path.insert(0, "/" + rows.get(0).name);
                idx = rows.get(0).parent;
            }
            // An empty path, as for parent 0, shows the root label alone; otherwise the path is
            // appended to the label.
            String shown = path.length() == 0 ? root : root + path;
            // The text is set back on the view's thread, with filtering off so the dropdown list
            // does not open for the new text.
            text.post(() -> text.setText(shown, false));
        });
    }
}
