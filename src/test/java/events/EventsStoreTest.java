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

import models.EventsViewModel;

@RunWith(RobolectricTestRunner.class)
public class EventsStoreTest {

    @After
    public void closeStore() {
        EventsStore.INSTANCE.database.close();
        EventsStore.INSTANCE = null;
    }

    private static EventRecord find(EventDao dao, String identifier) {
        LiveData<EventRecord> data = dao.findByIdentifier(identifier);
        data.observeForever(event -> { });
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // the query runs on Room's IO executor
        for (int i = 0; i < 50 && data.getValue() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        return data.getValue();
    }

    @Test
    public void eventsAreStoredFoundReplacedAndDeleted() {
        Application application = ApplicationProvider.getApplicationContext();
        EventsStore store = EventsStore.getInstance(application);
        EventDao dao = store.database.eventDao();

        store.addFailure("disk full");
        new EventsViewModel(application).insertEvent(new EventRecord("WARNING", "no picker"));
        assertEquals("disk full", find(dao, "FAILURE").content);
        assertEquals("no picker", find(dao, "WARNING").content);

        // the identifier is the key: a second WARNING replaces the first
        store.insert(new EventRecord("WARNING", "second"));
        assertEquals("second", find(dao, "WARNING").content);

        store.database.runInTransaction(() -> dao.deletionAdapter.handle(new EventRecord("WARNING", null)));
        assertNull(find(dao, "WARNING"));
        assertEquals("disk full", find(dao, "FAILURE").content);
    }
}
