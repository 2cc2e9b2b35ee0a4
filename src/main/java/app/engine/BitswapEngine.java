/*
 * Answers a peer's want list entry by entry and sends bitswap messages to peers. For each entry,
 * `handleWantlist` checks the cancel flag, whether the block is stored and the want type. It then
 * hands the CID to one of four WantlistHandlers bound to the sending connection. `pending` maps
 * tasks to their futures so `cancelTask` can stop them. After `closed` is set, want lists are
 * ignored.
 */
package app.engine;

import bitswap.pb.MessageOuterClass$Message;
import bitswap.pb.WantType;


import connection.ConnectionHandle;

import java.util.Iterator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import multiformats.Cid;

import autonat.ProtocolCallback;

import net.p2p.core.BlockStore;

public final class BitswapEngine {
	public final BlockStore store;
	public final ExecutorService executor;
	public final ConcurrentHashMap<Task, Future<?>> pending;
	public final AtomicBoolean closed;

	public BitswapEngine(BlockStore blockStore) {
		// The pool has one thread per available processor.
		this.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		this.pending = new ConcurrentHashMap<>();
		this.closed = new AtomicBoolean(false);
		this.store = blockStore;
	}

	public final void handleWantlist(ConnectionHandle connectionHandle, MessageOuterClass$Message messageOuterClass$Message) {
		if (this.closed.get()) {
			return;
		}
		// The int argument gives each handler its kind: 0 for cancel, 1 for block, 2 for dont-have
		// and 3 for have.
		WantlistHandler cancelHandler = new WantlistHandler(this, connectionHandle, 0);
		WantlistHandler blockHandler = new WantlistHandler(this, connectionHandle, 1);
		WantlistHandler dontHaveHandler = new WantlistHandler(this, connectionHandle, 2);
		WantlistHandler haveHandler = new WantlistHandler(this, connectionHandle, 3);
		Iterator<MessageOuterClass$Message.Wantlist.Entry> it = messageOuterClass$Message.getWantlist().getEntriesList().iterator();
		while (it.hasNext()) {
			MessageOuterClass$Message.Wantlist.Entry next = it.next();
			// Example: a non-cancel entry for a stored CID with want type Block goes to
			// `blockHandler`. An absent CID with `sendDontHave` false is dropped silently.
			if (!next.getCancel()) {
				// If CID parsing throws, the exception leaves the loop and every later entry is
				// skipped.
				Cid fromBytes = Cid.fromBytes(next.getBlock().toByteArray());
				if (!this.store.hasBlock(fromBytes)) {
					if (next.getSendDontHave()) {
						dontHaveHandler.accept(fromBytes);
					}
				} else if ((next.getWantType() == WantType.Block ? 1 : 0) != 0) {
					blockHandler.accept(fromBytes);
				} else {
					haveHandler.accept(fromBytes);
				}
			} else {
				cancelHandler.accept(Cid.fromBytes(next.getBlock().toByteArray()));
			}
		}
	}

	public final void cancelTask(Task task) {
		// Any failure is swallowed, so a cancel never throws to the caller.
		try {
			Future<?> remove = this.pending.remove(task);
			// The entry is removed before cancelling, so a repeated call for the same task finds
			// nothing and returns.
			if (remove == null || remove.isCancelled()) {
				return;
			}
			// Passing `true` interrupts the task if it is already running.
			remove.cancel(true);
		} catch (Throwable unused) {
		}
	}

	public final CompletableFuture<Object> sendMessage(ConnectionHandle connectionHandle, MessageOuterClass$Message messageOuterClass$Message) {
		CompletableFuture<Object> completableFuture = new CompletableFuture<>();
		// Both the new BitswapHandler and ProtocolCallback(1), which sees the stream-open outcome,
		// receive the future, so either one can settle it.
		connectionHandle.openStream(new app.bitswap.BitswapHandler(this, completableFuture, messageOuterClass$Message)).whenComplete(new ProtocolCallback(completableFuture, 1));
		return completableFuture;
	}

}
