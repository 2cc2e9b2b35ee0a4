/*
 * A two-argument function over untyped Objects that returns an Object.
 */
package app.func;

public interface BinaryFunction {
    Object apply(Object obj, Object obj2);
}
