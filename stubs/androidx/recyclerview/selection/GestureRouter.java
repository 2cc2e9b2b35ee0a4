package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Stands in for recyclerview-selection's GestureRouter: each gesture goes to the handler that the
// registry delegates holds for the event's tool type.
public class GestureRouter implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public final ToolHandlerRegistry delegates = new ToolHandlerRegistry();

    private GestureDetector.SimpleOnGestureListener handler(MotionEvent e) {
        return delegates.get(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onDown(e);
    }

    /**
     * onShowPress, onScroll, onFling, onDoubleTap and onDoubleTapEvent reach no handler in this
     * stub, unlike the library's router, which passes them to the handler for the tool type.
     */
    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        if (h != null) {
            h.onLongPress(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener h = handler(e);
        return h != null && h.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
