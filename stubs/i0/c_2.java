package i0;

import android.content.ClipDescription;
import android.net.Uri;

// Stands in for androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl (package-private
// in core 1.9.0): g = getContentUri, p = getDescription, r = getLinkUri, q = getInputContentInfo,
// c = requestPermission.
public interface c_2 {
    Uri g();

    ClipDescription p();

    Uri r();

    Object q();

    void c();
}
