/*
 * Sets up the main screen, starts DaemonService and registers the notification channel the upload
 * workers post to. It then watches the event store for WARNING and FAILURE records, showing each
 * in a snackbar and deleting it.
 */
package threads.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import events.EventDao;
import events.EventRecord;
import models.EventsViewModel;
import threads.server.services.DaemonService;
import threads.server.work.UploadFilesWorker;

/**
 * The launcher: hosts FilesFragment (activity_main) and shows each stored WARNING or FAILURE
 * event once, then deletes it. It starts the daemon that follows the network for the node.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startService(new Intent(this, DaemonService.class));
        // The channel must exist before UploadFilesWorker posts on CHANNEL_ID, and creating an
        // existing channel again on each onCreate does not duplicate it.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                UploadFilesWorker.CHANNEL_ID, getString(R.string.add_files), NotificationManager.IMPORTANCE_LOW));

        EventsViewModel eventsViewModel = new ViewModelProvider(this).get(EventsViewModel.class);
        EventDao eventDao = eventsViewModel.database.eventDao();
        for (String identifier : new String[]{"WARNING", "FAILURE"}) {
            // One observer per identifier, tied to this activity's lifecycle; a null event means
            // nothing is stored and is skipped.
            eventDao.findByIdentifier(identifier).observe(this, event -> {
                if (event != null) {
                    Snackbar.make(findViewById(R.id.fragment_container), String.valueOf(event.content),
                            Snackbar.LENGTH_LONG).show();
                    // Deleting the event right after showing it keeps it from being shown again.
                    eventsViewModel.database.runInTransaction(() -> eventDao.deletionAdapter.handle(event));
                }
            });
        }
    }
}
