/*
 * Dialog button handler that copies its text to the system clipboard as a plain-text clip labeled
 * "multiaddrs"; kind is stored, but onClick ignores kind, the dialog and the button.
 */
package dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

// kind 1: the button puts text on the clipboard.
public final class CopyListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final String text;

    public CopyListener(int kind, Fragment fragment, String text) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // requireContext throws IllegalStateException when the fragment is no longer attached, so
        // a click after detach fails here.
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("multiaddrs", text));
    }
}
