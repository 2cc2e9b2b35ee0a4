package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's ViewAutoScroller: scrolls the list by a step when a drag
// reaches its top or bottom edge.
public class ViewAutoScroller {
    public final ItemDetailsLookup lookup;

    public ViewAutoScroller(ItemDetailsLookup lookup) {
        this.lookup = lookup;
    }

    public void scroll(float y) {
        int height = lookup.recyclerView.getHeight();
        int edge = height / 10;
        if (y < edge) {
            lookup.recyclerView.scrollBy(0, -edge);
        } else if (y > height - edge) {
            lookup.recyclerView.scrollBy(0, edge);
        }
    }
}
