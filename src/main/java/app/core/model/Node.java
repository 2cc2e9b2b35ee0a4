/*
 * Base type that requires each subclass to supply its own toString.
 */
package app.core.model;

public abstract class Node {
    @Override
    public abstract String toString();
}
