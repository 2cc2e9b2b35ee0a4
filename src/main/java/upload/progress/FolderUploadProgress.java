/*
 * Reports the upload progress of one file inside a folder upload by updating a notification. Each
 * setProgress call sets an "index/count" subtext, the title and a bar out of 100 on the builder,
 * then posts the result under one fixed id. Unlike the file-batch variant, it posts through a
 * NotificationManager passed in by the caller rather than one taken from the worker. Cancellation
 * is read from the worker's cancelled field.
 */
package upload.progress;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.annotation.NonNull;

import net.p2p.core.Progress;

import threads.server.work.UploadFolderWorker;

public final class FolderUploadProgress implements Progress {
    /**
     * The caller supplies this manager, and every setProgress call posts through it.
     */
    public final NotificationManager notificationManager;
    public final UploadFolderWorker worker;
    /**
     * setProgress changes this builder in place, so its title, subtext and bar stay on it after
     * each call.
     */
    public final Notification.Builder notificationBuilder;
    public final int fileIndex;
    public final int fileCount;
    public final String title;
    public final int notificationId;

    public FolderUploadProgress(@NonNull UploadFolderWorker worker,
                                @NonNull Notification.Builder notificationBuilder,
                                int fileIndex, int fileCount, @NonNull String title,
                                @NonNull NotificationManager notificationManager,
                                int notificationId) {
        this.worker = worker;
        this.notificationBuilder = notificationBuilder;
        this.fileIndex = fileIndex;
        this.fileCount = fileCount;
        this.title = title;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
    }

    // Shows the progress (out of 100) in the notification.
    @Override
    public void setProgress(int percent) {
        // For example, fileIndex 3 and fileCount 10 give "3/10"; percent reaches setProgress
        // unclamped.
        String message = fileIndex + "/" + fileCount;
        notificationBuilder.setSubText(message).
                setContentTitle(title).
                setProgress(100, percent, false);

        // The notification is built only after all three setters run, so the posted notification
        // carries this call's values, and the fixed id replaces the earlier one.
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }


    /**
     * Reads worker.cancelled on each call instead of keeping its own copy of the flag.
     */
    @Override
    public boolean isCancelled() {
        return worker.cancelled;
    }


}
