/*
 * Tests the import of picked documents and folders into the FileInfo table and block store, from
 * FilesFragment's picker through the upload workers. setUp gives WorkManager a single background
 * thread, installs an in-memory block store, points the Documents provider at a temporary folder
 * and registers it under AUTHORITY. write then creates each file there and registers an input
 * stream for its uri with the shadow content resolver, so the provider answers queries and the
 * resolver answers opens. Results are polled with waitFor and read back through rows and
 * checkFile, and closeStores resets every store singleton after each test.
 */
package threads.server.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.TextView;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import unixfs.pb.Unixfs$Data;
import multiformats.Cid;
import multiformats.CidNode;
import events.EventsStore;
import events.EventsStoreTest;
import files.FileInfoStore;
import net.p2p.core.BlockStore;
import merkledag.pb.Merkledag$PBNode;
import threads.lite.pagestore.PageDatabase;
import threads.server.MainActivity;
import threads.server.R;
import threads.server.fragments.FilesFragment;
import unixfsmodel.UnixfsDataType;

@RunWith(RobolectricTestRunner.class)
public class UploadWorkerTest {
    /**
     * Must match the authority Documents is registered under and the one document builds into
     * uris.
     */
    static final String AUTHORITY = "threads.server.test.documents";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Runs inside every stream open before the file is opened, letting a test act at the moment a
     * worker starts reading; setUp clears it.
     */
    static Runnable onOpen;
    /**
     * Set on the worker thread by the open hook and read on the test thread, hence volatile.
     */
    static volatile boolean opened;

    // A row of the FileInfo table as the test reads it back.
    static final class Row {
        long idx, parent, size;
        String name, work;
        Cid cid;
    }

    @Before
    public void setUp() {
        // Clearing the delegate drops the WorkManager of an earlier test, so initialize does not
        // fail for being already initialized.
        WorkManagerImpl.setDelegate(null);
        // Workers run one at a time on a single background thread, off the thread the test waits
        // on.
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // allowMainThreadQueries lets the test read blocks directly from its own thread.
        BlockStore.INSTANCE = new BlockStore(Room.inMemoryDatabaseBuilder(context, PageDatabase.class)
                .allowMainThreadQueries().build());
        // root must be set before the provider answers its first query.
        Documents.root = folder.getRoot();
        onOpen = null;
        // Creates the provider and registers it, so resolver queries to AUTHORITY reach
        // Documents.query.
        Robolectric.setupContentProvider(Documents.class, AUTHORITY);
    }

    @After
    public void closeStores() {
        // BlockStore.INSTANCE is always set by setUp, so it needs no null check, unlike the other
        // two stores.
        WorkManagerImpl.setDelegate(null);
        BlockStore.INSTANCE.database.close();
        BlockStore.INSTANCE = null;
        if (FileInfoStore.INSTANCE != null) {
            FileInfoStore.INSTANCE.database.close();
            FileInfoStore.INSTANCE = null;
        }
        if (EventsStore.INSTANCE != null) {
            EventsStore.INSTANCE.database.close();
            EventsStore.INSTANCE = null;
        }
    }

    @Test
    public void pickedFileIsImportedUnderTheCurrentFolder() throws Exception {
        // 1000 random bytes written as notes.txt; the returned content is compared with the stored
        // leaf below.
        byte[] content = write("notes.txt", 1000, document("notes.txt"));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilesFragment fragment = (FilesFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Parent 7 is the current folder, so the imported row must land under it.
        fragment.viewModel.setParentId(7);
        // With checkActivities(true), starting an activity that nothing resolves fails, so the
        // picker cannot open and the no-app warning is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        fragment.openFilePicker();
        // no app can pick: the warning is shown
        TextView shown = waitFor(() -> (TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(activity.getString(R.string.no_activity_found_to_handle_uri), shown.getText().toString());

        // With checks off the start is recorded instead, and getNextStartedActivityForResult hands
        // back its intent so receiveResult answers that same request.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        fragment.openFilePicker();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(document("notes.txt")));

        // The condition keeps waiting while the row is missing or its cid is still null.
        Row row = waitFor(() -> rows(7).isEmpty() || rows(7).get(0).cid == null ? null : rows(7).get(0));
        assertEquals("notes.txt", row.name);
        assertEquals(1000, row.size);
        Merkledag$PBNode root = checkFile(row.cid, content.length);
        // One link, since 1000 bytes fit in a single leaf.
        assertEquals(1, root.getLinksCount());
        Merkledag$PBNode leaf = Merkledag$PBNode.parseFrom(BlockStore.getInstance(context).getBlock(Cid.fromBytes(root.getLinks(0).getHash().toByteArray())));
        Unixfs$Data data = Unixfs$Data.parseFrom(leaf.getData());
        // The leaf must be Raw and hold exactly the file's bytes.
        assertEquals(UnixfsDataType.Raw, data.getType());
        assertArrayEquals(content, data.getData().toByteArray());
    }

    @Test
    public void unreadableDocumentFailsAndTellsThePerson() throws Exception {
        Uri gone = document("gone.txt");
        // Nothing is written or registered for gone.txt, so opening it throws; that exception's
        // message is what the snackbar must later show.
        FileNotFoundException refusal = assertThrows(FileNotFoundException.class,
                () -> context.getContentResolver().openInputStream(gone));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilesFragment fragment = (FilesFragment) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        fragment.openFilePicker();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(gone));

        waitFor(() -> {
            try {
                // Work is looked up by its tag, the worker class name; TRUE or null fits the
                // Supplier form of waitFor, which returns on the first non-null value.
                List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(UploadFilesWorker.class.getName()).get();
                return work.stream().anyMatch(info -> info.getState() == WorkInfo.State.FAILED) ? Boolean.TRUE : null;
            } catch (Exception exception) {
                throw new AssertionError(exception);
            }
        });
        // The failed import leaves no row under the root.
        assertTrue(rows(0).isEmpty());
        // the failure's message is stored, shown, and leaves the table
        TextView shown = waitFor(() -> (TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(refusal.getMessage(), shown.getText().toString());
        // Once shown, the FAILURE event must be gone from the events table.
        assertNull(EventsStoreTest.find(EventsStore.getInstance(context).database.eventDao(), "FAILURE"));
    }

    @Test
    public void fileLargerThanAChunkMakesATreeOfLeaves() throws Exception {
        // Two full chunks of 262144 bytes plus 5 more: three leaves, the last holding 5 bytes.
        int size = 2 * 262144 + 5;
        UploadFilesWorker.load(context, 0, Collections.singletonList(document("big.bin")));
        write("big.bin", size, document("big.bin"));

        Row row = waitFor(() -> rows(0).isEmpty() || rows(0).get(0).cid == null ? null : rows(0).get(0));
        Merkledag$PBNode root = checkFile(row.cid, size);
        assertEquals(3, root.getLinksCount());
        // blocksizes lists each leaf's byte count in link order.
        assertEquals(List.of(262144L, 262144L, 5L), Unixfs$Data.parseFrom(root.getData()).getBlocksizesList());
    }

    @Test
    public void cancelledImportStopsAndLeavesNoRow() throws Exception {
        // Exactly one chunk, so the cancel happens while a chunk-sized read is due.
        write("big.bin", 262144, document("big.bin"));
        // The hook cancels all work from inside the open, that is while the worker is reading, and
        // waits until the cancel is recorded.
        onOpen = () -> {
            try {
                WorkManager.getInstance(ApplicationProvider.getApplicationContext()).cancelAllWork().getResult().get();
            } catch (Exception exception) {
                throw new AssertionError(exception);
            }
        };
        UploadFilesWorker.load(context, 0, Collections.singletonList(document("big.bin")));

        // Waiting for the open first matters: an empty table would otherwise pass before the
        // import had even started.
        waitFor(() -> opened ? Boolean.TRUE : null);
        waitFor(() -> rows(0).isEmpty() ? Boolean.TRUE : null);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag(UploadFilesWorker.class.getName()).get();
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
        // The cancelled import must leave no block in the store.
        try (Cursor blocks = BlockStore.INSTANCE.database.query("SELECT cid FROM Block", null)) {
            assertEquals(0, blocks.getCount());
        }
    }

    @Test
    public void folderImportListsItsFilesUnderTheFolderRow() throws Exception {
        // The directory must exist on disk for the provider to list its children.
        assertTrue(new File(folder.getRoot(), "album").mkdir());
        // A tree uri whose document id is album, the folder's path relative to root.
        Uri tree = Uri.parse("content://" + AUTHORITY + "/tree/album");
        // buildDocumentUriUsingTree gives the document uri of a.jpg inside the tree; the stream is
        // registered under that uri.
        byte[] first = write("album/a.jpg", 10, DocumentsContract.buildDocumentUriUsingTree(tree, "album/a.jpg"));
        write("album/b.jpg", 20, DocumentsContract.buildDocumentUriUsingTree(tree, "album/b.jpg"));
        UploadFolderWorker.load(context, 3, tree);

        // The folder's own row appears under parent 3 first.
        Row dir = waitFor(() -> rows(3).isEmpty() ? null : rows(3).get(0));
        assertEquals("album", dir.name);
        // rows orders by name, so index 1 is b.jpg; waiting for its cid means both files are
        // stored.
        List<Row> files = waitFor(() -> rows(dir.idx).size() == 2 && rows(dir.idx).get(1).cid != null ? rows(dir.idx) : null);
        assertEquals(List.of("a.jpg", "b.jpg"), List.of(files.get(0).name, files.get(1).name));
        checkFile(files.get(0).cid, first.length);
        checkFile(files.get(1).cid, 20);
    }

    // The root block is in the store, hashes to its cid and is a UnixFS file of the given size.
    Merkledag$PBNode checkFile(Cid cid, long size) throws Exception {
        Merkledag$PBNode root = Merkledag$PBNode.parseFrom(BlockStore.getInstance(context).getBlock(cid));
        assertEquals(cid, CidNode.fromNode(root).cid);
        Unixfs$Data data = Unixfs$Data.parseFrom(root.getData());
        assertEquals(UnixfsDataType.File, data.getType());
        // Filesize is the whole file's length, which for a file larger than a chunk differs from
        // the root block's own size.
        assertEquals(size, data.getFilesize());
        return root;
    }

    static Uri document(String path) {
        return Uri.parse("content://" + AUTHORITY + "/document/" + path);
    }

    // Writes the file and lets the content resolver open it under uri, as the provider would.
    byte[] write(String path, int size, Uri uri) throws Exception {
        byte[] content = new byte[size];
        // Seeding Random with size gives the same bytes for a given size on every run.
        new Random(size).nextBytes(content);
        File file = new File(folder.getRoot(), path);
        Files.write(file.toPath(), content);
        // The supplier runs on each open, so the hook and the opened flag fire every time the
        // worker opens the uri.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            if (onOpen != null) {
                onOpen.run();
            }
            opened = true;
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException exception) {
                // The supplier cannot throw checked exceptions, so a missing file becomes a test
                // failure.
                throw new AssertionError(exception);
            }
        });
        return content;
    }

    /**
     * Reads the rows under parent sorted by name, so list positions are stable; a NULL cid column
     * maps to a null cid.
     */
    List<Row> rows(long parent) {
        List<Row> rows = new ArrayList<>();
        try (Cursor cursor = FileInfoStore.getInstance(context).database.getOpenHelper().getReadableDatabase()
                .query("SELECT idx, parent, name, cid, size, work FROM FileInfo WHERE parent = ? ORDER BY name", new Object[]{parent})) {
            while (cursor.moveToNext()) {
                Row row = new Row();
                row.idx = cursor.getLong(0);
                row.parent = cursor.getLong(1);
                row.name = cursor.getString(2);
                row.cid = cursor.isNull(3) ? null : Cid.fromBytes(cursor.getBlob(3));
                row.size = cursor.getLong(4);
                row.work = cursor.getString(5);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Returns the first non-null value the supplier yields, idling the main looper before each try
     * and sleeping 10 ms after a miss; after 500 misses, about five seconds, it fails.
     */
    static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    // Stands in for the system's document provider's queries: documents are the files under root,
    // their ids the paths relative to it.
    public static final class Documents extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; setUp sets it per test.
         */
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> path = uri.getPathSegments();
            boolean children = "children".equals(path.get(path.size() - 1));
            File file = new File(root, path.get(path.size() - (children ? 2 : 1)));
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = children ? file.listFiles() : new File[]{file};
            // Sorting makes children come back in path order.
            java.util.Arrays.sort(files);
            for (File each : files) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Requested columns not handled here stay null in the row.
                    switch (projection[i]) {
                        case Document.COLUMN_DOCUMENT_ID:
                            // The document id is the path relative to root, for example
                            // album/a.jpg.
                            values[i] = root.toPath().relativize(each.toPath()).toString();
                            break;
                        case Document.COLUMN_DISPLAY_NAME:
                            values[i] = each.getName();
                            break;
                        case Document.COLUMN_SIZE:
                            values[i] = each.length();
                            break;
                        case Document.COLUMN_MIME_TYPE:
                            values[i] = each.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
                            break;
                        default:
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Only query is backed by files; the other operations report no type and change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
