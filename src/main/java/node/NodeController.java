package node;

import android.content.Context;

/**
 * Keeps the node's network state for the app: the daemon's network callback sets it to 1 when the network is
 * lost.
 */
public final class NodeController {
    private static volatile NodeController INSTANCE;

    public volatile int networkState;

    private NodeController() {
    }

    public static NodeController getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (NodeController.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NodeController();
                }
            }
        }
        return INSTANCE;
    }

    public void setNetworkState(int networkState) {
        this.networkState = networkState;
    }
}
