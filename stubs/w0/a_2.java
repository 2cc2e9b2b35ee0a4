package w0;

import androidx.recyclerview.widget.RecyclerView;

import threads.server.fragments.FilesFragment;

// Stands in for the R8-merged listener a_2 kind 3 that FilesFragment adds to its list: scrolling
// down shrinks the extended add button, scrolling up extends it again.
public class a_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final FilesFragment fragment;

    public a_2(int kind, FilesFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.extendedFab.shrink();
        } else if (dy < 0) {
            fragment.extendedFab.extend();
        }
    }
}
