package threads.server.work;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.documentfile.provider.DocumentFile;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.InputStream;
import java.util.List;

import app.model.DependencyDao;
import dag.BlockWriter;
import multiformats.Cid;
import events.EventsStore;
import files.FileInfo;
import files.FileInfoDao;
import files.FileInfoStore;
import net.p2p.core.BlockStore;
import net.p2p.core.Progress;
import reader.ChunkReader;
import upload.progress.FilesUploadProgress;

/**
 * Imports the documents the picker returned (input URIS) into the node's block store, under the
 * folder PARENT: each gets its FileInfo row first, and its cid and size once its blocks are
 * stored. Progress shows in a notification on CHANNEL_ID; stopping the work cancels the import.
 */
public class UploadFilesWorker extends Worker {
    public static final String CHANNEL_ID = "upload";
    public static final String PARENT = "parent";
    public static final String URIS = "uris";
    public final NotificationManager notificationManager;
    public volatile boolean cancelled;

    public UploadFilesWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        notificationManager = context.getSystemService(NotificationManager.class);
    }

    public static void load(Context context, long parent, List<Uri> uris) {
        String[] list = new String[uris.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = uris.get(i).toString();
        }
        Data data = new Data.Builder().putLong(PARENT, parent).putStringArray(URIS, list).build();
        workManager(context).enqueue(
                new OneTimeWorkRequest.Builder(UploadFilesWorker.class).setInputData(data).build());
    }

    // The library manifests that would start WorkManager are not merged into the app's, so the
    // app starts it when it first hands it work.
    static synchronized WorkManager workManager(Context context) {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
        }
        return WorkManager.getInstance(context);
    }

    // The ongoing upload notification both import workers update.
    static Notification.Builder notificationBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload).setOngoing(true);
    }

    /**
     * One document: its row, its blocks (DependencyDao's trickle importer), then the row's cid and
     * size. When the import fails or is cancelled the row is removed again.
     */
    public static void importFile(Context context, long parent, DocumentFile file, String work,
                                  Progress progress) throws Exception {
        FileInfoDao dao = FileInfoStore.getInstance(context).database.fileInfoDao();
        FileInfo info = new FileInfo(parent, file.getName());
        info.mimeType = file.getType();
        info.size = file.length();
        info.uri = file.getUri().toString();
        info.work = work;
        info.lastModified = System.currentTimeMillis();
        long idx = dao.insert(info);
        try (InputStream stream = context.getContentResolver().openInputStream(file.getUri())) {
            ChunkReader reader = new ChunkReader(stream, info.size, progress);
            Pair result = new DependencyDao(BlockStore.getInstance(context), 11, reader)
                    .readAndAddBlocks(new BlockWriter(), -1);
            dao.finish(idx, (Cid) result.first, (Long) result.second);
        } catch (Exception exception) {
            dao.delete(idx);
            throw exception;
        }
    }

    @Override
    public void onStopped() {
        cancelled = true;
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String[] uris = getInputData().getStringArray(URIS);
        long parent = getInputData().getLong(PARENT, 0);
        int notificationId = getId().hashCode();
        Notification.Builder builder = notificationBuilder(context);
        try {
            for (int i = 0; i < uris.length && !cancelled; i++) {
                DocumentFile file = DocumentFile.fromSingleUri(context, Uri.parse(uris[i]));
                importFile(context, parent, file, getId().toString(), new FilesUploadProgress(
                        this, builder, i + 1, uris.length, String.valueOf(file.getName()), notificationId));
            }
            return cancelled ? Result.failure() : Result.success();
        } catch (Exception exception) {
            EventsStore.getInstance(context).addFailure(exception.getMessage());
            return Result.failure();
        } finally {
            notificationManager.cancel(notificationId);
        }
    }
}
