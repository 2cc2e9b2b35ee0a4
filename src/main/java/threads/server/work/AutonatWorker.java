package threads.server.work;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashSet;

import connection.ConnectionHandle;
import multiformats.Multiaddr;
import host.HostImpl;
import ipfs.IpfsNode;
import autonat.DialState;
import autonat.AutonatDialer;

/**
 * The AutoNAT work: once connected, the node asks the peers it is connected to to dial it back
 * (autonat/AutonatDialer); it succeeds when one of them reached it.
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
        UploadFilesWorker.workManager(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public Result doWork() {
        try {
            HostImpl host = IpfsNode.getInstance(getApplicationContext()).host;
            HashSet<Multiaddr> peers = new HashSet<>();
            for (Object connection : host.getActiveConnections()) {
                if (((ConnectionHandle) connection).getPeerId() != null) {
                    peers.add(((ConnectionHandle) connection).getRemoteAddress());
                }
            }
            HashSet results = new HashSet();
            AutonatDialer.dialAll(host, results, new DialState(), peers);
            return results.isEmpty() ? Result.failure() : Result.success();
        } catch (Exception exception) {
            return Result.failure();
        }
    }
}
