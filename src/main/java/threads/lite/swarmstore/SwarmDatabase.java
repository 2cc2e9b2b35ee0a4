package threads.lite.swarmstore;

import androidx.room.RoomDatabase;

import app.bitswap.BitswapHandler;

/**
 * Swarm addresses the node keeps (Multiaddr table, one row per peer id).
 */
public abstract class SwarmDatabase extends RoomDatabase {

    public abstract BitswapHandler swarmDao();
}
