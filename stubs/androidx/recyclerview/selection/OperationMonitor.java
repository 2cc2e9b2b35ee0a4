package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's OperationMonitor; resettable is its resettable part.
public class OperationMonitor {
    public int operations;
    public final Resettable resettable = () -> operations = 0;
}
