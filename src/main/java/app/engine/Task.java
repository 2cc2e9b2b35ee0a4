/*
 * Identifies one unit of queued reply work by peer, CID and kind. WantlistHandler uses it as the
 * key in the engine's pending map, so tasks with equal fields count as one.
 */
package app.engine;

import java.util.Objects;

import multiformats.Cid;
import multiformats.PeerId;

public final class Task {
	public final PeerId peerId;
	public final Cid cid;
	public final TaskType type;

	public Task(PeerId peerId, Cid cid, TaskType type) {
		this.peerId = peerId;
		this.cid = cid;
		this.type = type;
	}

	public final boolean equals(Object obj) {
		boolean equal = true;
		if (this == obj) {
			return true;
		}
		if (obj == null || Task.class != obj.getClass()) {
			return false;
		}
		Task task = (Task) obj;
		if (!this.peerId.equals(task.peerId) || !this.cid.equals(task.cid) || this.type != task.type) {
			equal = false;
		}
		return equal;
	}

	/**
	 * Hashes the same three fields that equals compares, which keeps map lookups consistent.
	 */
	public final int hashCode() {
		return Objects.hash(this.peerId, this.cid, this.type);
	}

	public final String toString() {
		return "Task{peerId=" + this.peerId + ", cid=" + this.cid + ", type=" + this.type + "}";
	}

}
