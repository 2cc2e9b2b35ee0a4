/*
 * Holds three untyped fields whose meaning depends on which methods are used, and casts them per
 * call. As a stream listener, future is a CompletableFuture<byte[]> that onRequest, onClose and
 * onError settle, and message is the bitswap message written on the stream. As a button size, uri
 * supplies the original width, height and paddings, and future or message supply sizes when the
 * original defers. findByIdentifier reads Event rows through future as a RoomDatabase. What the
 * constructor receives decides which calls can succeed; a mismatched field fails with a
 * ClassCastException.
 */
package events;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.ViewGroup;

import bitswap.pb.MessageOuterClass$Message;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.model.EntityWriteAdapter;
import app.model.DatabaseHelper;

import app.engine.FutureCompleter;

import handlers.ResponseMapper;

import androidx.core.view.inputmethod.InputContentInfoCompatImpl;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;

import com.google.android.material.floatingactionbutton.ExtendedFabFields;
import com.google.android.material.floatingactionbutton.ExtendedFabSize;

import threads.server.core.events.EventsDatabase;

import util.ArrayUtils;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

public final class BitswapHandler implements StreamListener, InputContentInfoCompatImpl, ExtendedFabSize {
    /**
     * Each field is cast to a different type by different methods, so one object serves only the
     * methods whose casts match what it holds.
     */
    public final Object uri;
    public final Object future;
    public final Object message;

    /**
     * Stores the three values unchecked, so the caller picks which methods will work.
     */
    public BitswapHandler(Object uri, Object future, Object message) {
        this.uri = uri;
        this.future = future;
        this.message = message;
    }

    /**
     * future holds the database and message the insertion adapter (the Event DAO's role; EventsStore uses EventDao).
     */
    public BitswapHandler(EventsDatabase database) {
        future = database;
        message = new DatabaseHelper(this, database, 11);
        uri = new EntityWriteAdapter(this, database, 3);
    }

    @Override
    public void onData(ProtocolStream stream, ByteBuffer data) throws Exception {
        // Any payload reaching this listener fails it with an exception.
        throw new Exception("data method invoked [not expected]");
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public int getWidth() {
        // originalWidth of -1 defers to future, and 0 or -2 defers to message. Any other is returned as is.
        if (ExtendedFabFields.originalWidth(uri) == ViewGroup.LayoutParams.MATCH_PARENT) {
            return ((ExtendedFabSize) future).getWidth();
        }

        if (ExtendedFabFields.originalWidth(uri) == 0 ||
                ExtendedFabFields.originalWidth(uri) == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return ((ExtendedFabSize) message).getWidth();
        }

        return ExtendedFabFields.originalWidth(uri);

    }

    @Override
    public int getPaddingEnd() {
        return (ExtendedFabFields.extendedPaddingEnd(uri));
    }

    @Override
    public int getHeight() {
        // Height follows the same rule as width: -1 reads future's height, 0 or -2 reads
        // message's, and anything else is returned as is.
        if (ExtendedFabFields.originalHeight(uri) == ViewGroup.LayoutParams.MATCH_PARENT) {
            return ((ExtendedFabSize) future).getHeight();
        }

        if (ExtendedFabFields.originalHeight(uri) == 0 ||
                ExtendedFabFields.originalHeight(uri) == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return ((ExtendedFabSize) message).getHeight();
        }

        return ExtendedFabFields.originalHeight(uri);
    }

    @Override
    public int getPaddingStart() {
        return (ExtendedFabFields.extendedPaddingStart(uri));
    }

    @Override
    public ClipDescription getDescription() {
        return ((ClipDescription) message);
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public Uri getLinkUri() {
        return ((Uri) future);
    }

    @Override
    public Uri getContentUri() {
        return ((Uri) uri);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // A zero original width or height becomes WRAP_CONTENT, so an original size of 0 by 48
        // gives params of -2 by 48.
        return new ViewGroup.LayoutParams(ExtendedFabFields.originalWidth(uri) == 0 ?
                ViewGroup.LayoutParams.WRAP_CONTENT : ExtendedFabFields.originalWidth(uri),
                ExtendedFabFields.originalHeight(uri) != 0 ?
                        ExtendedFabFields.originalHeight(uri) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onClose() {
        final CompletableFuture<byte[]> future = (CompletableFuture<byte[]>) this.future;
        // The isDone check keeps a result that was already delivered from being replaced by the
        // termination error.
        if (!future.isDone()) {
            future.completeExceptionally(new Throwable("stream terminated"));
        }
    }

    @Override
    public void onError(ProtocolStream stream, Throwable throwable) {
        CompletableFuture<byte[]> future = (CompletableFuture<byte[]>) this.future;
        // Called even if the future is done; completeExceptionally then has no effect.
        future.completeExceptionally(throwable);
    }

    @Override
    public void onRequest(ProtocolStream stream, String protocol) throws Exception {
        // The multistream header is accepted with no action, since it only precedes negotiation of
        // the real protocol.
        if (Arrays.asList("/multistream/1.0.0", "/ipfs/bitswap/1.2.0").contains(protocol)) {
            if (Objects.equals(protocol, "/ipfs/bitswap/1.2.0")) {
                // Writes the encoded message, maps the write result with ResponseMapper(18), and
                // only then runs FutureCompleter on future, so future settles after the write.
                CompletableFuture ready = stream.writeAsync(ArrayUtils.encode((MessageOuterClass$Message) message))
                        .thenApply(new ResponseMapper(18));
                CompletableFuture<byte[]> future = (CompletableFuture<byte[]>) this.future;
                ready.thenRun(new FutureCompleter(future, 0));
            }
        } else {
            // Any other protocol is refused, which fails the request.
            throw new Exception("Protocol " + protocol + " not supported");
        }
    }

    public LiveData findByIdentifier(String identifier)
    {

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Event WHERE  identifier  =?", 1);
        // The identifier fills the single placeholder in the query.
        query.bindString(1, identifier);

        // Through Room's invalidation tracker, the LiveData reruns the query whenever the Event
        // table changes.
        return ((RoomDatabase) future).getInvalidationTracker().createLiveData(new String[]{"Event"}, new EventQueryTask(this, query, 0));
    }
}
