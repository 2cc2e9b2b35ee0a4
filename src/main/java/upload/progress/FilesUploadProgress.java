/*
 * Reports the upload progress of one file in a batch by updating a notification. Each setProgress
 * call rewrites the shared Notification.Builder with an "index/count" subtext, the title and a bar
 * out of 100, then posts it through the worker's notification manager. isCancelled reads the
 * worker's cancelled flag.
 */
package upload.progress;

import android.app.Notification;

import androidx.annotation.NonNull;

import net.p2p.core.Progress;

import threads.server.work.UploadFilesWorker;

public final class FilesUploadProgress implements Progress {
    @NonNull
    public final UploadFilesWorker worker;
    @NonNull
    public final Notification.Builder notificationBuilder;
    public final int fileIndex;
    public final int fileCount;
    @NonNull
    public final String title;
    /**
     * Every update is posted under this same id, so each call replaces the notification shown
     * before it.
     */
    public final int notificationId;

    public FilesUploadProgress(@NonNull UploadFilesWorker worker,
                               @NonNull Notification.Builder notificationBuilder,
                               int fileIndex, int fileCount, @NonNull String title, int notificationId) {
        this.worker = worker;
        this.notificationBuilder = notificationBuilder;
        this.fileIndex = fileIndex;
        this.fileCount = fileCount;
        this.title = title;
        this.notificationId = notificationId;
    }

    // Shows the progress (out of 100) in the worker's notification.
    @Override
    public void setProgress(int percent) {
        // For example, fileIndex 2 and fileCount 5 give "2/5".
        String message = fileIndex + "/" + fileCount;
        notificationBuilder.setSubText(message).
                setContentTitle(title).
                setProgress(100, percent, false);
        worker.notificationManager.notify(notificationId, notificationBuilder.build());
    }


    /**
     * Reads worker.cancelled on each call, so a cancel set on the worker is seen at the next
     * check.
     */
    @Override
    public boolean isCancelled() {
        return worker.cancelled;
    }


}
