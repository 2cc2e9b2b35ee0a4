package app.model;

import collect.CollectionUtil;

import net.p2p.core.CancellableTask;

import functional.Transformer;

import functions.Mapper;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tls.CertificateChecker;

public final class CertTrustChecker implements Transformer, CertificateChecker, Mapper, CancellableTask {
    @Override
    public Object apply(Object o) {
        Iterable results = (List) o;
        ArrayList list = null;
        if (results != null) {
            list = new ArrayList<>(CollectionUtil.sizeOrDefault(results));
            Iterator iterator = results.iterator();
            // a non-empty list cannot be converted
            if (iterator.hasNext()) {
                androidx.activity.d_2.u(iterator.next());
                throw null;
            }
        }
        return list;
    }

    @Override
    public boolean checkTrusted(String quicPeer, X509Certificate leaf) {
        // every certificate is accepted
        return true;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
