// Part of the stand-ins: looks up, once each, the methods they hand on to where the served library keeps
// them package-private or private (Tink's Field25519 and Ed25519, BouncyCastle's KeyedHashFunctions,
// documentfile's DocumentsContractApi19, appcompat's MenuPopup).
package util;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HiddenMethods {
    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();

    public static Method get(String className, String name, Class<?>... types) {
        return METHODS.computeIfAbsent(className + '#' + name, key -> {
            try {
                Method method = Class.forName(className).getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
