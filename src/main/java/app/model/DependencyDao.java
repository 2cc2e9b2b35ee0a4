/*
 * Bundles several unrelated roles in one class. The constructor used sets kind and decides what
 * owner and state hold, and most methods cast those fields to the types their role expects, so a
 * method called on an instance built for another role fails. Roles include Room queries over the
 * dependency table, an emoji-aware EditText helper, an autonat stream listener that completes a
 * future, point arithmetic over field elements, insets forwarding, posting deliveries to a
 * Handler, and chunking a stream into a tree of stored blocks.
 */
package app.model;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import autonat.pb.Autonat$Message;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import androidx.room.util.DBUtil;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.android.material.internal.ViewUtils.RelativePadding;

import ed25519.Field25519;
import ed25519.PartialXYZT;

import dag.BlockWriter;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import delivery.DeliverTask;
import delivery.DeliveryEvent;
import delivery.FailureTask;

import kotlin.jvm.internal.Intrinsics;

import handlers.ResponseMapper;

import app.ui.InsetsListener;

import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import androidx.appcompat.R;

import app.core.merkledag.DagNodeBuilder;

import merkledag.pb.Merkledag$PBNode;

import multiformats.Cid;
import multiformats.CidNode;

import net.p2p.core.BlockStore;
import net.p2p.core.Progress;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;

import reader.ChunkReader;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import unixfsmodel.UnixfsBuilder;
import unixfsmodel.UnixfsDataType;

import unixfs.pb.Unixfs$Data;

import androidx.core.view.OnApplyWindowInsetsListener;

import androidx.core.view.WindowInsetsCompat;

public final class DependencyDao implements OnApplyWindowInsetsListener, StreamListener {
    public int kind;
    /**
     * Role-dependent partner object whose type is fixed by the constructor used.
     */
    public Object owner;
    /**
     * Second role-dependent slot, holding the helper, reader, table, message or array the role
     * works on.
     */
    public Object state;

    /**
     * Kind 6 sets up a point holder with a ten-limb long array, kind 9 builds lookup tables, and
     * any other kind gets two empty Rects.
     */
    public DependencyDao(int kind, Object unused) {
        this.kind = kind;
        if (kind == 6) {
            this.owner = new RelayReservationHandler();
            this.state = new long[10];
            return;
        }
        if (kind != 9) {
            this.owner = new Rect();
            this.state = new Rect();
            return;
        }
        this.owner = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        byte[] decodeTable = new byte[128];
        this.state = decodeTable;
        // Every slot starts at -1, so any byte absent from owner looks up as a negative value.
        Arrays.fill(decodeTable, (byte) -1);
        // Maps each byte of owner to its index, so the byte at index 10 gets 10; owner's bytes are
        // all below 128 and fit the table.
        for (int digit = 0; digit < ((byte[]) this.owner).length; digit++) {
            ((byte[]) this.state)[((byte[]) this.owner)[digit]] = (byte) digit;
        }
        // Entries 65 to 70 copy entries 97 to 102, so both ranges decode alike; table[65] ends up
        // 10, like table[97].
        byte[] table = (byte[]) this.state;
        table[65] = table[97];
        table[66] = table[98];
        table[67] = table[99];
        table[68] = table[100];
        table[69] = table[101];
        table[70] = table[102];
    }

    public DependencyDao(EditText editText) {
        this.kind = 1;
        this.owner = editText;
        this.state = new EmojiEditTextHelper(editText);
    }

    /**
     * Stores both objects as given; the caller must pick types that match the methods it will use,
     * such as a CompletableFuture owner for the stream callbacks.
     */
    public DependencyDao(Object owner, int kind, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    public DependencyDao(PartialXYZT partialXYZT) {
        this(6, null);
        fromPartialXYZT(this, partialXYZT);
    }

    /**
     * Kind 3 keeps the database with an empty set that compares members by reference; other kinds
     * add a mode-0 DatabaseHelper. Both branches leave owner a RoomDatabase, as the query methods
     * require.
     */
    public DependencyDao(RoomDatabase database, int kind) {
        this.kind = kind;
        if (kind != 3) {
            this.owner = database;
            this.state = new DatabaseHelper(this, database, 0);
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        this.owner = database;
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
        this.state = set;
    }

    /**
     * Tink's XYZT.fromPartialXYZT: first = x*t, second = y*z, third = z*t, and state (T) = x*y.
     */
    public static void fromPartialXYZT(DependencyDao dependencyDao, PartialXYZT partialXYZT) {
        // Requires owner to be a RelayReservationHandler and state a long array, as the kind-6
        // constructor sets up.
        RelayReservationHandler other = (RelayReservationHandler) partialXYZT.xyz;
        long[] t = (long[]) partialXYZT.t;
        Field25519.mult((long[]) ((RelayReservationHandler) dependencyDao.owner).first, (long[]) other.first, t);
        Field25519.mult((long[]) ((RelayReservationHandler) dependencyDao.owner).second, (long[]) other.second, (long[]) other.third);
        Field25519.mult((long[]) ((RelayReservationHandler) dependencyDao.owner).third, (long[]) other.third, t);
        Field25519.mult((long[]) dependencyDao.state, (long[]) other.first, (long[]) other.second);
    }

    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return ((EmojiEditTextHelper) this.state).getKeyListener(keyListener);
    }

    @Override
    public final void onClose() {
        // A future already completed by data or an error is left alone; otherwise the close fails
        // it, so no waiter hangs on a closed stream.
        if (((CompletableFuture) this.owner).isDone()) {
            return;
        }
        ((CompletableFuture) this.owner).completeExceptionally(new Throwable("stream terminated"));
    }

    /**
     * Parses the buffer's whole backing array as one autonat message, ignoring position and limit.
     */
    @Override
    public final void onData(ProtocolStream protocolStream, ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        ((CompletableFuture) this.owner).complete(Autonat$Message.parseFrom(byteBuffer.array()));
    }

    @Override
    public final void onError(ProtocolStream protocolStream, Throwable throwable) {
        ((CompletableFuture) this.owner).completeExceptionally(throwable);
    }

    @Override
    public final void onRequest(ProtocolStream protocolStream, String protocol) throws Exception {
        // Any token other than these two throws; the multistream token is accepted without writing
        // a reply.
        List asList = Arrays.asList("/multistream/1.0.0", "/libp2p/autonat/1.0.0");
        if (!asList.contains(protocol)) {
            throw new Exception("Token " + protocol + " not supported");
        }
        if (protocol.equals("/libp2p/autonat/1.0.0")) {
            protocolStream.writeAsync(util.ArrayUtils.encode((Autonat$Message) this.state)).thenApply(new ResponseMapper(14));
        }
    }

    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper emojiEditTextHelper = (EmojiEditTextHelper) this.state;
        if (inputConnection == null) {
            emojiEditTextHelper.getClass();
            return null;
        }
        return emojiEditTextHelper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public final void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        EditText editText = (EditText) this.owner;
        TypedArray obtainStyledAttributes = editText.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled = true;
        try {
            // emojiCompatEnabled defaults to true when it is absent; the array is recycled even if
            // reading it throws.
            if (obtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = obtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        ((EmojiEditTextHelper) this.state).setEnabled(enabled);
    }

    public final void postDelivery(DeliveryEvent deliveryEvent) {
        int type = deliveryEvent.type;
        // Type 0 is a success carrying deliveryEvent.value; either task runs on the Handler in
        // state, not on the calling thread.
        if (!(type == 0)) {
            FontRequestCallback callbackHost = (FontRequestCallback) this.owner;
            // A non-zero type is handed on to the handler as a failure code
            ((Handler) this.state).post(new FailureTask(this, callbackHost, type, 3));
        } else {
            FontRequestCallback callbackHost = (FontRequestCallback) this.owner;
            ((Handler) this.state).post(new DeliverTask(this, callbackHost, deliveryEvent.value, 0));
        }
    }

    /**
     * Builds one node of a file tree from the ChunkReader in state and stores every node in the
     * BlockStore in owner. It first adds up to 174 leaves. Then, while depth allows and input
     * remains, it adds up to four subtrees per level, each a recursive call whose depth is that
     * level. It returns the root's cid and file size so a parent can link it. Example: a depth -1
     * call on a reader that yields data on 100 reads adds 100 leaves, finds the reader done, skips
     * the levels and returns a root with 100 links.
     */
    public final Pair readAndAddBlocks(BlockWriter blockWriter, int depth) throws Exception {
        // One buffer serves every read; ByteString.copyFrom copies the bytes, so later reads do
        // not alter stored blocks.
        byte[] chunk = new byte[262144];
        int leafCount = 0;
        int level = 1;
        while (true) {
            if (leafCount >= 174) {
                break;
            }
            ChunkReader chunkReader = (ChunkReader) this.state;
            if (chunkReader.done) {
                break;
            }
            Progress cancellable = chunkReader.cancellable;
            if (cancellable != null && cancellable.isCancelled()) {
                throw new Exception("progress closed");
            }
            int readChunk = chunkReader.stream.read(chunk);
            if (readChunk <= 0) {
                // A read of zero or fewer bytes marks the reader done, which also ends the level
                // loops here and in every caller.
                chunkReader.done = true;
            } else {
                chunkReader.position += readChunk;
                if (cancellable != null && cancellable.reportsProgress()) {
                    long totalSize = chunkReader.totalSize;
                    if (totalSize > 0L) {
                        // Progress is a percentage of totalSize and is only ever raised. Example:
                        // position 131072 with totalSize 262144 gives 50.
                        int percent = (int) (chunkReader.position * 100.0F / totalSize);
                        if (chunkReader.lastPercent < percent) {
                            chunkReader.lastPercent = percent;
                            cancellable.setProgress(percent);
                        }
                    }
                }
            }
            if (readChunk > 0) {
                UnixfsBuilder dataBuilder = Unixfs$Data.newBuilder();
                dataBuilder.setType(UnixfsDataType.Raw);
                // Each leaf is a raw UnixFS node sized to the bytes read, wrapped in a DAG node
                // and stored before it is linked.
                long blocksize = readChunk;
                dataBuilder.setFilesize(blocksize);
                ByteString chunkData = ByteString.copyFrom(chunk, 0, readChunk);
                dataBuilder.setData(chunkData);
                DagNodeBuilder nodeBuilder = Merkledag$PBNode.newBuilder();
                nodeBuilder.setData(ByteString.copyFrom(((Unixfs$Data) dataBuilder.build()).toByteArray()));
                CidNode treeNode = CidNode.fromNode((Merkledag$PBNode) nodeBuilder.build());
                ((BlockStore) this.owner).put(treeNode);
                blockWriter.addBlock(blocksize, treeNode.cid);
            }
            leafCount++;
        }
        blockWriter.build();
        // A depth of -1 sets no limit, so the tree keeps gaining levels until input ends.
        for (; (depth == -1 || level < depth) && !((ChunkReader) this.state).done; level++) {
            for (int subtree = 0; subtree < 4 && !((ChunkReader) this.state).done; subtree++) {
                // Each subtree gets its own BlockWriter and is linked by its root cid and file
                // size.
                Pair pair = readAndAddBlocks(new BlockWriter(), level);
                Cid first = (Cid) pair.first;
                blockWriter.addBlock((Long) pair.second, first);
            }
        }
        CidNode all = blockWriter.build();
        long fileSize = blockWriter.filesize;
        ((BlockStore) this.owner).put(all);
        Long size = fileSize;
        return Pair.create(all.cid, size);
    }

    /**
     * Returns the work_spec_id of each row whose prerequisite is id, keeping NULL values as null
     * entries. A null id binds SQL NULL, which = never matches, so the list is empty. It throws on
     * the main thread, and the cursor and query are released even if reading fails.
     */
    public final ArrayList<String> getDependentWorkIds(String id) {
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            acquired.bindNull(1);
        } else {
            acquired.bindString(1, id);
        }
        ((RoomDatabase) this.owner).assertNotMainThread();
        Cursor query = DBUtil.query((RoomDatabase) this.owner, acquired, false, null);
        ArrayList<String> list;
        try {
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                list.add(query.isNull(0) ? null : query.getString(0));
            }
        } finally {
            query.close();
            acquired.release();
        }
        return list;
    }

    public final boolean hasNoUnfinishedPrerequisites(String id) {
        // COUNT(*)=0 yields 1 when none of id's prerequisites is a workspec row with a state other
        // than 2. Example: prerequisites in states 2 and 0 give a count of 1, so the method
        // returns false; prerequisites with no workspec row do not count.
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (id == null) {
            acquired.bindNull(1);
        } else {
            acquired.bindString(1, id);
        }
        ((RoomDatabase) this.owner).assertNotMainThread();
        boolean noUnfinished = false;
        Cursor query = DBUtil.query((RoomDatabase) this.owner, acquired, false, null);
        try {
            if (query.moveToFirst()) {
                noUnfinished = query.getInt(0) != 0;
            }
            return noUnfinished;
        } finally {
            query.close();
            acquired.release();
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsListener insetsListener = (InsetsListener) this.owner;

        // Hands the listener the view, the insets and a new RelativePadding made from the stored
        // one on each call.
        return insetsListener.onApplyInsets(view, insets, new RelativePadding((RelativePadding) this.state));
    }

    @Override
    public final String toString() {
        // Only kind 8 has its own text, pairing the Instant in state with owner.
        switch (this.kind) {
            case 8:
                return ((Instant) this.state).toString() + " (in " + this.owner + ")";
            default:
                return super.toString();
        }
    }
}
