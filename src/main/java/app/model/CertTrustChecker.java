/*
 * Implements three callback interfaces with fixed answers: the certificate check accepts any peer
 * and leaf, cancellation is never reported, and apply maps a list to a new list, returning null
 * for null input and an empty list for empty input.
 */
package app.model;

import net.p2p.core.CancellableTask;

import java.util.function.Function;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tls.CertificateChecker;

public final class CertTrustChecker implements Function, CertificateChecker, CancellableTask {
    @Override
    public Object apply(Object o) {
        Iterable results = (List) o;
        ArrayList list = null;
        if (results != null) {
            // The capacity comes from the input's size, defaulting to 10 when the iterable is not
            // a collection.
            list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(results, 10));
            Iterator iterator = results.iterator();
            // a non-empty list cannot be converted
            if (iterator.hasNext()) {
                iterator.next();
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
