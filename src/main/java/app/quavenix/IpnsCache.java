package app.quavenix;

import android.content.Context;

import c1.j_2;

import java.util.Date;

import elnedor.Cid;
import elnedor.PeerId;

import net.p2p.core.IpnsRecord;
import p2p.IpnsStore;

import threads.lite.pagestore.PageDatabase;

import utils.ArrayUtils;

import y0.w_2;
import y0.z_2;

/**
 * IpnsStore kept in the PageDatabase. Callers share one instance per process through getInstance.
 */
public final class IpnsCache implements IpnsStore {
    public final PageDatabase database;
    /**
     * Volatile so that a thread reading INSTANCE outside the lock sees a fully constructed object.
     */
    public static volatile IpnsCache INSTANCE = null;


    public IpnsCache(PageDatabase database) {
        this.database = database;
    }


    public static IpnsCache getInstance(Context context) {

        if (INSTANCE == null) {
            synchronized (IpnsCache.class) {
                // Checked again under the lock, so two threads racing past the first check build
                // only one database.
                if (INSTANCE == null) {

                    w_2 builder = ArrayUtils.databaseBuilder(context,
                            PageDatabase.class, "PageDatabase");

                    builder.c();
                    PageDatabase database = (PageDatabase) builder.b();

                    INSTANCE = new IpnsCache(database);
                }
            }
        }
        // The context is used only on the first call. Later calls return the existing instance
        // whatever context they pass.
        return INSTANCE;
    }

    public final void insertRecord(IpnsRecord ipnsRecord) {
        IpnsEntityDao dao = database.ipnsEntityDao();
        ((z_2) dao.current).b();
        ((z_2) dao.current).c();
        // r() is reached only if B succeeds, while g() runs on every path.
        try {
            ((y0.d_2) dao.first).B(ipnsRecord);
            ((z_2) dao.current).r();
        } finally {
            ((z_2) dao.current).g();
        }
    }

    public final void putValue(PeerId peerId, Cid value, Date eol) {
        IpnsEntityDao dao = database.ipnsEntityDao();
        byte[] path = IpnsRecord.toPath(value);
        // eol must be non-null. It is stored as epoch milliseconds, so one second after the epoch
        // is stored as 1000.
        long time = eol.getTime();
        ((z_2) dao.current).b();
        // The statement is borrowed from a shared holder and handed back in the finally block,
        // even when o() throws. Every parameter is rebound each time.
        g.d_2 sharedStatement = (g.d_2) dao.second;
        j_2 statement = sharedStatement.c();
        if (path == null) {
            statement.u(1);
        } else {
            statement.t(1, path);
        }
        statement.l(2, time);
        byte[] peerBytes = peerId.bytes;
        if (peerBytes == null) {
            statement.u(3);
        } else {
            statement.t(3, peerBytes);
        }
        ((z_2) dao.current).c();
        try {
            statement.o();
            ((z_2) dao.current).r();
        } finally {
            ((z_2) dao.current).g();
            sharedStatement.t(statement);
        }
    }

    public final Cid getCid(PeerId peerId) {
        try {
            byte[] val = database.ipnsEntityDao().findValue(peerId);
            if (val != null) {
                // Decoded with the platform default charset. Only the first "/ipfs/" is removed,
                // so "/ipfs/abc" parses as "abc". A missing row gives null. Any failure, including
                // a parse error, surfaces as IllegalStateException.
                String result = new String(val);
                return Cid.parse(result.replaceFirst("/ipfs/", ""));
            }
            return null;
        } catch (Throwable throwable) {
            throw new IllegalStateException(throwable);
        }
    }

}
