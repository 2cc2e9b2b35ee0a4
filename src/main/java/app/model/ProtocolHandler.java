/*
 * Reuses four untyped slots for unrelated jobs, and each method works only on an instance built by
 * the matching constructor. The hole-punch constructor drives a relayed connection: onRequest
 * sends each protocol's opening message and records the protocol on the stream, and onData reads
 * that record to answer. The hop reply is followed by a Noise handshake, and once the handshake
 * yields keys a mux stream opens and negotiates direct-connection upgrade. There the observed
 * addresses from CONNECT are kept for SYNC, which starts a direct dial that completes the shared
 * future. Other constructors serve WOTS chain hashing, Room delete statements, animator state
 * lists and emoji metadata indexing.
 */
package app.model;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.util.SparseArray;

import anim.AnimatorState;

import circuit.pb.Circuit$HopMessage;
import circuit.pb.Circuit$Peer;

import noise.protocol.Noise;
import util.ArrayUtils;
import noise.protocol.CipherState;
import noise.protocol.HandshakeState;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.google.protobuf.LiteMessageBuilder;

import net.p2p.core.ClosableHost;
import net.p2p.core.Limit;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;

import androidx.room.SharedSQLiteStatement;

import flatbuffer.MetadataList;
import flatbuffer.Table;

import handlers.ResponseMapper;

import hash.KeyedHashFunctions;

import holepunch.pb.Holepunch$HolePunch;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.ShortBufferException;

import multiformats.IpVersion;
import multiformats.Multiaddr;
import multiformats.MultiaddrSet;

import mux.MuxStream;
import mux.StreamId;
import mux.StreamReadyCallback;
import mux.StreamState;

import host.DialResult;
import host.HostImpl;
import transport.NoiseTransport;

import noise.NoiseHandshake;

import punch.DirectConnectTask;

import relay.Status;
import relay.HopMessageType;

import androidx.room.RoomDatabase;

import session.Session;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.constraintlayout.solver.SolverVariable;
import support.Pool;

import util.DatabaseUtil;

import app.sync.ConnectCommand;

import app.session.Connection;

import xmss.WotsPublicKeyParams;

import xmss.OtsAddress;
import xmss.OtsAddressBuilder;
import xmss.WotsParams;
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters;

/**
 * Holds four untyped slots whose meaning depends on the constructor that filled them.
 */
public final class ProtocolHandler implements StreamListener {
    /**
     * Holds Noise handshake, Room database, WotsParams, XMSSParameters, metadata list or a
     * container, depending on the constructor.
     */
    public Object finished;
    /**
     * Holds hole-punch info, insert adapter, keyed hash functions, char buffer or a container.
     */
    public Object init;
    /**
     * Holds host, delete-by-id statement, WOTS secret seed, metadata node or a container.
     */
    public Object x1;
    /**
     * Holds the result future, delete-all statement, WOTS public seed, typeface, animator listener
     * or a container.
     */
    public Object x2;

    public ProtocolHandler(int type) {
        // Type 3 fills the slots with maps and sparse arrays, and type 4 sets up the list and
        // listener that addState uses. Any other value creates three pools and a 32-entry
        // SolverVariable array.
        if (type != 3) {
            if (type != 4) {
                finished = new Pool(256, 0);
                init = new Pool(256, 0);
                x1 = new Pool(256, 0);
                x2 = new SolverVariable[32];
                return;
            }
            finished = new ArrayList<>();
            init = null;
            x1 = null;
            x2 = new anim.AnimationEndListener(6, this);
            return;
        }
        finished = new ArrayMap();
        init = new SparseArray<>();
        x1 = new LongSparseArray();
        x2 = new ArrayMap();
    }

    /**
     * Leaves finished null so that getCipher creates the Noise handshake on first use; x2 is the
     * future that onError, onClose and the direct dial complete.
     */
    public ProtocolHandler(HolePunchInfo info,
                           HostImpl host, CompletableFuture comp) {
        init = info;
        x1 = host;
        x2 = comp;
    }

    /**
     * Slot x1 holds statement variant 0, which delete binds an id to, and x2 holds variant 1,
     * which deleteAll runs without parameters.
     */
    public ProtocolHandler(RoomDatabase database) {
        finished = database;
        init = new WorkProgressInsertAdapter(this, database, 4);
        x1 = new WorkProgressDeleteStatement(database, 0);
        x2 = new WorkProgressDeleteStatement(database, 1);
    }

    public ProtocolHandler(XMSSParameters addrValue) {
        init = null;
        x1 = null;
        x2 = null;
        this.finished = addrValue;
    }

    /**
     * x1 and x2 start as digest-sized arrays, and setSeeds replaces them with the secret and
     * public seeds.
     */
    public ProtocolHandler(WotsParams params) {
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        finished = params;
        int digestSize = params.digestSize;
        init = new KeyedHashFunctions(digestSize, params.digest);
        x1 = new byte[digestSize];
        x2 = new byte[digestSize];
    }

    public ProtocolHandler(Typeface typeface, MetadataList metadataList) {
        x2 = typeface;
        this.finished = metadataList;
        x1 = new androidx.emoji2.text.MetadataNode(1024);
        Table list = (MetadataList) finished;
        int length = 0;
        // Reads the vector at vtable slot 6: a zero offset means the field is absent and gives
        // length 0. Otherwise the int at p is a relative offset to the vector, whose first int is
        // its element count.
        int o = list.offset(6);
        if(o != 0) {
            int p = o + list.position;
            length = list.buffer.getInt(p + list.buffer.getInt(p)) * 2;
        }
        // Two chars per entry leaves room for a code point outside the BMP, which
        // Character.toChars writes as a surrogate pair.
        init = new char[length];
        list = (MetadataList) finished;
        o = list.offset(6);
        int limit = 0;
        if(o != 0) {
            int p = o + list.position;
            limit = list.buffer.getInt(p + list.buffer.getInt(p));
        }
        for(int index = 0; index < limit; index++) {
            androidx.emoji2.text.MetadataEntry metadata = new androidx.emoji2.text.MetadataEntry(
                    this, index);
            // get code point and its length
            Table table = metadata.getMetadataItem();
            // A missing code point field yields offset 0, and code point 0 is used.
            int i = table.offset(4);
            char[] chars = (char[]) init;
            // Entry 3 writes its chars starting at index 6 of the buffer.
            int offset = index * 2;
            Character.toChars(i != 0 ? table.buffer.getInt(i + table.position) : 0, chars, offset);
            // The codepoints length must be positive because put takes an inclusive end index of
            // length - 1; a length of 0 would give -1.
            DatabaseUtil.check("invalid metadata codepoint length", metadata.getCodepointsLength() > 0);
            ((androidx.emoji2.text.MetadataNode) x1).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    @Override
    public void onData(ProtocolStream stream, ByteBuffer data) throws Exception {

        // The protocol name was stored by onRequest, so onData must follow an onRequest on the
        // same stream.
        String request = (String) stream.getAttribute("PROTOCOL");
        Objects.requireNonNull(request);
        switch (request) {
            case "/libp2p/dcutr" -> {
                HolePunchInfo info = (HolePunchInfo) this.init;
                Holepunch$HolePunch hp = Holepunch$HolePunch.parseFrom(data.array());
                Multiaddr address = null;
                if (hp.getType() == ConnectCommand.CONNECT) {

                    // Keeps only the observed addresses that match the host's current IP version
                    // and carry the remote peer id.
                    AbstractCollection receiverInfo = Multiaddr.fromNodesFiltered(info.address.peerId,
                            hp.getObsAddrsList(),
                            (IpVersion) info.host.addressManager.ipVersion.get());

                    // Closes the stream before failing, because without addresses the later SYNC
                    // step would have nothing to dial.
                    if (receiverInfo.size() == 0) {
                        stream.close();
                        throw new Exception("Empty Observed Multiaddrs");
                    }

                    // Remember the observed addresses for the SYNC step
                    stream.setAttribute(receiverInfo, "ADDRS");

                    // Replies with a CONNECT message carrying this side's own address.
                    // copyOnWriteMessage runs before each setter so the setter writes to the
                    // builder's own message.
                    LiteMessageBuilder builder = Holepunch$HolePunch.newBuilder();
                    builder.copyOnWriteMessage();
                    Holepunch$HolePunch.setType((Holepunch$HolePunch) builder.message, ConnectCommand.CONNECT);

                    com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFrom(info.address.getBytes());
                    builder.copyOnWriteMessage();
                    Holepunch$HolePunch.addObsAddrs((Holepunch$HolePunch) builder.message, bytes);
                    stream.writeAsync(ArrayUtils.encodeMessage(builder.build()))
                            .thenApply(new ResponseMapper(21));
                } else if (hp.getType() == ConnectCommand.SYNC) {
                    // Reads the addresses saved during CONNECT; a SYNC without an earlier CONNECT
                    // fails here.
                    MultiaddrSet addrs = (MultiaddrSet) stream.getAttribute("ADDRS");
                    Objects.requireNonNull(addrs, "No Multiaddrs");
                    Multiaddr multiaddr = info.host.addressManager.select(addrs);
                    Objects.requireNonNull(multiaddr);
                    address = multiaddr;
                } else {
                    throw new Exception("not expected hole punch type");
                }
                // Only SYNC sets an address, so CONNECT never starts a dial.
                if (address != null) {
                    // Connect directly on a separate thread
                    Executor executor = Executors.newSingleThreadExecutor();
                    // The dial task gets the host, the chosen address, the hole-punch info and the
                    // result future.
                    executor.execute(new DirectConnectTask((ClosableHost) x1,
                            address, (HolePunchInfo) init, (CompletableFuture) x2));
                }
            }
            case "/libp2p/circuit/relay/0.2.0/hop" -> {
                // Only a STATUS reply with status OK continues; anything else fails with the enum
                // name as its message.
                Circuit$HopMessage message = Circuit$HopMessage.parseFrom(data.array());
                Objects.requireNonNull(message);
                if (message.getType() != HopMessageType.STATUS) {
                    throw new Exception(message.getType().name());
                }
                if (message.getStatus() != Status.OK) {
                    throw new Exception(message.getStatus().name());
                }

                // The limit is saved because the Noise step requires it once the handshake
                // finishes.
                stream.setAttribute(CircuitConstants.createLimit(message), "LIMIT");

                // Next the stream negotiates multistream and then Noise, which leads to the
                // "/noise" case in onRequest and onData.
                stream.writeAsync(ArrayUtils.encode("/multistream/1.0.0",
                        "/noise"));

            }
            case "/noise" -> {
                NoiseHandshake cipher = getCipher();
                // A non-null message must be sent back to the peer; non-null keys mean the
                // handshake is complete.
                HandshakeResult session = cipher.processHandshake(data.array());
                byte[] reply = (byte[]) session.message;
                if (reply != null) {
                    stream.writeAsync(Noise.encodeData(reply));
                }
                CipherPair res = (CipherPair) session.keys;
                if (res != null) {

                    // The completed handshake must be on the dialed connection stream, not on a
                    // mux stream.
                    if (stream instanceof MuxStream) {
                        throw new Exception("not excepted stream");
                    }
                    DialResult dialResult = (DialResult) stream;
                    CipherState first = (CipherState) res.first;
                    CipherState second = (CipherState) res.second;
                    Connection connection = dialResult.connection;
                    // Installs a Noise transport with both cipher states, replacing the one set by
                    // onRequest.
                    stream.setAttribute(new NoiseTransport(connection, first, second), "TRANSPORT");

                    // Fails if the hop step did not store a limit on this stream.
                    Objects.requireNonNull((Limit) stream.getAttribute("LIMIT"));

                    CompletableFuture ready = new CompletableFuture<>();

                    MuxStream mux = new MuxStream(connection, first, second);

                    // Next stream id: the connection's base id plus a per-connection counter
                    Session muxSession = (Session) connection;
                    int baseId = muxSession.baseId;
                    ConcurrentHashMap attributes = muxSession.attributes;
                    Integer lastId = (Integer) attributes.get("MUX_ID");
                    // A missing counter counts as 1, so the first stream gets offset 2. With
                    // baseId 100 the first stream is 102, the next 103.
                    int nextId = (lastId == null ? 1 : lastId.intValue()) + 1;
                    attributes.put("MUX_ID", nextId);
                    int streamId = baseId + nextId;
                    mux.id = new StreamId(streamId, true);
                    mux.state = StreamState.OPEN;
                    // The first write sends the id as text, and the callback completes ready with
                    // the mux stream when the write finishes.
                    mux.writeAsync(String.valueOf(streamId).getBytes())
                            .whenComplete(new StreamReadyCallback(ready, mux));

                    // Blocks this thread up to CircuitConstants.TIMEOUT seconds; a timeout throws
                    // and dcutr is never negotiated.
                    MuxStream connStream = (MuxStream) ready.get(CircuitConstants.TIMEOUT, TimeUnit.SECONDS);
                    connStream.writeAsync(ArrayUtils.encode("/multistream/1.0.0", "/libp2p/dcutr"));
                }
            }
            default -> {
                throw new Exception("Protocol " + request + " not supported data " + data);
            }
        }
    }

    @Override
    public void onError(ProtocolStream stream, Throwable throwable) {
        // Used only with the hole-punch constructor, where x2 is the future; any stream error
        // fails it.
        CompletableFuture future = (CompletableFuture) x2;
        future.completeExceptionally(throwable);

    }

    @Override
    public void onClose() {
        CompletableFuture future = (CompletableFuture) x2;
        // Skips futures that are already done, so a finished dial is not overwritten by the close.
        if (!future.isDone()) {
            future.completeExceptionally(new Throwable("stream terminated"));
        }
    }

    /**
     * Computes the end of every chain for the given OTS address.
     *
     * @param wotsAddress OTS address, needed for PRFs.
     * @return the chain ends together with the parameters.
     */
    public WotsPublicKeyParams getPublicKey(OtsAddress wotsAddress) {

        // Builds one chain end per chain: chain h uses a seed of prf(x1, h as 32 bytes) and runs
        // w-1 steps. With w = 16, each chain is hashed 15 times.
        byte[][] path = new byte[((WotsParams)finished).len][];
        for (var h = 0; h < ((WotsParams)finished).len; h++) {
            // Each chain address copies layer, tree, OTS, hash and key-and-mask fields and sets
            // chainAddress to h.
            OtsAddressBuilder builder = (OtsAddressBuilder) ((OtsAddressBuilder) new OtsAddressBuilder()
                    .withLayerAddress(wotsAddress.layerAddress)).withTreeAddress(wotsAddress.treeAddress);
            builder.otsAddress = wotsAddress.otsAddress;
            builder.chainAddress = h;
            builder.hashAddress = wotsAddress.hashAddress;
            OtsAddress address = new OtsAddress(
                    (OtsAddressBuilder) builder.withKeyAndMask(wotsAddress.keyAndMask));
            if (h < 0 || h >= ((WotsParams)finished).len) {
                throw new IllegalArgumentException("index out of bounds");
            }
            byte[] seed = ((KeyedHashFunctions) init).prf((byte[]) x1,
                    CircuitConstants.toBytes(32, h));
            byte[] out = computeChain(seed, ((WotsParams)finished).winternitz - 1, address);
            path[h] = out;
            // The next iteration copies its fields from this chain's address.
            wotsAddress = address;
        }
        return new WotsPublicKeyParams((WotsParams)finished, path);
    }

    public void setSeeds(byte[] skSeed, byte[] skPrf) {
        // Both seeds must equal the digest size; x1 becomes the secret seed used by getPublicKey,
        // and x2 the public seed used by computeChain.
        if (skSeed.length != ((WotsParams)finished).digestSize) {
            throw new IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest");
        }
        if (skPrf.length != ((WotsParams)finished).digestSize) {
            throw new IllegalArgumentException("size of publicSeed needs to be equal to size of digest");
        }
        this.x1 = skSeed;
        this.x2 = skPrf;
    }

    public NoiseHandshake getCipher() throws InvalidKeyException, NoSuchAlgorithmException {
        // Created once, as an initiator toward the remote peer id with the host's keys, and reused
        // for all later handshake messages.
        if ((NoiseHandshake) finished == null) {
            finished = Noise.createHandshake(
                    ((HolePunchInfo) init).address.peerId,
                    ((HostImpl) (ClosableHost) x1).keys, HandshakeState.INITIATOR);
        }
        return (NoiseHandshake) finished;
    }

    /**
     * Compute a single chain.
     *
     * @param startHash   start hash.
     * @param targetSteps target start chain index.
     * @param address     OTS hash address identifying the chain.
     * @return the hash after targetSteps in the chain
     */
    public byte[] computeChain(byte[] startHash, int targetSteps, OtsAddress address) {

        // Recursion depth equals targetSteps, at most w-1. For targetSteps 2 the chain first takes
        // a step with hashAddress 0 and then one with hashAddress 1.
        int digestSize = ((WotsParams)finished).digestSize;
        if (startHash.length != digestSize) {
            throw new IllegalArgumentException("startHash needs to be " + digestSize + "bytes");
        }
        address.toByteArray();

        // Validate parameters
        if (targetSteps > (((WotsParams)finished).winternitz - 1)) {
            throw new IllegalArgumentException("max chain length must not be greater than w");
        }

        // Return if signing step is not necessary
        if (targetSteps == 0) {
            return startHash;
        }

        // Call the function recursively
        byte[] out = computeChain(startHash, targetSteps - 1, address);

        // The key address keeps the layer, tree, OTS and chain fields, sets hashAddress to this
        // step's index, and uses key-and-mask 0.
        OtsAddressBuilder builder = (OtsAddressBuilder) ((OtsAddressBuilder) new OtsAddressBuilder()
                .withLayerAddress(address.layerAddress)).withTreeAddress(address.treeAddress);
        builder.otsAddress = address.otsAddress;
        builder.chainAddress = address.chainAddress;
        builder.hashAddress = targetSteps - 1;
        address = new OtsAddress((OtsAddressBuilder) builder.withKeyAndMask(0));
        byte[] key = ((KeyedHashFunctions) init).prf((byte[]) x2, address.toByteArray());

        // Get bitmask for current index
        builder = (OtsAddressBuilder) ((OtsAddressBuilder) new OtsAddressBuilder()
                .withLayerAddress(address.layerAddress)).withTreeAddress(address.treeAddress);
        builder.otsAddress = address.otsAddress;
        builder.chainAddress = address.chainAddress;
        builder.hashAddress = address.hashAddress;
        address = new OtsAddress((OtsAddressBuilder) builder.withKeyAndMask(1));
        byte[] bitmask = ((KeyedHashFunctions) init).prf((byte[]) x2, address.toByteArray());

        // XOR 'out' with bitmask
        byte[] tmp = new byte[digestSize];
        for (int i = 0; i < digestSize; i++) {
            tmp[i] = (byte) (out[i] ^ bitmask[i]);
        }

        // Randomized hash
        KeyedHashFunctions hashFunctions = (KeyedHashFunctions) init;
        // Both the PRF output and the digest must match the hash function's key size, or the step
        // is rejected.
        if (key.length != hashFunctions.keySize) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (digestSize != hashFunctions.keySize) {
            throw new IllegalArgumentException("wrong in length");
        }
        // Each step hashes (previous value XOR bitmask) under the derived key.
        out = hashFunctions.hash(0, key, tmp);

        return out;
    }

    public byte[] applyPrf(byte[] secretKeySeed, OtsAddress address) {

        // Copies only the layer, tree and OTS fields, so chain, hash and key-and-mask come from a
        // fresh builder.
        OtsAddressBuilder builder = (OtsAddressBuilder) ((OtsAddressBuilder) new OtsAddressBuilder()
                .withLayerAddress(address.layerAddress)).withTreeAddress(address.treeAddress);
        builder.otsAddress = address.otsAddress;
        address = new OtsAddress(builder);

        return ((KeyedHashFunctions) init).prf(secretKeySeed, address.toByteArray());
    }

    @Override
    public void onRequest(ProtocolStream stream, String request)
            throws InvalidKeyException, NoSuchAlgorithmException, ShortBufferException {

        // Records the protocol so onData on this stream knows how to parse the reply.
        stream.setAttribute(request, "PROTOCOL");
        switch (request) {
            case "/libp2p/circuit/relay/0.2.0/hop" -> {

                // Sends a hop CONNECT naming the target peer id, and onData then expects a STATUS
                // reply.
                LiteMessageBuilder builder = Circuit$Peer.newBuilder();

                com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFrom(
                        ((HolePunchInfo) init).address.peerId.bytes);
                builder.copyOnWriteMessage();
                Circuit$Peer.assignId((Circuit$Peer) builder.message, bytes);
                Circuit$Peer peer = (Circuit$Peer) builder.build();

                LiteMessageBuilder hopBuilder = Circuit$HopMessage.newBuilder();
                hopBuilder.copyOnWriteMessage();
                Circuit$HopMessage.assignType((Circuit$HopMessage) hopBuilder.message, HopMessageType.CONNECT);
                hopBuilder.copyOnWriteMessage();
                Circuit$HopMessage.assignPeer((Circuit$HopMessage) hopBuilder.message, peer);

                Circuit$HopMessage hopMsg = (Circuit$HopMessage) hopBuilder.build();

                stream.writeAsync(ArrayUtils.encodeMessage(hopMsg));
            }
            case "/noise" -> {
                NoiseHandshake handshake = getCipher();
                // Opens the handshake with an empty payload; the reply is handled in onData
                // through the same cached handshake.
                byte[] payload = new byte[0];
                stream.writeAsync(Noise.encodeData(
                        Noise.writeMessage(handshake.handshakeState, payload)));

                stream.setAttribute(new NoiseTransport(
                        ((DialResult)stream).connection, 1), "TRANSPORT");
            }
            case "/multistream/1.0.0" -> {
                // Writes the multistream header only when the stream is not yet open.
                if (!stream.isOpen()) {
                    stream.writeAsync(ArrayUtils.encode("/multistream/1.0.0"));
                }
            }
            case "/libp2p/dcutr" -> {
                // nothing to send
            }
            // Answers "na" for any protocol not listed.
            default -> stream.writeAsync(ArrayUtils.encode("na"));
        }
    }

    public void addState(int[] specs, ValueAnimator animator) {
        AnimatorState state = new AnimatorState(specs, animator);
        // Uses the listener created by the type-4 constructor, so addState needs that instance.
        animator.addListener((Animator.AnimatorListener) x2);
        ((ArrayList) finished).add(state);
    }

    public void delete(String id) {
        ((RoomDatabase) finished).assertNotMainThread();
        // The shared statement is released in the finally block, so it goes back even if the
        // delete throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) x1).acquire();
        // A null id binds SQL NULL to parameter 1 rather than a string.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        ((RoomDatabase) finished).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) finished).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) finished).endTransaction();
            ((SharedSQLiteStatement) x1).release(statement);
        }
    }

    public void deleteAll() {
        ((RoomDatabase) finished).assertNotMainThread();
        // Uses the parameterless variant 1 statement inside its own transaction, committed only if
        // executeUpdateDelete returns normally.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) x2).acquire();
        ((RoomDatabase) finished).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) finished).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) finished).endTransaction();
            ((SharedSQLiteStatement) x2).release(statement);
        }
    }

}
