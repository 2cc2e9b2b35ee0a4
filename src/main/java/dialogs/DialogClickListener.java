/*
 * Dialog button handler that dismisses the dialog whichever button is pressed; kind is only
 * stored.
 */
package dialogs;

import android.content.DialogInterface;

// kind 2: the button closes the dialog.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
