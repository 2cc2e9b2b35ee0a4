// Stand-in for Tink 1.7.0's package-private Ed25519.PartialXYZT: a point's X, Y, Z (xyz, held as a
// RelayReservationHandler, Tink's Ed25519.XYZ) and its T factor (t), as DependencyDao kind 6 (Tink's
// Ed25519.XYZT) and RelayReservationHandler's Ed25519.XYZ kind read them.
package ed25519;

public final class PartialXYZT {
    public final Object xyz;
    public final Object t;

    public PartialXYZT(Object xyz, Object t) {
        this.xyz = xyz;
        this.t = t;
    }
}
