/*
 * Lacks onTokenRefresh(), which the library's class declares.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push token base service (not served): a plain Android service with the
 * default handling, which takes no binding.
 */
public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
