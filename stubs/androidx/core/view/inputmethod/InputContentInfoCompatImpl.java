package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

// Stands in for androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl (package-private
// in core 1.9.0), members as its own.
public interface InputContentInfoCompatImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
