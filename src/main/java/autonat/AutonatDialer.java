/*
 * Runs AutoNAT dial-backs. dialBack sends one Dial message, naming a peer and its addresses, over
 * a target's connection and returns a future fed through DialBackCallback. dialAll works in two
 * phases on fixed pools sized to the processor count: first a DialTask per address, each given a
 * shared concurrent set of targets, then, unless the state is done by then, a DialTask per
 * collected target, each given results. Each phase waits at most 10 seconds before its pool is
 * interrupted.
 */
package autonat;

import autonat.pb.Autonat$Message;

import com.google.protobuf.ByteString;

import autonat.pb.DialBuilder;
import autonat.pb.MessageBuilder;
import autonat.pb.PeerInfoBuilder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.model.DependencyDao;

import multiformats.Multiaddr;
import multiformats.PeerId;

import host.HostImpl;

@SuppressWarnings("unused")
public abstract class AutonatDialer {
    /**
     * Builds an AutoNAT dial message for the given peer and addresses and sends it over the
     * target's connection.
     */
    public static CompletableFuture dialBack(DialTarget target,
                                             PeerId peerId, Set addresses) {
        CompletableFuture completableFuture = new CompletableFuture();
        // Handed to the stream handler and the open-stream callback; its outcome reaches the
        // returned future only through DialBackCallback.
        CompletableFuture responseFuture = new CompletableFuture<>();
        PeerInfoBuilder builder = Autonat$Message.PeerInfo.newBuilder();
        ByteString peerIdBytes = ByteString.copyFrom(peerId.bytes);
        builder.setId(peerIdBytes);
        // An empty set gets the target's own address, and this adds it to the caller's set.
        if (addresses.isEmpty()) {
            addresses.add(target.address);
        }
        Iterator iterator = addresses.iterator();
        while (iterator.hasNext()) {
            Multiaddr multiaddr = (Multiaddr) iterator.next();
            ByteString addressBytes = ByteString.copyFrom(multiaddr.getBytes());
            builder.addAddrs(addressBytes);
        }
        DialBuilder dialBuilder = Autonat$Message.Dial.newBuilder();
        Autonat$Message.PeerInfo peerInfo = builder.build();
        dialBuilder.setPeer(peerInfo);
        Autonat$Message.Dial dial = dialBuilder.build();
        MessageBuilder messageBuilder = Autonat$Message.newBuilder();
        messageBuilder.setTypeToDial();
        messageBuilder.setDial(dial);
        Autonat$Message message = messageBuilder.build();
        // The handler is given the message for the new stream, and the callback passes a failed
        // open on to responseFuture.
        target.connection.createStream(new DependencyDao(responseFuture, 10, message)).whenComplete(
                new ProtocolCallback(responseFuture, 0));
        responseFuture.whenComplete(
                new DialBackCallback(completableFuture, peerId, 0));
        return completableFuture;
    }

    /**
     * Dials the given addresses first, then the targets they produced unless the state is done.
     */
    public static void dialAll(HostImpl host,
                               HashSet results, DialState state,
                               HashSet addresses) {

        ExecutorService executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        ExecutorService targetExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        // A concurrent set, because the address tasks run in parallel and add to it; duplicate
        // targets collapse.
        ConcurrentHashMap.KeySetView targets = ConcurrentHashMap.newKeySet();
        for (Object address : addresses) {
            executorService.execute(new DialTask(state, host,
                    (Multiaddr) address, targets));
        }
        executorService.shutdown();
        try {
            // If 10 seconds pass first, the remaining tasks are interrupted with shutdownNow; an
            // interrupted wait is caught and the method carries on.
            if (!executorService.awaitTermination(10L, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
            }
        } catch (Throwable ignore) {
        }
        // Checked once, after the first phase; if done is set, no target is dialled and only the
        // shutdown below runs.
        if (!state.done.get()) {
            for (Object target : targets)
                targetExecutor.execute(new DialTask(state, (DialTarget) target,
                        host, results, 0));
        }
        targetExecutor.shutdown();
        try {
            // Same 10-second bound as the first phase, so the whole call takes at most about 20
            // seconds of waiting.
            if (!targetExecutor.awaitTermination(10L, TimeUnit.SECONDS)) {
                targetExecutor.shutdownNow();
            }
        } catch (Throwable ignore) {
        }
    }
}
