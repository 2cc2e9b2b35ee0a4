/*
 * Maps an int by kind: kind 0 doubles it and any other kind adds 4. For example, 5 becomes 10 or
 * 9.
 */
package app.transform;

import java.util.List;
import java.util.function.IntUnaryOperator;

import common.Constants;

public final class IntTransform implements IntUnaryOperator {
    public final int kind;

    public IntTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(int operand) {
        // Both branches use int arithmetic, so large operands wrap around.
        return switch (this.kind) {
            case 0 -> operand * 2;
            default -> {
                List entries = Constants.entries;
                yield operand + 4;
            }
        };
    }
}
