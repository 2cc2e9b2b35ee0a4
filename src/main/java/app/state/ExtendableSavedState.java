/*
 * Carries a set of named Bundles alongside a view's parent saved state through a Parcel.
 * writeToParcel writes the parent state, the entry count, every key as one String array and every
 * Bundle as one typed array. The Parcel constructor reads these back in the same order and rejoins
 * keys and Bundles by index.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ExtendableSavedStateCreator();
	public final SimpleArrayMap states;

	public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		int size = parcel.readInt();
		String[] strings = new String[size];
		parcel.readStringArray(strings);
		Bundle[] typedBundle = new Bundle[size];
		parcel.readTypedArray(typedBundle, Bundle.CREATOR);
		states = new SimpleArrayMap(size);
		for (int i = 0; i < size; i++) {
			states.put(strings[i], typedBundle[i]);
		}
	}

	public ExtendableSavedState(Parcelable superState) {
		super(superState);
		states = new SimpleArrayMap();
	}

	@Override
	public final String toString() {
		return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(getSuperState(), flags);

		SimpleArrayMap states = this.states;

		int size = states.size();
		parcel.writeInt(size);

		// Keys and values are copied out by position, so index i of both arrays is one entry. An
		// empty map writes a count of 0 and two empty arrays.
		String[] keys = new String[size];
		Bundle[] bundles = new Bundle[size];

		for (int i = 0; i < size; i++) {
			keys[i] = (String) states.keyAt(i);
			bundles[i] = (Bundle) states.valueAt(i);
		}

		parcel.writeStringArray(keys);
		parcel.writeTypedArray(bundles, 0);
	}

	static final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
		@Override
		public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
			return new ExtendableSavedState(parcel, classLoader);
		}

		@Override
		public ExtendableSavedState createFromParcel(Parcel parcel) {
			// Without a class loader, null is passed on to the parent-state read.
			return new ExtendableSavedState(parcel, null);
		}

		@Override
		public ExtendableSavedState[] newArray(int size) {
			return new ExtendableSavedState[size];
		}
	}
}
