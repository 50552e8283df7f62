package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Stand-in for the realtime database (not served): a path. child(String) is a child path;
 * addValueEventListener listens: the listener gets a snapshot on the main thread at once and again
 * whenever the served data has changed, until removeEventListener stops it.
 */
public final class DatabaseReference {
    private static final long POLL_MILLIS = 1000;
    private static final Map<ValueEventListener, Poll> polls = new HashMap<>();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Polls the path's REST URL every second, where the real client holds a live connection. It
     * returns nothing, unlike the real method, which returns the listener. Listeners are keyed
     * globally, so adding one listener to a second path stops the first; the real client allows
     * both.
     */
    public void addValueEventListener(ValueEventListener listener) {
        removeEventListener(listener);
        Poll poll = new Poll(database.url + "/" + path + ".json", listener);
        synchronized (polls) {
            polls.put(listener, poll);
        }
        poll.future = database.poller.scheduleWithFixedDelay(poll, 0, POLL_MILLIS,
                TimeUnit.MILLISECONDS);
    }

    public void removeEventListener(ValueEventListener listener) {
        Poll poll;
        synchronized (polls) {
            poll = polls.remove(listener);
        }
        if (poll != null) {
            poll.active = false;
            poll.future.cancel(false);
        }
    }

    /** Reads the path and hands on what changed since the last read. */
    private static final class Poll implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String url;
        private final ValueEventListener listener;
        volatile boolean active = true;
        volatile ScheduledFuture<?> future;
        private String lastBody;
        private boolean failing;

        Poll(String url, ValueEventListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                String body = read();
                failing = false;
                if (!body.equals(lastBody)) {
                    lastBody = body;
                    final DataSnapshot snapshot = new DataSnapshot(new JSONTokener(body).nextValue());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                listener.onDataChange(snapshot);
                            }
                        }
                    });
                }
            } catch (IOException | JSONException e) {
                // Reports once per run of failures and keeps polling, so data may follow later.
                // The real client removes a listener after onCancelled.
                if (!failing) {
                    failing = true;
                    final DatabaseError error = new DatabaseError(String.valueOf(e));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (active) {
                                listener.onCancelled(error);
                            }
                        }
                    });
                }
            }
        }

        private String read() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }
    }
}
