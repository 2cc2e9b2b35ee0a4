package androidx.recyclerview.selection;

// Stands in for an R8 lambda group of the selection's build: kind 4 is gestureHelper::start, kind 5
// is backstop::onLongPress.
public final class GestureRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GestureRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((GestureSelectionHelper) target).start();
        } else {
            ((EventBackstop) target).onLongPress();
        }
    }
}
