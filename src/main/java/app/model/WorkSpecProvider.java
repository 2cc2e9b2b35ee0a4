/*
 * Bundles several unrelated roles in one class. The constructor used sets kind and decides what
 * owner and state hold, and most methods cast those fields to their role's types, so a method
 * called on an instance built for another role fails. Roles include a work Operation whose
 * markState feeds a LiveData and a future, a size spec that measures an extended floating action
 * button against its parent, Room access to the Preference table, a hex decoder over a lookup
 * table, and a listener for DHT streams.
 */
package app.model;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.protobuf.InvalidProtocolBufferException;

import util.ArrayUtils;

import androidx.work.impl.model.Preference;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dht.pb.Dht$Message;

import com.google.android.material.floatingactionbutton.ExtendedFabFields;
import com.google.android.material.floatingactionbutton.ExtendedFabSize;

import androidx.work.impl.utils.futures.SettableFuture;

import handlers.ResponseMapper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import multiformats.Multiaddr;

import androidx.work.Operation;

import androidx.room.util.DBUtil;
import androidx.core.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import net.p2p.core.NatType;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;

import androidx.recyclerview.selection.ItemDetailsLookup;

import androidx.lifecycle.LiveData;

public final class WorkSpecProvider implements Operation, ExtendedFabSize, StreamListener {
    public int kind;
    /**
     * Role-dependent slot, such as a LiveData, RoomDatabase, fallback size spec, counter or table
     * source.
     */
    public Object owner;
    /**
     * Second role-dependent slot, such as the future, button, DatabaseHelper, decode table or
     * message to send.
     */
    public Object state;

    /**
     * Kind 4: state is the button being sized, and owner is the fallback size spec used when the
     * parent cannot be measured against.
     */
    public WorkSpecProvider(ExtendedFloatingActionButton fab, ExtendedFabSize fabSizeSpec) {
        this.kind = 4;
        this.state = fab;
        this.owner = fabSizeSpec;
    }

    /**
     * Kind 0: the database serves getLongValue, and a mode-1 DatabaseHelper in state serves
     * writePreference.
     */
    public WorkSpecProvider(WorkDatabase workDatabase) {
        this.kind = 0;
        this.owner = workDatabase;
        this.state = new DatabaseHelper(this, workDatabase, 1);
    }

    public WorkSpecProvider(RecyclerView recyclerView, ItemDetailsLookup recyclerDelegate) {
        this.kind = 2;
        // A null recyclerView throws IllegalArgumentException before any field is set.
        Preconditions.checkArgument(recyclerView != null);
        this.owner = recyclerView;
        this.state = recyclerDelegate;
    }

    public WorkSpecProvider(int kind) {
        this.kind = kind;
        if (kind == 8) {
            this.owner = new AtomicInteger(1);
            this.state = new AtomicInteger(0);
            return;
        }
        // Every kind other than 8 and 9 is an operation that starts with the IN_PROGRESS state
        // already marked.
        if (kind != 9) {
            this.owner = new MutableLiveData();
            this.state = SettableFuture.create();
            // Runs after owner is set, because markState posts to that LiveData.
            markState(Operation.IN_PROGRESS);
            return;
        }
        this.owner = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        byte[] decodeTable = new byte[128];
        this.state = decodeTable;
        Arrays.fill(decodeTable, (byte) -1);
        // Each byte of owner decodes to its index, so the byte at index 10 gets 10; unlisted slots
        // stay -1.
        for (int digit = 0; digit < ((byte[]) this.owner).length; digit++) {
            ((byte[]) this.state)[((byte[]) this.owner)[digit]] = (byte) digit;
        }
        // Entries 65 to 70 take the values of entries 97 to 102, so both ranges decode alike.
        byte[] table = (byte[]) this.state;
        table[65] = table[97];
        table[66] = table[98];
        table[67] = table[99];
        table[68] = table[100];
        table[69] = table[101];
        table[70] = table[102];
    }

    public WorkSpecProvider(int kind, int unused) {
        this.kind = kind;
    }

    public WorkSpecProvider() {
        this(6, 0);
    }

    public WorkSpecProvider(TextView textView) {
        this.kind = 1;
        // getClass forces a NullPointerException for a null textView.
        textView.getClass();
        this.owner = textView;
    }

    public WorkSpecProvider(Object owner, int kind, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    /**
     * Posts every state to the LiveData, which delivers it asynchronously. SUCCESS also completes
     * the future with that state, and FAILURE fails it with its throwable; IN_PROGRESS and other
     * states leave the future pending.
     */
    public final void markState(Operation.State newState) {
        ((MutableLiveData) this.owner).postValue(newState);
        if (newState instanceof Operation.State.SUCCESS) {
            Operation.State.SUCCESS success = (Operation.State.SUCCESS) newState;
            ((SettableFuture) this.state).set(success);
        } else if (newState instanceof Operation.State.FAILURE) {
            Operation.State.FAILURE failure = (Operation.State.FAILURE) newState;
            ((SettableFuture) this.state).setException(failure.getThrowable());
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // Width always matches the parent; height wraps content when the original height is 0 and
        // otherwise keeps that original value, which may itself be match-parent.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ExtendedFabFields.originalHeight(this.state) == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ExtendedFabFields.originalHeight(this.state));
    }

    @Override
    public final int getPaddingEnd() {
        return ExtendedFabFields.extendedPaddingEnd(this.state);
    }

    @Override
    public final int getPaddingStart() {
        return ExtendedFabFields.extendedPaddingStart(this.state);
    }

    @Override
    public final int getHeight() {
        // A match-parent height fills the parent's inner height, unless the parent is not a View
        // or itself wraps its content, in which case the fallback spec decides.
        if (ExtendedFabFields.originalHeight(this.state) == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (!(((ExtendedFloatingActionButton) this.state).getParent() instanceof View)) {
                return ((ExtendedFabSize) this.owner).getHeight();
            }
            View view = (View) ((ExtendedFloatingActionButton) this.state).getParent();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return ((ExtendedFabSize) this.owner).getHeight();
            }
            int verticalPadding = view.getPaddingTop() + view.getPaddingBottom() + 0;
            int verticalMargins = 0;
            if (((ExtendedFloatingActionButton) this.state).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.state).getLayoutParams();
                if (marginLayoutParams != null) {
                    verticalMargins = 0 + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            // Example: a parent height of 200 with padding 8 and 8 and button margins 16 and 16
            // gives 200 - 32 - 16 = 152.
            return view.getHeight() - verticalMargins - verticalPadding;
        }
        // An unset or wrap-content height defers to the fallback; any other value is a fixed
        // height and is returned as is.
        if (ExtendedFabFields.originalHeight(this.state) == 0 || ExtendedFabFields.originalHeight(this.state) == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return ((ExtendedFabSize) this.owner).getHeight();
        }
        return ExtendedFabFields.originalHeight(this.state);
    }

    @Override
    public final int getWidth() {
        // Width always tries to fill the parent, whatever the button's own width, and falls back
        // in the same cases as getHeight.
        if (!(((ExtendedFloatingActionButton) this.state).getParent() instanceof View)) {
            return ((ExtendedFabSize) this.owner).getWidth();
        }
        View view = (View) ((ExtendedFloatingActionButton) this.state).getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return ((ExtendedFabSize) this.owner).getWidth();
        }
        int horizontalPadding = view.getPaddingRight() + view.getPaddingLeft() + 0;
        int horizontalMargins = 0;
        if (((ExtendedFloatingActionButton) this.state).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.state).getLayoutParams();
            if (marginLayoutParams != null) {
                horizontalMargins = 0 + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        // Example: a parent width of 400 with padding 12 and 12 and margins 8 and 8 gives 400 - 16
        // - 24 = 360.
        return view.getWidth() - horizontalMargins - horizontalPadding;
    }

    /**
     * Needs hex to hold at least length + 1 characters; a negative length or a shorter string
     * throws IndexOutOfBoundsException, and an odd length throws IOException. Each pair combines
     * table values as high << 4 | low, so digit values 3 and 10 give 58. A -1 in either half makes
     * the result negative and raises IOException, and a character code of 128 or more falls
     * outside the table.
     */
    public final byte[] decodeHex(int length, String hex) throws IOException {
        if (length >= 0) {
            int remaining = hex.length() - length;
            // Decoding starts after the first character
            int position = 1;
            if (1 <= remaining) {
                if ((length & 1) != 0) {
                    throw new IOException("a hexadecimal encoding must have an even number of characters");
                }
                int size = length >>> 1;
                byte[] decoded = new byte[size];
                for (int i = 0; i < size; i++) {
                    byte[] table = (byte[]) this.state;
                    int next = position + 1;
                    byte high = table[hex.charAt(position)];
                    byte[] table2 = (byte[]) this.state;
                    position = next + 1;
                    int value = high << 4 | table2[hex.charAt(next)];
                    if (value < 0) {
                        throw new IOException("invalid characters encountered in Hex string");
                    }
                    decoded[i] = (byte) value;
                }
                return decoded;
            }
        }
        throw new IndexOutOfBoundsException("invalid offset and/or length specified");
    }

    /**
     * Returns null when no row has this key or its long_value is NULL; the cursor and query are
     * released even if reading throws.
     */
    public final Long getLongValue(String key) {
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        acquired.bindString(1, key);
        ((RoomDatabase) this.owner).assertNotMainThread();
        Cursor query = DBUtil.query((RoomDatabase) this.owner, acquired, false, null);
        try {
            return query.moveToFirst() && !query.isNull(0) ? Long.valueOf(query.getLong(0)) : null;
        } finally {
            query.close();
            acquired.release();
        }
    }

    @Override
    public final void onClose() {
        // Leaves an already completed future as it is; otherwise a close fails it, so no waiter is
        // left pending.
        if (((CompletableFuture) this.owner).isDone()) {
            return;
        }
        ((CompletableFuture) this.owner).completeExceptionally(new Throwable("stream terminated"));
    }

    /**
     * Parses the entire backing array of the buffer as one DHT message.
     */
    @Override
    public final void onData(ProtocolStream protocolStream, ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        ((CompletableFuture) this.owner).complete(Dht$Message.parseFrom(byteBuffer.array()));
    }

    @Override
    public final void onError(ProtocolStream protocolStream, Throwable throwable) {
        ((CompletableFuture) this.owner).completeExceptionally(throwable);
    }

    @Override
    public final void onRequest(ProtocolStream protocolStream, String protocol) throws Exception {
        // Any token other than these two throws; the multistream token is accepted without a
        // reply.
        List asList = Arrays.asList("/multistream/1.0.0", "/ipfs/kad/1.0.0");
        if (!asList.contains(protocol)) {
            throw new Exception("Token " + protocol + " not supported");
        }
        // On the kad token, the message in state is encoded and written asynchronously.
        if (protocol.equals("/ipfs/kad/1.0.0")) {
            protocolStream.writeAsync(ArrayUtils.encode((Dht$Message) this.state)).thenApply(new ResponseMapper(20));
        }
    }

    /**
     * Runs the insert inside a transaction and not on the main thread; if insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    public final void writePreference(Preference preference) {
        ((RoomDatabase) this.owner).assertNotMainThread();
        ((RoomDatabase) this.owner).beginTransaction();
        try {
            ((DatabaseHelper) this.state).insert(preference);
            ((RoomDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.owner).endTransaction();
        }
    }

    /**
     * Returns the same LiveData that markState posts to.
     */
    @Override
    public final LiveData<Operation.State> getState() {
        return (LiveData<Operation.State>) this.owner;
    }

    /**
     * Returns the future that markState completes on SUCCESS or FAILURE.
     */
    @Override
    public final ListenableFuture<Operation.State.SUCCESS> getResult() {
        return (ListenableFuture<Operation.State.SUCCESS>) this.state;
    }

    @Override
    public final String toString() {
        // Kind 10 reports whether the Multiaddr in state is non-null, the address itself and the
        // NatType in owner; other kinds use Object.toString.
        switch (this.kind) {
            case 10:
                return "Success " + ((Multiaddr) this.state != null) + " Address " + ((Multiaddr) this.state) + " NatType " + ((NatType) this.owner);
            default:
                return super.toString();
        }
    }
}
