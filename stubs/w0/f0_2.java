package w0;

// Stands in for recyclerview-selection's ViewAutoScroller: scrolls the list by a step when a drag
// reaches its top or bottom edge.
public class f0_2 {
    public final n_2 lookup;

    public f0_2(n_2 lookup) {
        this.lookup = lookup;
    }

    public void scroll(float y) {
        int height = lookup.a.getHeight();
        int edge = height / 10;
        if (y < edge) {
            lookup.a.scrollBy(0, -edge);
        } else if (y > height - edge) {
            lookup.a.scrollBy(0, edge);
        }
    }
}
