package androidx.recyclerview.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's ItemDetailsLookup (kind 2: the app's lookup of a file row,
// kinds 0 and 1: the gesture helper's and auto scroller's position lookups): the row under an event.
public class ItemDetailsLookup {
    public final RecyclerView recyclerView;
    public final int kind;

    public ItemDetailsLookup(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    // Adapter position of the row under the event, or NO_POSITION.
    public int position(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    // Selection key (stable id) of the row under the event, or null.
    public Object key(MotionEvent e) {
        int position = position(e);
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        return recyclerView.getAdapter().getItemId(position);
    }
}
