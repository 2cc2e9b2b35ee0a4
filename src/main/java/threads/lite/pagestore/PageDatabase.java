package threads.lite.pagestore;

import androidx.room.RoomDatabase;

import app.ipns.IpnsEntityDao;

/**
 * The node's store: IPNS records (IpnsEntity) and content blocks (Block).
 */
public abstract class PageDatabase extends RoomDatabase {

    public abstract IpnsEntityDao ipnsEntityDao();
}
