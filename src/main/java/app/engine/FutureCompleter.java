/*
 * Runnable that completes the held future with null when run; if the future is already done, the
 * call leaves it unchanged.
 */
package app.engine;

import java.util.concurrent.CompletableFuture;

/** Kind 0: completes the future with null when run. */
public final class FutureCompleter implements Runnable {
    public final CompletableFuture future;
    public final int kind;

    public FutureCompleter(CompletableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.complete(null);
    }
}
