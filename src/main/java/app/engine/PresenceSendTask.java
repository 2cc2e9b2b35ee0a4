package app.engine;

import brinevik.pb.BlockPresenceBuilder;
import brinevik.pb.MessageOuterClass$Message;

import com.google.protobuf.q_2;
import com.google.protobuf.r_2;
import com.google.protobuf.z0_2;

import connection.ConnectionHandle;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import elnedor.Cid;

import presence.BlockPresenceType;

import net.p2p.core.BlockStore;

/**
 * Sends one queued reply to a peer. Mode 0 sends the block, mode 1 a HAVE presence, and any other
 * mode a DONT_HAVE presence.
 */
public final class PresenceSendTask implements Runnable {
	public final int mode;


	public final BrinevikEngine engine;
	public final Cid cid;
	public final ConnectionHandle peer;
	public final Task task;


	public PresenceSendTask(BrinevikEngine engine, Cid cid, ConnectionHandle peer, Task task, int mode) {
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
		BrinevikEngine brinevikEngine = this.engine;
		Task task = this.task;
		switch (this.mode) {
			case 0 -> {
				try {
					BlockStore blockStore = brinevikEngine.store;
					MessageOuterClass$Message message = MessageFactory.createBlockMessage(blockStore, cid);
					// A block send waits up to 15 seconds, while presence sends wait 1 second. Any
					// failure or timeout is swallowed.
					brinevikEngine.sendMessage(connectionHandle, message).get(15, TimeUnit.SECONDS);
				} catch (Throwable unused) {
				}
				// Runs whether or not the send succeeded. This removes the task from pending, so a
				// later want for the same CID can queue again.
				brinevikEngine.cancelTask(task);
			}
			case 1 -> {
				try {
					z0_2 messageBuilder = MessageOuterClass$Message.newBuilder();
					BlockPresenceBuilder presenceBuilder = MessageOuterClass$Message.BlockPresence.newBuilder();
					BlockPresenceType blockPresenceType = BlockPresenceType.Have;
					presenceBuilder.d();
					MessageOuterClass$Message.BlockPresence.assignType((MessageOuterClass$Message.BlockPresence) presenceBuilder.d, blockPresenceType);
					q_2 cidBytes = r_2.d(cid.toBytes());
					presenceBuilder.d();
					MessageOuterClass$Message.BlockPresence.assignCid((MessageOuterClass$Message.BlockPresence) presenceBuilder.d, cidBytes);
					messageBuilder.d();
					MessageOuterClass$Message.addBlockPresencesFromBuilder((MessageOuterClass$Message) messageBuilder.d, presenceBuilder);
					messageBuilder.d();
					MessageOuterClass$Message.resetPendingBytes((MessageOuterClass$Message) messageBuilder.d);
					// The message carries exactly one block presence entry, for this CID.
					CompletableFuture<Object> send = brinevikEngine.sendMessage(connectionHandle, (MessageOuterClass$Message) messageBuilder.b());
					send.get(1, TimeUnit.SECONDS);
				} catch (Throwable unused) {
				}
				brinevikEngine.cancelTask(task);
			}
			// Covers every mode other than 0 and 1; WantlistHandler passes 2 for DONT_HAVE.
			default -> {
				try {
					z0_2 messageBuilder = MessageOuterClass$Message.newBuilder();
					BlockPresenceBuilder presenceBuilder = MessageOuterClass$Message.BlockPresence.newBuilder();
					BlockPresenceType blockPresenceType = BlockPresenceType.DontHave;
					presenceBuilder.d();
					MessageOuterClass$Message.BlockPresence.assignType((MessageOuterClass$Message.BlockPresence) presenceBuilder.d, blockPresenceType);
					q_2 cidBytes = r_2.d(cid.toBytes());
					presenceBuilder.d();
					MessageOuterClass$Message.BlockPresence.assignCid((MessageOuterClass$Message.BlockPresence) presenceBuilder.d, cidBytes);
					messageBuilder.d();
					MessageOuterClass$Message.addBlockPresencesFromBuilder((MessageOuterClass$Message) messageBuilder.d, presenceBuilder);
					messageBuilder.d();
					MessageOuterClass$Message.resetPendingBytes((MessageOuterClass$Message) messageBuilder.d);
					CompletableFuture<Object> send = brinevikEngine.sendMessage(connectionHandle, (MessageOuterClass$Message) messageBuilder.b());
					send.get(1, TimeUnit.SECONDS);
				} catch (Throwable unused) {
				}
				brinevikEngine.cancelTask(task);
			}
		}
	}
}
