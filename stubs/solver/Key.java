// Stand-in for constraintlayout-solver's SolverVariable as app/ipns/IpnsEntityDao (kind 1, the
// PriorityGoalRow accessor's toString) reads it: its goal strength vector is package-private there.
package solver;

public class Key {
    public float[] strengths = new float[9];
}
