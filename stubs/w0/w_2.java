package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's PointerDragEventInterceptor: mouse events go to the band
// helper, when there is one.
public class w_2 extends RecyclerView.SimpleOnItemTouchListener {
    public final c_2 band;

    public w_2(n_2 lookup, e3.e_2 dragInitiated, c_2 band) {
        this.band = band;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return band != null && band.onInterceptTouchEvent(rv, e);
    }
}
