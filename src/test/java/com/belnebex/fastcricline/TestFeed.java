/*
 * Tests write JSON files into the served folder with put, and the server starts on first use. They
 * then call waitFor while the app's background threads fetch those files. Files stay in the folder
 * for the whole JVM, so each test writes every path it relies on.
 */
package com.belnebex.fastcricline;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import feedserver.FeedServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The feed server for tests and runs: one per JVM (the system property outlives Robolectric's
 * class loaders), over one folder.
 */
final class TestFeed {
    private static final String FOLDER = "test.feed.folder";

    private TestFeed() {
    }

    /** Serves folder, or, when null, a new empty folder that put fills. */
    static synchronized File serve(File folder) throws Exception {
        // Once a server runs, the folder argument is ignored and the first folder is returned.
        String served = System.getProperty(FOLDER);
        if (served != null) {
            return new File(served);
        }
        if (folder == null) {
            folder = Files.createTempDirectory("feed").toFile();
        }
        // The keystore path must be given in the test.tls.keystore property. Without it, new
        // File(null) throws.
        FeedServer.start(folder, new File(System.getProperty("test.tls.keystore")),
                "changeit".toCharArray());
        System.setProperty(FOLDER, folder.getPath());
        return folder;
    }

    /** Serves json at path. */
    static void put(String path, String json) throws Exception {
        File file = new File(serve(null), path);
        // Creates missing parent folders, so paths such as scoreboards/s1.json can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, with real time passing for the network, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up with an AssertionError after 20 s.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets background threads, such as a 1 s poller, make progress between
            // idles.
            Thread.sleep(20);
        }
    }
}
