package support;

/** Stands in for constraintlayout-solver's SolverVariable under the name the files use. */
public final class Entry {
}
