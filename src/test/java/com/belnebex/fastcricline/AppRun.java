/*
 * Walks the app's screens in a Robolectric sandbox. It builds the launch activity and prints its
 * visible texts. It then idles the main looper until that activity starts another one, and repeats
 * with the new intent until Start is shown. It fails when a screen starts nothing within about ten
 * seconds of looper time.
 */
package com.belnebex.fastcricline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the README says: the launcher activity of the manifest, with stubs/feed/
 * served, printing the texts on screen at each new screen until Start shows. Not a test: surefire
 * runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void start() throws Exception {
        // The feed is served before any activity is built, so requests made during setup can be
        // answered.
        TestFeed.serve(new File("stubs/feed"));
        // The manifest's launcher intent names the first screen, so the walk does not hard-code
        // it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (true) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume before the texts are read, and passing the
            // intent delivers its extras.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            if (screen == Start.class) {
                return;
            }
            // Cleared so the loop below waits for a new start rather than reusing this screen's
            // intent.
            intent = null;
            // Each pass advances the Robolectric clock by 100 ms, running posted and delayed tasks
            // such as timers. Passes at 0 through 10000 are allowed, so 101 idles happen before
            // the error.
            for (int waited = 0; intent == null; waited += 100) {
                if (waited > 10000) {
                    throw new AssertionError(screen.getSimpleName() + " opened no new screen");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Returns null until the activity has called startActivity, and returns each
                // started intent only once.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, because the children of an invisible parent are
        // not on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels print no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
