/*
 * Kinds of per-peer work: send a block, a Have or a DontHave.
 */
package app.engine;

public enum TaskType {
    BLOCK,
    HAVE,
    DONT_HAVE;

    TaskType() {
    }
}
