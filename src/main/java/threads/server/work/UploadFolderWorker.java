/*
 * Imports a picked document tree. doWork reads URI and PARENT, then importFolder walks the tree
 * depth-first: it inserts a directory row for each folder and passes that row's id down as the
 * parent of its children, while files go through the inherited importFile. The cancelled flag set
 * by onStopped ends every loop. All progress updates share one notification id derived from the
 * work id, and that notification is cancelled in finally. Any exception ends the whole walk,
 * records a failure event and returns failure.
 */
package threads.server.work;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import events.EventsStore;
import files.FileInfo;
import files.FileInfoStore;
import upload.progress.FolderUploadProgress;

/**
 * Imports a document tree (input URI) under the folder PARENT: a folder row, and under it a row
 * per file (imported as UploadFilesWorker does) and per subfolder.
 */
public class UploadFolderWorker extends UploadFilesWorker {
    public static final String URI = "uri";

    public UploadFolderWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public static void load(Context context, long parent, Uri uri) {
        Data data = new Data.Builder().putLong(PARENT, parent).putString(URI, uri.toString()).build();
        workManager(context).enqueue(
                new OneTimeWorkRequest.Builder(UploadFolderWorker.class).setInputData(data).build());
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        DocumentFile folder = DocumentFile.fromTreeUri(context, Uri.parse(getInputData().getString(URI)));
        int notificationId = getId().hashCode();
        Notification.Builder builder = notificationBuilder(context);
        try {
            importFolder(context, getInputData().getLong(PARENT, 0), folder, builder, notificationId);
            // Cancellation yields failure even though the walk stopped without an exception, and
            // rows written so far stay.
            return cancelled ? Result.failure() : Result.success();
        } catch (Exception exception) {
            EventsStore.getInstance(context).addFailure(exception.getMessage());
            return Result.failure();
        } finally {
            notificationManager.cancel(notificationId);
        }
    }

    private void importFolder(Context context, long parent, DocumentFile folder, Notification.Builder builder,
                              int notificationId) throws Exception {
        FileInfo info = new FileInfo(parent, folder.getName());
        // Folder rows get only this MIME type, a uri and a time; the size, cid and work id are set
        // by importFile for files alone.
        info.mimeType = "vnd.android.document/directory";
        info.uri = folder.getUri().toString();
        info.lastModified = System.currentTimeMillis();
        long idx = FileInfoStore.getInstance(context).database.fileInfoDao().insert(info);
        DocumentFile[] children = folder.listFiles();
        // The index counts every child, folders included: with children folder, a, b, file b shows
        // as 3 of 3 and a as 2 of 3.
        for (int i = 0; i < children.length && !cancelled; i++) {
            if (children[i].isDirectory()) {
                // The row id just inserted becomes the parent of the subfolder's rows.
                importFolder(context, idx, children[i], builder, notificationId);
            } else {
                importFile(context, idx, children[i], getId().toString(), new FolderUploadProgress(
                        this, builder, i + 1, children.length, String.valueOf(children[i].getName()),
                        notificationManager, notificationId));
            }
        }
    }
}
