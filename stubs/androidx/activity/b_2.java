package androidx.activity;

// Stands in for the R8 lambda group androidx.activity.b_2: kind 4 is gestureHelper::start, kind 5
// is backstop::onLongPress of the selection.
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((w0.o_2) target).start();
        } else {
            ((w0.j_2) target).onLongPress();
        }
    }
}
