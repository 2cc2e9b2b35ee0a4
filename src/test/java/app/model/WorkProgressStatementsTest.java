/*
 * Runs the app's ProtocolHandler, built over a WorkDatabase, against real WorkProgress rows. Its
 * init adapter writes progress over an existing row, delete clears one work spec's row, and
 * deleteAll clears the rest.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkProgressStatementsTest {

    // ProtocolHandler's Room kind is WorkProgressDao_Impl: its delete statements against work-runtime's database
    @Test
    public void deletesOneWorksProgressThenAll() {
        WorkDatabase db = WorkDatabase.create(ApplicationProvider.getApplicationContext(), Runnable::run, true);
        // Both specs start at progress 50, so each later read shows which row changed.
        for (String id : new String[]{"a", "b"}) {
            db.workSpecDao().insertWorkSpec(new WorkSpec(id, "threads.server.work.AutonatWorker"));
            db.workProgressDao().insert(new WorkProgress(id, new Data.Builder().putInt("p", 50).build()));
        }
        ProtocolHandler dao = new ProtocolHandler(db);
        ((WorkProgressInsertAdapter) dao.init).insert(new WorkProgress("a", new Data.Builder().putInt("p", 70).build()));
        // Reading 70 shows that inserting again for "a" replaced its existing row rather than
        // failing.
        assertEquals(70, db.workProgressDao().getProgressForWorkSpecId("a").getInt("p", 0));

        dao.delete("a");
        assertNull(db.workProgressDao().getProgressForWorkSpecId("a"));
        // b keeping its 50 shows that delete only affects the id it is given.
        assertEquals(50, db.workProgressDao().getProgressForWorkSpecId("b").getInt("p", 0));
        dao.deleteAll();
        assertNull(db.workProgressDao().getProgressForWorkSpecId("b"));
        db.close();
    }
}
