package androidx.recyclerview.selection;

import android.view.View;

import androidx.core.util.Consumer;

// Stands in for an R8 lambda group; kind 1 is view::post (the list's, for the selection's adapter bridge).
public final class ViewPostRunner implements Consumer<Runnable> {
    public final int kind;
    public final View view;

    public ViewPostRunner(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void accept(Runnable runnable) {
        view.post(runnable);
    }
}
