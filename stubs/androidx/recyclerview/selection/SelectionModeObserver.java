/*
 * Each change is routed by kind. Closing the action mode from outside (onDestroyActionMode) nulls
 * the fragment's field before clearing the selection, so a later empty-selection call finds no
 * mode to finish again. The title is set only when startSupportActionMode returned a mode.
 */
package androidx.recyclerview.selection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import android.view.Menu;
import android.view.MenuItem;

import threads.server.fragments.FilesFragment;

// Stands in for two selection observers: kind 1 is FilesFragment's (starts the action mode on the
// first selected row, shows the count, finishes it when the selection is empty); kind 0 is the
// reset manager's (clears gesture state when the selection empties).
public class SelectionModeObserver extends SelectionObserver {
    public final int kind;
    public final Object owner;

    public SelectionModeObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged() {
        if (kind == 0) {
            ResetManager resetManager = (ResetManager) owner;
            if (!resetManager.tracker().hasSelection()) {
                resetManager.resetGestures();
            }
            return;
        }
        FilesFragment fragment = (FilesFragment) owner;
        DefaultSelectionTracker tracker = fragment.selectionTracker;
        if (tracker.hasSelection()) {
            if (fragment.actionMode == null) {
                fragment.actionMode = ((AppCompatActivity) fragment.requireActivity())
                        .startSupportActionMode(new ActionMode.Callback() {
                            @Override
                            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                return true;
                            }

                            @Override
                            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                                return false;
                            }

                            @Override
                            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                return false;
                            }

                            @Override
                            public void onDestroyActionMode(ActionMode mode) {
                                fragment.actionMode = null;
                                tracker.clearSelection();
                            }
                        });
            }
            if (fragment.actionMode != null) {
                fragment.actionMode.setTitle(String.valueOf(tracker.selection.size()));
            }
        } else if (fragment.actionMode != null) {
            fragment.actionMode.finish();
        }
    }
}
