package net.p2p.core;

import android.content.Context;
import android.database.Cursor;

import app.ipns.IpnsCache;

import multiformats.Cid;
import multiformats.CidNode;

import threads.lite.pagestore.PageDatabase;

/**
 * The node's blocks: the Block table of the PageDatabase, the node's bytes kept under their CID.
 */
public final class BlockStore {
    public static volatile BlockStore INSTANCE = null;
    public final PageDatabase database;

    public BlockStore(PageDatabase database) {
        this.database = database;
    }

    /**
     * Shares the database that IpnsCache opened.
     */
    public static BlockStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (BlockStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BlockStore(IpnsCache.getInstance(context).database);
                }
            }
        }
        return INSTANCE;
    }

    public boolean hasBlock(Cid cid) {
        try (Cursor cursor = database.query("SELECT 1 FROM Block WHERE cid = ?", new Object[]{cid.toBytes()})) {
            return cursor.moveToFirst();
        }
    }

    /**
     * The block's bytes, or null when the store does not hold it.
     */
    public byte[] getBlock(Cid cid) {
        try (Cursor cursor = database.query("SELECT data FROM Block WHERE cid = ?",
                new Object[]{cid.toBytes()})) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }

    public void put(CidNode cidNode) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO Block (cid, data) VALUES (?, ?)",
                new Object[]{cidNode.cid.toBytes(), cidNode.node.toByteArray()});
    }
}
