// Stand-in for Tink 1.7.0's package-private Ed25519.PartialXYZT: a point's X, Y, Z (other, held as
// a RelayReservationHandler, Tink's Ed25519.XYZ) and its T factor (weights), as DependencyDao kind 6
// (Tink's Ed25519.XYZT) reads them.
package app.model;

public final class StateSnapshot {
    public final Object other;
    public final Object weights;

    public StateSnapshot(Object other, Object weights) {
        this.other = other;
        this.weights = weights;
    }
}
