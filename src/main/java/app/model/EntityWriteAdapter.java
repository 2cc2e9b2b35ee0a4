/*
 * Supplies Room with one SQL statement and its argument binding for each entity kind chosen at
 * construction. Kind 0 rewrites every column of a WorkSpec row matched by id, kind 1 deletes a
 * Peer row by key, kind 2 deletes Multiaddr rows by peerId, and any other kind deletes an Event
 * row by identifier. Room's update/delete adapter calls createQuery to prepare the statement and
 * then bind once per entity. The kind must therefore match the entity's runtime type, or the cast
 * in bind throws.
 */
package app.model;

import app.session.ArgumentChecks;
import androidx.sqlite.db.SupportSQLiteStatement;
import multiformats.Multiaddr;
import multiformats.PeerRecord;
import events.EventRecord;
import androidx.work.Data;
import androidx.work.Constraints;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

public final class EntityWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Selects both the SQL text and the bind branch. The values 0, 1 and 2 are specific, and every
     * other value falls to the Event delete.
     */
    public final int kind;
    /**
     * Held for callers; neither createQuery nor bind reads it.
     */
    public final Object source;

    public EntityWriteAdapter(Object source, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected final String createQuery() {
        switch (this.kind) {
            case 0:
                // Holds twenty-seven SET placeholders in column order, then the WHERE id as
                // placeholder 28. The kind-0 branch of bind must fill indices 1 through 28 in
                // exactly this order, or values land in the wrong columns.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `Peer` WHERE `key` = ?";
            case 2:
                return "DELETE FROM `Multiaddr` WHERE `peerId` = ?";
            default:
                // Any kind outside 0 to 2 reaches this statement, matching the default branch in
                // bind that casts to EventRecord.
                return "DELETE FROM `Event` WHERE `identifier` = ?";
        }
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        // Every path through the backoff mapping that does not throw assigns this value.
        int backoffValue;
        int currentKind = this.kind;
        // Starts at 1 so the second out-of-quota ordinal keeps this value; only the first ordinal
        // overwrites it with 0.
        int outOfQuotaValue = 1;
        switch (currentKind) {
            case 0:
                // Kind 0 must be paired with WorkSpec entities for this cast to succeed.
                WorkSpec workSpec = (WorkSpec) entity;
                String id = workSpec.id;
                // A null id binds SQL NULL instead of failing. The same check repeats for the
                // WHERE id at index 28.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // The state is stored as the integer produced by the shared converter rather than
                // as its name.
                statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.state));
                String workerClassName = workSpec.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workSpec.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }
                // Input and output Data are serialized to bytes, and a null result binds NULL.
                byte[] inputBytes = Data.toByteArrayInternal(workSpec.input);
                if (inputBytes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = Data.toByteArrayInternal(workSpec.output);
                if (outputBytes == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, outputBytes);
                }
                // Durations, counts and timestamps are bound as raw longs with no unit conversion.
                statement.bindLong(7, workSpec.initialDelay);
                statement.bindLong(8, workSpec.intervalDuration);
                statement.bindLong(9, workSpec.flexDuration);
                statement.bindLong(10, workSpec.runAttemptCount);
                // The ordinal is shifted up by one before the checks and then shifted back. For
                // example, ordinal 0 gives 1, index 0 and stored value 0, while ordinal 1 gives 2,
                // index 1 and stored value 1. An ordinal above 1 reaches
                // NoWhenBranchMatchedException, so only the first two constants can be stored.
                int backoffPolicy = workSpec.backoffPolicy.ordinal() + 1;
                ArgumentChecks.checkSet(backoffPolicy, "backoffPolicy");
                if (backoffPolicy == 0) {
                    throw null;
                }
                int backoffIndex = backoffPolicy - 1;
                if (backoffIndex != 0) {
                    if (backoffIndex == 1) {
                        backoffValue = 1;
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    backoffValue = 0;
                }
                statement.bindLong(11, backoffValue);
                statement.bindLong(12, workSpec.backoffDelayDuration);
                statement.bindLong(13, workSpec.lastEnqueueTime);
                statement.bindLong(14, workSpec.minimumRetentionDuration);
                statement.bindLong(15, workSpec.scheduleRequestedAt);
                // Booleans are stored as 1 or 0.
                statement.bindLong(16, workSpec.expedited ? 1L : 0L);
                // Uses the same one-based shift as the backoff policy. Ordinal 0 stores 0, ordinal
                // 1 leaves outOfQuotaValue at its initial 1, and any higher ordinal throws.
                int outOfQuotaPolicy = workSpec.outOfQuotaPolicy.ordinal() + 1;
                ArgumentChecks.checkSet(outOfQuotaPolicy, "policy");
                if (outOfQuotaPolicy == 0) {
                    throw null;
                }
                int policyIndex = outOfQuotaPolicy - 1;
                if (policyIndex != 0) {
                    if (policyIndex != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    outOfQuotaValue = 0;
                }
                statement.bindLong(17, outOfQuotaValue);
                // The period count and generation come from getters rather than from direct
                // fields.
                statement.bindLong(18, workSpec.getPeriodCount());
                statement.bindLong(19, workSpec.getGeneration());
                Constraints constraints = workSpec.constraints;
                // With no Constraints object, all eight constraint columns 20 to 27 are bound NULL
                // rather than filled with default values.
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
                    statement.bindLong(21, constraints.requiresCharging() ? 1L : 0L);
                    statement.bindLong(22, constraints.requiresDeviceIdle() ? 1L : 0L);
                    statement.bindLong(23, constraints.requiresBatteryNotLow() ? 1L : 0L);
                    statement.bindLong(24, constraints.requiresStorageNotLow() ? 1L : 0L);
                    statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
                    statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
                    // The content URI trigger set is serialized to a blob by the shared converter.
                    statement.bindBlob(27, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // The WHERE clause reuses the entity's id, so the update targets the row whose id
                // equals it. A null id binds NULL, which matches no row under SQL equality.
                String whereId = workSpec.id;
                if (whereId == null) {
                    statement.bindNull(28);
                    return;
                } else {
                    statement.bindString(28, whereId);
                    return;
                }
            case 1:
                // The Peer key is bound as a long to the single placeholder.
                statement.bindLong(1, ((PeerRecord) entity).key);
                return;
            case 2:
                // The peerId's byte array is bound as a blob. Null bytes bind NULL, which matches
                // no row under "=".
                byte[] peerIdBytes = ((Multiaddr) entity).peerId.bytes;
                if (peerIdBytes == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindBlob(1, peerIdBytes);
                    return;
                }
            default:
                // Any kind other than 0 to 2 casts to EventRecord and binds its identifier.
                String identifier = ((EventRecord) entity).identifier;
                if (identifier == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, identifier);
                    return;
                }
        }
    }
}
