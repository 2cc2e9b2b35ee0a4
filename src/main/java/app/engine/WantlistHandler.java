/*
 * Reacts to one CID from a peer's wantlist, chosen by kind. Kind 0 cancels the peer's block task,
 * while kinds 1 and 2 and any other value queue a block, DontHave or Have reply on the engine's
 * executor. Queued work is recorded in the engine's pending map, keyed by Task, and nothing is
 * submitted when an equal task is already there.
 */
package app.engine;

import connection.ConnectionHandle;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import multiformats.Cid;

public final class WantlistHandler implements Consumer {
	public final int kind;
	public final BitswapEngine engine;
	public final ConnectionHandle peer;

	public WantlistHandler(BitswapEngine engine, ConnectionHandle peer, int kind) {
		this.kind = kind;
		this.engine = engine;
		this.peer = peer;
	}

	public final void accept(Object value) {
		Cid cid = (Cid) value;
		ConnectionHandle peer = this.peer;
		BitswapEngine engine = this.engine;
		// Kind and mode numbers differ for HAVE: kind 2 submits mode 2 (DontHave), but the default
		// kind submits mode 1 (Have).
		switch (this.kind) {
			case 0:
				engine.cancelTask(new Task(peer.getPeerId(), cid, TaskType.BLOCK));
				return;
			case 1:
				Task block = new Task(peer.getPeerId(), cid, TaskType.BLOCK);
				ConcurrentHashMap<Task, Future<?>> pending = engine.pending;
				if (!pending.containsKey(block)) {
					pending.put(block, engine.executor.submit(new PresenceSendTask(engine, cid, peer, block, 0)));
					return;
				}
				return;
			case 2:
				Task dontHave = new Task(peer.getPeerId(), cid, TaskType.DONT_HAVE);
				ConcurrentHashMap<Task, Future<?>> pending2 = engine.pending;
				if (!pending2.containsKey(dontHave)) {
					pending2.put(dontHave, engine.executor.submit(new PresenceSendTask(engine, cid, peer, dontHave, 2)));
					return;
				}
				return;
			default:
				Task have = new Task(peer.getPeerId(), cid, TaskType.HAVE);
				ConcurrentHashMap<Task, Future<?>> pending3 = engine.pending;
				if (!pending3.containsKey(have)) {
					pending3.put(have, engine.executor.submit(new PresenceSendTask(engine, cid, peer, have, 1)));
					return;
				}
				return;
		}
	}
}
