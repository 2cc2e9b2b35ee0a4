package androidx.recyclerview.selection;

// Stands in for recyclerview-selection's OperationMonitor; c is its resettable part.
public class OperationMonitor {
    public int operations;
    public final Resettable c = () -> operations = 0;
}
