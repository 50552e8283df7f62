package unnamed;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the realtime database (not served): it reads the database over its REST form,
 * {@code <database url>/<path>.json}, the url being the app's firebase_database_url string.
 * a() is the database of the running application, b() its root.
 */
public final class dxq {
    private static dxq instance;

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

    private dxq(Context context) {
        this.context = context;
        url = context.getString(context.getResources()
                .getIdentifier("firebase_database_url", "string", context.getPackageName()));
    }

    public static synchronized dxq a() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            if (instance != null) {
                instance.poller.shutdownNow();
            }
            instance = new dxq(application);
        }
        return instance;
    }

    public dxp b() {
        return new dxp(this, "");
    }
}
