package androidx.recyclerview.selection;

import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's touch routers: with a GestureDetector it feeds it every
// event (GestureDetectorWrapper); otherwise it hands each event to the listener given to set(toolType,
// listener) for the event's tool type (EventRouter).
public class EventRouter implements RecyclerView.OnItemTouchListener, Resettable {
    public final GestureDetector detector;
    public final EventBackstop backstop;
    public final SparseArray<RecyclerView.OnItemTouchListener> delegates = new SparseArray<>();
    private RecyclerView.OnItemTouchListener active;

    public EventRouter() {
        this.detector = null;
        this.backstop = null;
    }

    public EventRouter(GestureDetector detector) {
        this.detector = detector;
        this.backstop = null;
    }

    public EventRouter(EventBackstop backstop) {
        this.detector = null;
        this.backstop = backstop;
    }

    public void set(int toolType, RecyclerView.OnItemTouchListener listener) {
        delegates.put(toolType, listener);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector != null) {
            detector.onTouchEvent(e);
            return false;
        }
        if (backstop != null) {
            return backstop.onInterceptTouchEvent(rv, e);
        }
        RecyclerView.OnItemTouchListener delegate = delegates.get(e.getToolType(0));
        active = delegate;
        return delegate != null && delegate.onInterceptTouchEvent(rv, e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (active != null) {
            active.onTouchEvent(rv, e);
        }
    }

    /**
     * Ignores the request in this stub; the library's router stops passing events to its delegates
     * for the rest of the gesture once intercepting is disallowed.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void reset() {
        active = null;
    }
}
