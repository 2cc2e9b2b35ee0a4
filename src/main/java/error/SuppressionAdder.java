/*
 * Supplies a Random instance, and adds a suppressed exception to a throwable through a method
 * found by reflection. The add is skipped when no such method was found, and any failure is
 * rethrown without being wrapped or declared.
 */
package error;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressionAdder {
    public Random createStrategy() {
        return new FallbackThreadLocalRandom();
    }

    public void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            java.lang.reflect.Method method = SuppressionReflection.addSuppressedMethod;
            // A null method means Throwable has no public addSuppressed(Throwable), so nothing is
            // added.
            if (method != null) {
                method.invoke(throwable, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
