/*
 * Finds, once when the class is initialized, the public Throwable method named addSuppressed that
 * takes exactly one Throwable parameter. It publishes that method as a shared constant, which is
 * null when no such method exists; SuppressionAdder reads it on each call.
 */
package error;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressionReflection {
    public static final Method addSuppressedMethod;

    static {
        java.lang.reflect.Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
        java.lang.reflect.Method candidate = null;
        for (java.lang.reflect.Method method : methods) {
            boolean isAddSuppressed = false;
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // A method with any other parameter count maps to null, which never equals
                // Throwable.class, so other overloads are passed over.
                Object onlyParameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                isAddSuppressed = Intrinsics.areEqual(onlyParameterType, Throwable.class);
            }
            if (isAddSuppressed) {
                candidate = method;
                // The first matching method is kept and the search stops there.
                break;
            }
        }
        addSuppressedMethod = candidate;
        // The getSuppressed lookup keeps no result
        for (java.lang.reflect.Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
