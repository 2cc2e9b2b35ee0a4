package app.work.constraints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import java.util.List;

import node.NodeController;
import threads.server.services.DaemonService;
import threads.server.work.AutonatWorker;

@RunWith(RobolectricTestRunner.class)
public class TrackerNetworkCallbackTest {

    @Test
    public void daemonCallbackSchedulesAutonatAndMarksTheNetworkLost() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.buildService(DaemonService.class).create();
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivityManager).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(7);

        callback.onAvailable(network);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(AutonatWorker.NAME).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        callback.onLost(network);
        assertEquals(1, NodeController.getInstance(context).networkState);
    }
}
