/*
 * Exercises WorkSpecProvider in two roles. As a preference store over a WorkDatabase, a second
 * write to the same key replaces the first. As a hex decoder, it reads a given number of
 * characters after the first one.
 */
package app.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSpecProviderTest {

    @Test
    public void preferenceWrittenIsReadBackAndReplaced() {
        WorkDatabase db = WorkDatabase.create(ApplicationProvider.getApplicationContext(), Runnable::run, true);
        WorkSpecProvider preferences = new WorkSpecProvider(db);
        // A key that was never written reads as null, not zero.
        assertNull(preferences.getLongValue("next_job_scheduler_id"));

        preferences.writePreference(new Preference("next_job_scheduler_id", 3L));
        preferences.writePreference(new Preference("next_job_scheduler_id", 4L));
        assertEquals(Long.valueOf(4L), preferences.getLongValue("next_job_scheduler_id"));
        db.close();
    }

    @Test
    public void hexAfterTheFirstCharacterDecodesInEitherCase() throws IOException {
        WorkSpecProvider hex = new WorkSpecProvider(9);
        // The first argument counts the characters after the first one: 4 hex digits in mixed case
        // give 2 bytes.
        assertArrayEquals(new byte[]{(byte) 0xab, 0x0f}, hex.decodeHex(4, "#aB0F"));
        // An odd count fails with IOException, as does a non-hex character, while a count longer
        // than the string fails by indexing past its end.
        assertThrows(IOException.class, () -> hex.decodeHex(3, "#abc"));
        assertThrows(IOException.class, () -> hex.decodeHex(2, "#zz"));
        assertThrows(IndexOutOfBoundsException.class, () -> hex.decodeHex(4, "#ab"));
    }
}
