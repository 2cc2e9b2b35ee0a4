package w;

import w0.a0_2;

// Stands in for recyclerview-selection's OperationMonitor; c is its resettable part.
public class c_2 {
    public int operations;
    public final a0_2 c = () -> operations = 0;
}
