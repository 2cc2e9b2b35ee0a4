/*
 * Checks under Robolectric that an ExtendableSavedState holding two named Bundles is written to a
 * Parcel and read back through CREATOR with both keys and their values intact.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void bundlesSurviveTheParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putInt("expanded", 1);
        Bundle second = new Bundle();
        second.putString("label", "two");
        state.states.put("first", first);
        state.states.put("second", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to position zero is needed before reading; without it createFromParcel would
        // start after the data just written.
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, read.states.size());
        assertEquals(1, ((Bundle) read.states.get("first")).getInt("expanded"));
        assertEquals("two", ((Bundle) read.states.get("second")).getString("label"));
    }
}
