package androidx.activity;

import android.view.View;

import androidx.core.util.Consumer;

// Stands in for the R8 lambda group androidx.activity.m; kind 1 is view::post.
public final class m implements Consumer<Runnable> {
    public final int kind;
    public final View view;

    public m(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void accept(Runnable runnable) {
        view.post(runnable);
    }
}
