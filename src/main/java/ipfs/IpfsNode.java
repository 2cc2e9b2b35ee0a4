/*
 * Builds the process's single node on first use: it loads or creates the identity seed, opens the
 * block store, creates the host from the seed, attaches a Room relay-address store, registers the
 * protocol handlers and starts the QUIC server. Every later getInstance call returns the same
 * node, and failures in the constructor reach the first caller.
 */
package ipfs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import androidx.room.Room;

import app.bitswap.MultiaddrStore;
import app.core.identify.IdentifyProtocolHandler;
import app.engine.BitswapEngine;
import app.engine.BitswapProtocolHandler;
import errors.MultiaddrException;
import host.HostImpl;
import host.Server;
import net.p2p.core.BlockStore;
import noise.NoiseSecureChannel;
import threads.lite.swarmstore.SwarmDatabase;

/**
 * The node of the app, one per process: its Ed25519 identity (made on the first start and kept in
 * the app's preferences), its block store, the host with its protocol handlers (identify, bitswap,
 * noise), its relay address store and the QUIC server listening on this machine.
 */
public final class IpfsNode {
    public static volatile IpfsNode INSTANCE = null;
    public final BlockStore blockStore;
    public final HostImpl host;
    public final Server server;

    private IpfsNode(Context context) throws IOException, GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences("node", Context.MODE_PRIVATE);
        String stored = preferences.getString("identity", null);
        byte[] identity;
        // On first start, 32 random bytes become the Ed25519 seed and are stored as Base64 without
        // line breaks, so later starts decode the same bytes and keep the same peer id.
        if (stored == null) {
            identity = new byte[32];
            new SecureRandom().nextBytes(identity);
            preferences.edit().putString("identity", Base64.encodeToString(identity, Base64.NO_WRAP)).apply();
        } else {
            identity = Base64.decode(stored, Base64.NO_WRAP);
        }
        blockStore = BlockStore.getInstance(context);
        host = new HostImpl(identity);
        host.store = new MultiaddrStore(Room.databaseBuilder(context, SwarmDatabase.class, "swarm.db").build());
        // The protocols map is keyed by protocol id, so these two handlers keep separate entries
        // only if they report different ids.
        host.addProtocolHandler(new IdentifyProtocolHandler(host, 0));
        host.addProtocolHandler(new IdentifyProtocolHandler(host, 1));
        host.addProtocolHandler(new BitswapProtocolHandler(new BitswapEngine(blockStore)));
        host.addProtocolHandler(new NoiseSecureChannel(host));
        try {
            // Port 0 means any free UDP port. IO and security failures pass through unchanged, and
            // any other exception is wrapped in an IOException to fit the declared throws.
            server = host.listen(0);
        } catch (IOException | GeneralSecurityException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new IOException(exception);
        }
    }

    public static IpfsNode getInstance(Context context)
            throws IOException, GeneralSecurityException, MultiaddrException {
        if (INSTANCE == null) {
            synchronized (IpfsNode.class) {
                if (INSTANCE == null) {
                    // Using the application context keeps the process-wide node from holding on to
                    // the caller's activity or service.
                    INSTANCE = new IpfsNode(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }
}
