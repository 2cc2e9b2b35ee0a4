/*
 * Reuses three untyped slots for four unrelated roles, each set up by its own constructor. As a
 * relay listener, the slots hold a result future, the relay Multiaddr and the host. onRequest
 * sends a RESERVE hop message, onData completes the future with a Reservation or fails it through
 * onError, and onClose fails it if nothing arrived. As a point of three ten-long field arrays,
 * fromPartialXYZT fills it and encodePoint serializes it. As a document, it reports a Uri's
 * display name and size, and as a database holder it lists a work spec's tags. Every method casts
 * the slots to its own role's types, so calling one on an instance built for another role throws
 * ClassCastException.
 */
package app.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import ed25519.Field25519;
import ed25519.PartialXYZT;
import relay.HopMessageType;
import relay.Status;
import circuit.pb.Circuit$HopMessage;
import circuit.pb.Circuit$Reservation;
import com.google.protobuf.InvalidProtocolBufferException;
import relay.HopMessageBuilder;
import connection.ConnectionHandle;
import host.HostImpl;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import handlers.ResponseMapper;
import multiformats.Component;
import multiformats.Protocol;
import multiformats.Multiaddr;
import multiformats.PeerId;
import net.p2p.core.ExtendedHost;
import net.p2p.core.Limit;
import net.p2p.core.ProtocolStream;
import net.p2p.core.Reservation;
import net.p2p.core.StreamListener;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import util.DatabaseUtil;

public final class RelayReservationHandler implements StreamListener {
    /**
     * The three slots have no fixed type. Each constructor fills them for one role, and each
     * method casts them back.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Resolves to the raw three-slot constructor with three zeroed ten-element arrays for the
     * field-arithmetic role.
     */
    public RelayReservationHandler() {
        this(new long[10], new long[10], new long[10]);
    }

    /**
     * Allocates fresh arrays first, then overwrites them from the partial point.
     */
    public RelayReservationHandler(PartialXYZT partialXYZT) {
        this();
        fromPartialXYZT(partialXYZT, this);
    }

    /**
     * Copies each array, so the new instance shares no storage with other. The other instance must
     * be in the array role.
     */
    public RelayReservationHandler(RelayReservationHandler other) {
        long[] first = (long[]) other.first;
        this.first = Arrays.copyOf(first, 10);
        long[] second = (long[]) other.second;
        this.second = Arrays.copyOf(second, 10);
        long[] third = (long[]) other.third;
        this.third = Arrays.copyOf(third, 10);
    }

    /**
     * Document role: getDisplayName and getSize read the context and uri, and the parent is only
     * stored.
     */
    public RelayReservationHandler(RelayReservationHandler parent, Context context, Uri uri) {
        this.first = parent;
        this.second = context;
        this.third = uri;
    }

    /**
     * Database role: getTags reads the database from the first slot. Both helpers receive this
     * instance and the same database, and the statement adapter's kind 0 is the worktag delete.
     */
    public RelayReservationHandler(RoomDatabase database) {
        this.first = database;
        this.second = new DatabaseHelper(this, database, 6);
        this.third = new SqlStatementAdapter(this, database, 0);
    }

    /**
     * Stores the three values as given. The relay listener role passes its result future, relay
     * Multiaddr and host here, in that order.
     */
    public RelayReservationHandler(Object firstPromise, Object secondPromise, Object heartBeatPromise) {
        this.first = firstPromise;
        this.second = secondPromise;
        this.third = heartBeatPromise;
    }

    @Override
    public final void onData(ProtocolStream stream, ByteBuffer data) throws InvalidProtocolBufferException {
        Exception error;
        // Parses the whole backing array and ignores the buffer's position and limit, so the array
        // must hold exactly one message starting at index 0.
        Circuit$HopMessage message = Circuit$HopMessage.parseFrom(data.array());
        // Success requires a STATUS reply with OK that carries a reservation. Every other case
        // builds an exception and falls through to onError, failing the future.
        if (message.getType() == HopMessageType.STATUS) {
            if (message.getStatus() != Status.OK) {
                error = new Exception(message.getStatus().toString());
            } else if (message.hasReservation()) {
                Circuit$Reservation reservation = message.getReservation();
                Limit limit = CircuitConstants.parseLimit(message);
                ConnectionHandle conn = stream.getConnection();
                Multiaddr relay = (Multiaddr) this.second;
                PeerId ownPeerId = ((HostImpl) (ExtendedHost) this.third).localPeer;
                Component[] components = relay.components;
                // Extends the relay's own address by three components. For example, relay
                // components [a, b] become [a, b, P2P, relay peer id, P2P_CIRCUIT], and the new
                // address is tagged with the local peer id.
                Component[] addressComponents = Arrays.copyOf(components, components.length + 3);
                addressComponents[addressComponents.length - 3] = Protocol.P2P;
                addressComponents[addressComponents.length - 2] = relay.peerId;
                addressComponents[addressComponents.length - 1] = Protocol.P2P_CIRCUIT;
                Multiaddr multiAddress = new Multiaddr(ownPeerId, addressComponents);
                // The expiry comes from the reservation message, and the connection comes from the
                // stream that carried the reply.
                Reservation result = new Reservation(limit, conn, relay, multiAddress, reservation.getExpire());
                Objects.toString(multiAddress);
                ((CompletableFuture) this.first).complete(result);
                return;
            } else {
                error = new Exception("NO RESERVATION");
            }
        } else {
            error = new Exception("NO RESERVATION");
        }
        onError(stream, error);
    }

    /**
     * Fails the pending future. If the future is already complete, CompletableFuture leaves it
     * unchanged.
     */
    @Override
    public final void onError(ProtocolStream stream, Throwable throwable) {
        ((CompletableFuture) this.first).completeExceptionally(throwable);
    }

    @Override
    public final void onRequest(ProtocolStream stream, String proto) throws Exception {
        // Accepts only the multistream token and the hop protocol token, and any other token
        // throws. Only the hop token triggers a write; the multistream token is acknowledged
        // silently.
        if (Arrays.asList("/multistream/1.0.0", "/libp2p/circuit/relay/0.2.0/hop").contains(proto)) {
            if (proto.equals("/libp2p/circuit/relay/0.2.0/hop")) {
                HopMessageBuilder builder = Circuit$HopMessage.newBuilder();
                HopMessageType value = HopMessageType.RESERVE;
                builder.setType(value);
                // Sends a single RESERVE hop message, and the reply arrives later through onData.
                stream.writeAsync(util.ArrayUtils.encodeMessage((Circuit$HopMessage) builder.build())).thenApply(new ResponseMapper(24));
                return;
            }
            return;
        }
        throw new Exception("Token " + proto + " not supported");
    }

    /**
     * Tink's XYZ.fromPartialXYZT: target's first = x*t, second = y*z, third = z*t.
     */
    public static void fromPartialXYZT(PartialXYZT partialXYZT, RelayReservationHandler target) {
        // Target and partialXYZT.xyz must both be in the array role. The target's arrays are only
        // written, so a freshly allocated instance works.
        RelayReservationHandler xyz = (RelayReservationHandler) partialXYZT.xyz;
        long[] t = (long[]) partialXYZT.t;
        Field25519.mult((long[]) target.first, (long[]) xyz.first, t);
        Field25519.mult((long[]) target.second, (long[]) xyz.second, (long[]) xyz.third);
        Field25519.mult((long[]) target.third, (long[]) xyz.third, t);
    }

    public final String getDisplayName() {
        // Requires the document role and delegates the _display_name column lookup to the shared
        // helper.
        return DatabaseUtil.queryDisplayName((Context) this.second, (Uri) this.third, "_display_name");
    }

    public final long getSize() {
        Context context = (Context) this.second;
        Uri uri = (Uri) this.third;
        ContentResolver resolver = context.getContentResolver();
        // The size stays 0 when the query fails, returns no row, or has a NULL size column.
        // Failures are logged instead of thrown.
        Cursor cursor = null;
        long size = 0;
        try {
            cursor = resolver.query(uri, new String[]{"_size"}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            // Closes whatever cursor was obtained on every path, through the quiet helper.
            DatabaseUtil.closeQuietly(cursor);
        }
        return size;
    }

    /**
     * contract must return at least 32 bytes, since byte 31 is written.
     */
    public final byte[] encodePoint() {
        long[] scale = new long[10];
        long[] firstScaled = new long[10];
        long[] secondScaled = new long[10];
        // Inverts the third coordinate once and multiplies both other coordinates by it, which
        // divides them by the third to give the normalized pair.
        Field25519.inverse(scale, (long[]) this.third);
        Field25519.mult(firstScaled, (long[]) this.first, scale);
        Field25519.mult(secondScaled, (long[]) this.second, scale);
        byte[] encoded = Field25519.contract(secondScaled);
        // The low bit of the first coordinate goes into the top bit of the last byte.
        encoded[31] = (byte) (encoded[31] ^ ((Field25519.contract(firstScaled)[0] & 1) << 7));
        return encoded;
    }

    public final ArrayList getTags(String id) {
        // Acquires a pooled query with one argument slot. It must be released in the finally block
        // below so the pooled object is returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        RoomDatabase db = (RoomDatabase) this.first;
        // Room rejects this call on the main thread, so getTags must run on a background thread.
        db.assertNotMainThread();
        Cursor c = DBUtil.query(db, statement, false, null);
        try {
            // DISTINCT leaves one entry per tag, and a NULL tag is kept as a null entry. An id
            // with no tags yields an empty list.
            ArrayList list = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                list.add(c.isNull(0) ? null : c.getString(0));
            }
            return list;
        } finally {
            // Closes the cursor before releasing the statement, whether the loop finishes or
            // throws.
            c.close();
            statement.release();
        }
    }

    @Override
    public final void onClose() {
        // A stream that closes before any reply fails the future with "stream terminated". If
        // onData or onError already settled the future, nothing changes.
        Object future = this.first;
        if (!((CompletableFuture) future).isDone()) {
            ((CompletableFuture) future).completeExceptionally(new Throwable("stream terminated"));
        }
    }
}
