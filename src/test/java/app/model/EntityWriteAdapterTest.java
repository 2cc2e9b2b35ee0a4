/*
 * Checks that EntityWriteAdapter.handle, run inside a WorkDatabase transaction, rewrites an
 * existing WorkSpec row in full, matched by id. Two specs are inserted. Then a third object with
 * id "w", a different worker class and non-default values in nearly every column is handed over.
 * The update must report one row, and reading "w" back must equal the new object. Row "other" must
 * keep its original worker class, showing that only the matching id was touched.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntityWriteAdapterTest {

    @Test
    public void workSpecUpdateWritesEveryColumnOfTheRowWithItsId() {
        // Runnable::run as the executor keeps database work on the calling thread, so the test
        // needs no waiting.
        WorkDatabase db = WorkDatabase.create(ApplicationProvider.getApplicationContext(), Runnable::run, true);
        db.workSpecDao().insertWorkSpec(new WorkSpec("w", "threads.server.work.AutonatWorker"));
        db.workSpecDao().insertWorkSpec(new WorkSpec("other", "threads.server.work.AutonatWorker"));

        WorkSpec spec = new WorkSpec("w", "threads.server.work.UploadFilesWorker");
        spec.state = WorkInfo.State.RUNNING;
        spec.inputMergerClassName = "androidx.work.ArrayCreatingInputMerger";
        spec.input = new Data.Builder().putLong("parent", 7).build();
        spec.output = new Data.Builder().putString("cid", "bafy").build();
        spec.initialDelay = 1000;
        spec.intervalDuration = 900000;
        spec.flexDuration = 300000;
        spec.runAttemptCount = 2;
        spec.backoffPolicy = BackoffPolicy.LINEAR;
        spec.backoffDelayDuration = 20000;
        spec.lastEnqueueTime = 5;
        spec.minimumRetentionDuration = 6;
        spec.scheduleRequestedAt = 8;
        spec.expedited = true;
        spec.outOfQuotaPolicy = OutOfQuotaPolicy.DROP_WORK_REQUEST;
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(true).setRequiresStorageNotLow(true).build();

        // handle returns the count of changed rows, which runInTransaction passes back; 1 means
        // exactly the row with id "w".
        int updated = db.runInTransaction(() -> new EntityWriteAdapter(null, db, 0).handle(spec));

        assertEquals(1, updated);
        // Compared through WorkSpec.equals over its fields, so any column the update left
        // unwritten fails this check.
        assertEquals(spec, db.workSpecDao().getWorkSpec("w"));
        assertEquals("threads.server.work.AutonatWorker", db.workSpecDao().getWorkSpec("other").workerClassName);
        db.close();
    }
}
