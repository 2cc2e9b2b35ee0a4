package androidx.recyclerview.selection;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for recyclerview-selection's SelectionTracker.Builder with its defaults, its fields in the
// library's order; the gesture tool types are the finger, the pointer tool types the mouse.
public class SelectionTrackerBuilder {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;
    public final Context context;
    /**
     * Fixed here, whereas the library's builder takes the selection id as a constructor argument;
     * this stub also has no build method.
     */
    public final String selectionId = "files";
    public final StorageStrategy storage;
    public final DefaultCallbacks selectionPredicate = new DefaultCallbacks();
    public final OperationMonitor monitor = new OperationMonitor();
    public final ItemKeyProvider keyProvider;
    public final ItemDetailsLookup detailsLookup;
    public DefaultCallbacks focusDelegate = new DefaultCallbacks();
    public DefaultCallbacks onItemActivatedListener;
    public DefaultCallbacks onDragInitiatedListener;
    public DefaultCallbacks onContextClickListener;
    public final BandPredicate bandPredicate = new BandPredicate();
    public final int bandOverlayId = 0;
    public final int[] gestureToolTypes = {MotionEvent.TOOL_TYPE_FINGER};
    public final int[] pointerToolTypes = {MotionEvent.TOOL_TYPE_MOUSE};

    public SelectionTrackerBuilder(RecyclerView recyclerView, ItemKeyProvider keyProvider,
                                   ItemDetailsLookup detailsLookup, StorageStrategy storage) {
        this.recyclerView = recyclerView;
        this.adapter = recyclerView.getAdapter();
        this.context = recyclerView.getContext();
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.storage = storage;
    }
}
