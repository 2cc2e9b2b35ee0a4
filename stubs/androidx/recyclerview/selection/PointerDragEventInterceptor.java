package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's PointerDragEventInterceptor: mouse events go to the band
// helper, when there is one.
public class PointerDragEventInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    public final BandSelectionHelper band;

    public PointerDragEventInterceptor(ItemDetailsLookup lookup, DefaultCallbacks dragInitiated,
                                       BandSelectionHelper band) {
        this.band = band;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return band != null && band.onInterceptTouchEvent(rv, e);
    }
}
