package androidx.recyclerview.selection;

import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;

// Stands in for recyclerview-selection's ToolHandlerRegistry: a gesture handler per tool type.
public class ToolHandlerRegistry {
    public final SparseArray<GestureDetector.SimpleOnGestureListener> handlers = new SparseArray<>();

    public void set(int toolType, GestureDetector.SimpleOnGestureListener handler) {
        handlers.put(toolType, handler);
    }

    public GestureDetector.SimpleOnGestureListener get(MotionEvent e) {
        // An unset tool type gives null, not the library's default handler.
        return handlers.get(e.getToolType(0));
    }
}
