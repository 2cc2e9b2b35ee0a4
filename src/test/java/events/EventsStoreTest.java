/*
 * Exercises the Room-backed event store end to end. Rows are written through the store and through
 * the view model, and read back through the DAO's live query. The test then checks that a second
 * row with the same identifier replaces the first, and that a delete removes only its own row.
 * After each test the singleton's database is closed and the singleton cleared.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import models.EventsViewModel;
import threads.server.MainActivityTest;

@RunWith(RobolectricTestRunner.class)
public class EventsStoreTest {

    @After
    public void closeStore() {
        // The store is a process-wide singleton, so its database is closed and INSTANCE cleared to
        // stop later tests from reusing a closed database.
        EventsStore.INSTANCE.database.close();
        EventsStore.INSTANCE = null;
    }

    // The first value the live query delivers (null when no row matches).
    public static EventRecord find(EventDao dao, String identifier) {
        LiveData<EventRecord> data = dao.findByIdentifier(identifier);
        AtomicBoolean delivered = new AtomicBoolean();
        // An observer must be attached because Room's LiveData only runs its query while it has an
        // active observer.
        data.observeForever(event -> delivered.set(true));
        // the query runs on Room's IO executor and posts its result to the main looper
        MainActivityTest.waitFor(delivered::get);
        // The value is read only after the observer has fired once, so null here means no row
        // matched, not that the query had not finished.
        return data.getValue();
    }

    @Test
    public void eventsAreStoredFoundReplacedAndDeleted() {
        Application application = ApplicationProvider.getApplicationContext();
        EventsStore store = EventsStore.getInstance(application);
        EventDao dao = store.database.eventDao();

        // addFailure stores its text under the identifier FAILURE, as the first assert shows; the
        // view model call writes the WARNING row by a second route.
        store.addFailure("disk full");
        new EventsViewModel(application).insertEvent(new EventRecord("WARNING", "no picker"));
        assertEquals("disk full", find(dao, "FAILURE").content);
        assertEquals("no picker", find(dao, "WARNING").content);

        // the identifier is the key: a second WARNING replaces the first
        store.insert(new EventRecord("WARNING", "second"));
        assertEquals("second", find(dao, "WARNING").content);

        // The record passed to the deletion adapter has null content and still removes the row, so
        // the delete matches on the identifier key alone.
        store.database.runInTransaction(() -> dao.deletionAdapter.handle(new EventRecord("WARNING", null)));
        assertNull(find(dao, "WARNING"));
        // The FAILURE row survives, showing the delete touched only the WARNING key.
        assertEquals("disk full", find(dao, "FAILURE").content);
    }
}
