/*
 * Runs one queued Bitswap reply to a peer on an executor thread. It sends either a block message
 * built from the engine's store, or a single Have or DontHave presence for one CID. Each send
 * waits a bounded time on the engine's send future and swallows any failure. It then passes its
 * task to the engine's cancelTask.
 */
package app.engine;

import bitswap.pb.BlockPresenceBuilder;
import bitswap.pb.MessageOuterClass$Message;

import bitswap.pb.MessageBuilder;

import com.google.protobuf.ByteString;

import connection.ConnectionHandle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import multiformats.Cid;

import bitswap.pb.MessageOuterClass.BlockPresenceType;

import net.p2p.core.BlockStore;

public final class PresenceSendTask implements Runnable {
	public final int mode;


	public final BitswapEngine engine;
	public final Cid cid;
	public final ConnectionHandle peer;
	public final Task task;


	public PresenceSendTask(BitswapEngine engine, Cid cid, ConnectionHandle peer, Task task, int mode) {
		this.mode = mode;
		this.engine = engine;
		this.cid = cid;
		this.peer = peer;
		this.task = task;
	}

	@Override
	public final void run() {
		ConnectionHandle connectionHandle = this.peer;
		Cid cid = this.cid;
		BitswapEngine bitswapEngine = this.engine;
		Task task = this.task;
		// Mode 0 sends the block, mode 1 a Have, and any other value a DontHave. WantlistHandler
		// pairs these modes with TaskType BLOCK, HAVE and DONT_HAVE.
		switch (this.mode) {
			case 0 -> {
				try {
					BlockStore blockStore = bitswapEngine.store;
					MessageOuterClass$Message message = MessageFactory.createBlockMessage(blockStore, cid);
					// Waits at most 15 seconds for the block send, against 1 second for presence
					// messages; a timeout throws and lands in the catch below.
					bitswapEngine.sendMessage(connectionHandle, message).get(15, TimeUnit.SECONDS);
				} catch (Throwable unused) {
				}
				// Runs after every outcome (success, timeout or error) because the catch above
				// takes any Throwable.
				bitswapEngine.cancelTask(task);
			}
			case 1 -> {
				try {
					MessageBuilder messageBuilder = MessageOuterClass$Message.newBuilder();
					BlockPresenceBuilder presenceBuilder = MessageOuterClass$Message.BlockPresence.newBuilder();
					BlockPresenceType blockPresenceType = BlockPresenceType.Have;
					presenceBuilder.setType(blockPresenceType);
					// The CID goes on the wire in its binary form, copied into a protobuf
					// ByteString.
					ByteString cidBytes = ByteString.copyFrom(cid.toBytes());
					presenceBuilder.setCid(cidBytes);
					messageBuilder.addBlockPresences(presenceBuilder);
					messageBuilder.clearPendingBytes();
					CompletableFuture<Object> send = bitswapEngine.sendMessage(connectionHandle, (MessageOuterClass$Message) messageBuilder.build());
					send.get(1, TimeUnit.SECONDS);
				} catch (Throwable unused) {
				}
				bitswapEngine.cancelTask(task);
			}
			// Same message shape as mode 1, but with DontHave as the presence type.
			default -> {
				try {
					MessageBuilder messageBuilder = MessageOuterClass$Message.newBuilder();
					BlockPresenceBuilder presenceBuilder = MessageOuterClass$Message.BlockPresence.newBuilder();
					BlockPresenceType blockPresenceType = BlockPresenceType.DontHave;
					presenceBuilder.setType(blockPresenceType);
					ByteString cidBytes = ByteString.copyFrom(cid.toBytes());
					presenceBuilder.setCid(cidBytes);
					messageBuilder.addBlockPresences(presenceBuilder);
					messageBuilder.clearPendingBytes();
					CompletableFuture<Object> send = bitswapEngine.sendMessage(connectionHandle, (MessageOuterClass$Message) messageBuilder.build());
					send.get(1, TimeUnit.SECONDS);
				} catch (Throwable unused) {
				}
				bitswapEngine.cancelTask(task);
			}
		}
	}
}
