package threads.server.fragments;

import androidx.recyclerview.widget.RecyclerView;

// Stands in for an R8-merged listener (kind 3) that FilesFragment adds to its list: scrolling
// down shrinks the extended add button, scrolling up extends it again.
public class FabScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final FilesFragment fragment;

    public FabScrollListener(int kind, FilesFragment fragment) {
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
