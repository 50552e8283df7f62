/*
 * Checks that the manifest sends each Firebase push action to exactly one service of this app, the
 * expected one. It also checks that the service can be created, started and destroyed without
 * throwing.
 */
package com.belnebex.fastcricline;

import static org.junit.Assert.assertEquals;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    /** Resolves the action to the app's service, as the system does, and starts it. */
    private static void startsFor(String action, Class<? extends Service> expected) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        // The package is set on the intent, so only this app's services are matched. A second
        // match, or a service of a different class, fails the test.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        assertEquals(1, services.size());
        assertEquals(expected.getName(), services.get(0).serviceInfo.name);
        // startCommand(0, 1) passes no flags and start id 1. destroy then runs the service's
        // teardown as well.
        Robolectric.buildService(expected, intent).create().startCommand(0, 1).destroy();
    }

    @Test
    public void bothServicesAreRegisteredAndStart() {
        startsFor("com.google.firebase.MESSAGING_EVENT", MyFirebaseMessaginService.class);
        startsFor("com.google.firebase.INSTANCE_ID_EVENT", MyFirebaseInstanceIdService.class);
    }
}
