/*
 * Checks, against a test WorkDatabase under Robolectric, that SystemIdInfoDeleteAdapter built with
 * 0 deletes one generation of a work spec's system ids, and built with 1 deletes all of them.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemIdInfoDeleteAdapterTest {

    /**
     * acquire and release bracket each use of the shared statement; the generation is bound only
     * when one is given, matching the statement that takes only the id.
     */
    private static void delete(SystemIdInfoDeleteAdapter adapter, String id, Integer generation) {
        SupportSQLiteStatement statement = adapter.acquire();
        statement.bindString(1, id);
        if (generation != null) {
            statement.bindLong(2, generation);
        }
        statement.executeUpdateDelete();
        adapter.release(statement);
    }

    @Test
    public void deletesOneGenerationOrAllOfAWorkSpec() {
        // Runnable::run executes work on the calling thread, so every call has finished when it
        // returns.
        WorkDatabase db = WorkDatabase.create(ApplicationProvider.getApplicationContext(), Runnable::run, true);
        // A work spec row must exist first, because system id rows refer to it.
        db.workSpecDao().insertWorkSpec(new WorkSpec("w", "threads.server.work.AutonatWorker"));
        SystemIdInfoDao dao = db.systemIdInfoDao();
        for (int generation = 0; generation < 3; generation++) {
            // Generations 0 to 2 get system ids 40 to 42.
            dao.insertSystemIdInfo(new androidx.work.impl.model.SystemIdInfo("w", generation, 40 + generation));
        }

        delete(new SystemIdInfoDeleteAdapter(db, 0), "w", 1);
        assertNull(dao.getSystemIdInfo("w", 1));
        // Generation 2 remaining shows that only the bound generation was removed.
        assertNotNull(dao.getSystemIdInfo("w", 2));

        delete(new SystemIdInfoDeleteAdapter(db, 1), "w", null);
        // Zero ids means generations 0 and 2 were removed as well.
        assertEquals(0, dao.getWorkSpecIds().size());
        db.close();
    }
}
