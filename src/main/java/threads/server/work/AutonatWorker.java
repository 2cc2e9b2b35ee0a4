package threads.server.work;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The AutoNAT work: once connected, the node asks peers to dial it back (pelnotia/PelnotiaDialer). The node and
 * its host are not in the build yet, so the work ends as failure until they are.
 */
public class AutonatWorker extends Worker {
    public static final String NAME = "AutonatWorker";

    public AutonatWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /** One AutoNAT run at a time: a new network replaces a run still waiting. */
    public static void schedule(Context context) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AutonatWorker.class)
                .setConstraints(constraints).addTag(NAME).build();
        WorkManager.getInstance(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public Result doWork() {
        return Result.failure();
    }
}
