/*
 * Robolectric tests that drive MainActivity on a phone-sized screen and check the files list, row
 * selection, the navigation rail at wider widths, and warnings kept in the events table. Rows are
 * seeded straight into the FileInfo table through addFile, either before launch or while the list
 * is open. The activity is then observed through its views and the FilesFragment's fields. The
 * list, dialogs and snackbars change after posted work, so assertions go through waitFor, which
 * idles the main looper between polls. touch and drag build raw MotionEvents so the selection
 * tracker receives real gestures, and closeStores resets the shared store singletons after each
 * test.
 */
package threads.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import events.EventRecord;
import events.EventsStore;
import files.FileInfoStore;
import threads.server.core.files.FileInfoDatabase;
import threads.server.fragments.FilesFragment;
import threads.server.services.DaemonService;

/**
 * At 400dp wide the activity keeps the phone layout the tests assert (isTabletLayout false, rail
 * gone); the rail test switches to 900dp itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h640dp-hdpi")
public class MainActivityTest {

    /**
     * The null checks cover tests that never opened a store, and clearing the static INSTANCE
     * after closing keeps the closed database from being reached through that field by a later
     * test.
     */
    @After
    public void closeStores() {
        if (FileInfoStore.INSTANCE != null) {
            FileInfoStore.INSTANCE.database.close();
            FileInfoStore.INSTANCE = null;
        }
        if (EventsStore.INSTANCE != null) {
            EventsStore.INSTANCE.database.close();
            EventsStore.INSTANCE = null;
        }
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms on each pass, so
     * background threads get about five seconds and their posted main-thread work runs. A last
     * idle and check follow the loop, so a condition met on the final pass still succeeds;
     * otherwise the assertion fails with the given message.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // BooleanSupplier callers get no checked exception, so an interrupt is turned into
                // a test failure.
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    // A FileInfo row as the import writes it (off the main thread, through Room).
    static long addFile(long parent, String name, String mimeType, long lastModified) {
        Context context = ApplicationProvider.getApplicationContext();
        FileInfoDatabase database = FileInfoStore.getInstance(context).database;
        // The AtomicLong carries the new row id out of the writer thread's lambda; join makes the
        // set value visible to the read below.
        AtomicLong idx = new AtomicLong();
        // Going through runInTransaction rather than a bare SQLite handle lets Room's invalidation
        // tracker notice the write when the transaction ends, which is how an open list can pick
        // up a row added mid-test, as with sunset.jpg.
        Thread writer = new Thread(() -> database.runInTransaction(() -> {
            ContentValues values = new ContentValues();
            values.put("parent", parent);
            values.put("name", name);
            values.put("lastModified", lastModified);
            values.put("size", 2048);
            values.put("mimeType", mimeType);
            values.put("deleting", 0);
            idx.set(database.getOpenHelper().getWritableDatabase()
                    .insert("FileInfo", SQLiteDatabase.CONFLICT_ABORT, values));
        }));
        writer.start();
        try {
            // Waiting here means the returned id is set and the row committed before the caller
            // launches the activity or asserts.
            writer.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return idx.get();
    }

    /**
     * Sends DOWN then UP at the centre of the row at position; getX and getY are relative to the
     * list, which is the space the list's own events use. The row must be laid out, or row is null
     * and this throws.
     */
    static void touch(RecyclerView list, int position, boolean longPress) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // Both events share this down time so they form one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, y));
        if (longPress) {
            // Running the main looper one second ahead between DOWN and UP passes the long-press
            // timeout, so the press becomes a long press instead of a tap.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(event(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
        // Runs the click or selection work posted by the UP before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    // a long press on one row dragged to another, then lifted there
    static void drag(RecyclerView list, int from, int to) {
        // Both rows must be laid out before the gesture starts, or these lookups return null.
        View start = list.getLayoutManager().findViewByPosition(from);
        View end = list.getLayoutManager().findViewByPosition(to);
        // x is the same for every event, so the gesture moves only vertically.
        float x = start.getX() + start.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(event(down, down, MotionEvent.ACTION_DOWN, x, start.getY() + start.getHeight() / 2f));
        // Holding past the long-press timeout before any move makes the press a long press on from
        // rather than a scroll.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        float y = end.getY() + end.getHeight() / 2f;
        // A single MOVE jumps straight to the centre of to, with no points in between.
        list.dispatchTouchEvent(event(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y));
        list.dispatchTouchEvent(event(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a one-pointer event through the full obtain overload so tool type FINGER and pressure
     * are set; the trailing arguments are metaState 0, buttonState 0, xPrecision 1, yPrecision 1,
     * deviceId 0, edgeFlags 0, source 0 and flags 0.
     */
    private static MotionEvent event(long down, long time, int action, float x, float y) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        properties.id = 0;
        properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.x = x;
        coords.y = y;
        coords.pressure = 1;
        coords.size = 1;
        return MotionEvent.obtain(down, time, action, 1, new MotionEvent.PointerProperties[]{properties},
                new MotionEvent.PointerCoords[]{coords}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Reads the file_name text of a laid-out row; a position that is not on screen throws.
     */
    private static String rowName(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.file_name)).getText().toString();
    }

    @Test
    public void startsOnFilesScreenNewestFirstAndOpensFolder() {
        // Two root rows and one child of Photos: notes.txt (lastModified 2000) is newer than
        // Photos (1000), and the list is expected to show notes.txt first.
        long folder = addFile(0, "Photos", "vnd.android.document/directory", 1000);
        addFile(0, "notes.txt", "text/plain", 2000);
        addFile(folder, "beach.jpg", "image/jpeg", 3000);
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                FilesFragment fragment = (FilesFragment) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                RecyclerView list = activity.findViewById(R.id.recycler_files);
                ExtendedFloatingActionButton extendedFab = activity.findViewById(R.id.extended_floating_action_add_files);
                NavigationRailView rail = activity.findViewById(R.id.navigation_rail);
                TextInputLayout directory = activity.findViewById(R.id.dropdown_directory_menu);
                // At this width the compact add button exists as a FloatingActionButton while the
                // extended one is shown with its label.
                assertTrue(activity.findViewById(R.id.floating_action_add_files) instanceof FloatingActionButton);
                assertFalse(fragment.isTabletLayout);
                assertEquals(View.GONE, rail.getVisibility());
                assertEquals(View.VISIBLE, extendedFab.getVisibility());
                assertEquals("Add files", extendedFab.getText().toString());
                // getNextStartedService pops the first service the activity started, which must be
                // DaemonService.
                assertEquals(DaemonService.class.getName(),
                        shadowOf(activity).getNextStartedService().getComponent().getClassName());

                // Only the two rows with parent 0 are listed; beach.jpg belongs to the folder.
                waitFor(() -> list.getAdapter().getItemCount() == 2);
                assertEquals("notes.txt", rowName(list, 0));
                assertEquals("Photos", rowName(list, 1));
                waitFor(() -> "Files".equals(directory.getEditText().getText().toString()));

                // Clicking the folder row enters it: the view model's parent becomes the folder's
                // id, the list reloads with its one child and the dropdown path grows to
                // Files/Photos.
                list.getLayoutManager().findViewByPosition(1).performClick();
                waitFor(() -> list.getAdapter().getItemCount() == 1 && "beach.jpg".equals(rowName(list, 0)));
                assertEquals(folder, (long) fragment.viewModel.getParentId());
                waitFor(() -> "Files/Photos".equals(directory.getEditText().getText().toString()));

                // A row added while the folder is open must appear with no navigation, and sorts
                // first because 4000 is its newest lastModified.
                addFile(folder, "sunset.jpg", "image/jpeg", 4000);
                waitFor(() -> list.getAdapter().getItemCount() == 2 && "sunset.jpg".equals(rowName(list, 0)));
            });
        }
    }

    @Test
    public void longPressAndTapSelectAndSelectionSurvivesRecreation() {
        // b.txt is newer, so it sits at position 0 and a.txt at 1; first and second are the row
        // ids, which the selection tracker uses as keys.
        long first = addFile(0, "a.txt", "text/plain", 1000);
        long second = addFile(0, "b.txt", "text/plain", 2000);
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                FilesFragment fragment = (FilesFragment) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                RecyclerView list = activity.findViewById(R.id.recycler_files);
                waitFor(() -> list.getAdapter().getItemCount() == 2);

                // A plain tap with nothing selected must not start a selection.
                touch(list, 0, false);
                assertFalse(fragment.selectionTracker.hasSelection());
                // The long press on position 0 selects b.txt; after that, plain taps toggle rows.
                touch(list, 0, true);
                assertTrue(fragment.selectionTracker.isSelected(second));
                touch(list, 1, false);
                assertTrue(fragment.selectionTracker.isSelected(first));
                // The action mode title is the count of selected rows.
                assertEquals("2", fragment.actionMode.getTitle().toString());
                touch(list, 0, false);
                assertFalse(fragment.selectionTracker.isSelected(second));
                assertEquals("1", fragment.actionMode.getTitle().toString());
                // A selected row shows it through its activated state.
                assertTrue(list.getLayoutManager().findViewByPosition(1).isActivated());
                // after a drag, a tap still toggles its row
                drag(list, 0, 1);
                // The drag's long press on position 0 selects b.txt again.
                assertTrue(fragment.selectionTracker.isSelected(second));
                touch(list, 0, false);
                assertFalse(fragment.selectionTracker.isSelected(second));
            });
            // recreate destroys and rebuilds the activity; the selection must come back with a.txt
            // alone and the action mode reopened with title 1.
            scenario.recreate();
            scenario.onActivity(activity -> {
                FilesFragment fragment = (FilesFragment) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container);
                assertEquals(1, fragment.selectionTracker.selection.size());
                assertTrue(fragment.selectionTracker.isSelected(first));
                assertEquals("1", fragment.actionMode.getTitle().toString());
            });
        }
    }

    @Test
    public void railShowsFromSixHundredDpAsTheWindowWidens() {
        // setup takes the activity through create, start, resume and visible; closing the
        // controller ends it.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            FilesFragment fragment = (FilesFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            assertFalse(fragment.isTabletLayout);

            // The assertions below read the fragment and activity fetched before this change, so
            // they pass only if those same instances update in place.
            RuntimeEnvironment.setQualifiers("w900dp-h600dp-hdpi");
            controller.configurationChange(activity.getResources().getConfiguration());
            assertTrue(fragment.isTabletLayout);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_rail).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.floating_action_add_files).getVisibility());
            // The extended button's visibility is polled since it may change only after posted
            // work has run.
            waitFor(() -> activity.findViewById(R.id.extended_floating_action_add_files).getVisibility() != View.VISIBLE);

            // the rail's second item opens the listen-address dialog
            assertTrue(activity.findViewById(R.id.navigation_multiaddrs).performClick());
            ShadowLooper.idleMainLooper();
            // getLatestDialog returns the most recent dialog shown in this test.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            // it lists where the node listens, and Copy puts that text on the clipboard
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            ipfs.IpfsNode node = ipfs.IpfsNode.INSTANCE;
            // The message starts with a blank line and then the loopback QUIC address built from
            // the running node's UDP port and peer id; passing text as the failure message shows
            // what was actually listed.
            assertTrue(text, text.startsWith("\n/ip4/127.0.0.1/udp/" + node.server.socket.getLocalPort()
                    + "/quic-v1/p2p/" + node.host.getPeerId() + "\n"));
            // performClick returns true only if a click listener handled it.
            assertTrue(dialog.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick());
            ShadowLooper.idleMainLooper();
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard must hold exactly the dialog's message text.
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void storedWarningIsShownAndLeavesTheTable() {
        Context context = ApplicationProvider.getApplicationContext();
        EventsStore store = EventsStore.getInstance(context);
        // The warning is stored before launch, so the activity must pick it up on start.
        store.insert(new EventRecord("WARNING", "No app found to handle this"));
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            scenario.onActivity(activity -> {
                // snackbar_text is the Material Snackbar's text view; it exists only once a
                // snackbar is shown, so the lookup may return null until then.
                waitFor(() -> {
                    TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
                    return text != null && "No app found to handle this".equals(text.getText().toString());
                });
                // Once shown, the WARNING row must be gone from the events table.
                assertNull(events.EventsStoreTest.find(store.database.eventDao(), "WARNING"));
            });
        }
    }
}
