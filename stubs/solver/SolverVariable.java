// Stand-in for constraintlayout-solver's SolverVariable as app/ipns/IpnsEntityDao (kind 1, the
// PriorityGoalRow accessor's toString) reads it: its goalStrengthVector is package-private there.
package solver;

public class SolverVariable {
    public float[] goalStrengthVector = new float[9];
}
