/*
 * Builds on the running application alone and reads its firebase_database_url string, where the
 * library's getInstance() needs an initialised default FirebaseApp.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the realtime database (not served): it reads the database over its REST form,
 * {@code <database url>/<path>.json}, the url being the app's firebase_database_url string.
 * getInstance() is the database of the running application, getReference() its root.
 */
public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Context context;
    final String url;
    /** Polls every listened path, on one background thread. */
    final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "database-poller");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private FirebaseDatabase(Context context) {
        this.context = context;
        url = context.getString(context.getResources()
                .getIdentifier("firebase_database_url", "string", context.getPackageName()));
    }

    public static synchronized FirebaseDatabase getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            if (instance != null) {
                instance.poller.shutdownNow();
            }
            instance = new FirebaseDatabase(application);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
