/*
 * Helpers for Robolectric tests that pump the main looper with short real sleeps, so that answers
 * delivered from other threads get posted and run. They then build each screen from the intent the
 * app actually started. startApp calls Servers.shop() first, plays the splash and builds Sysmain
 * from the intent the splash fired. next does the same for any later screen and also checks its
 * class. Both end with settle, so the returned activity has already handled its first answers, and
 * texts then flattens a screen's visible text for assertions.
 */
package com.bravavan.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavan._ui.WelcomeActivity;
import com.bravavan._ui.sysmain.Sysmain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app as a user would: start it from its launcher, wait for server answers, read the screen.
 */
public final class Ui {

    private Ui() {
    }

    /** runs the main looper until cond holds (server answers arrive on Volley's threads), at most 10 s */
    public static void waitFor(Callable<Boolean> cond) {
        // This is a wall-clock deadline, not looper time, because the answers come from other
        // threads in real time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // idle() runs only what is already due, and answers posted by Volley's threads
                // appear between passes, so each check follows a fresh pass.
                shadowOf(Looper.getMainLooper()).idle();
                if (cond.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by cond, or an interrupted sleep, fails the test instead of
            // counting as false.
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** lets Volley's pending answers arrive and runs what is due */
    public static void settle() {
        // This makes 25 passes with 20 ms sleeps, about half a second, and waits for no condition.
        // An answer that comes later lands after settle returns, so waitFor is needed for those.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This last pass runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the launcher, past its splash, to the main tab screen */
    public static Sysmain startApp() {
        Servers.shop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // This moves the paused looper's clock 2.1 s ahead so the splash's timed start of the next
        // screen fires. A longer splash delay would leave next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following intent or null.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("the splash opens the main screen", next);
        // Sysmain is built from the splash's own intent, so it sees whatever extras were set.
        Sysmain main = Robolectric.buildActivity(Sysmain.class, next).setup().get();
        settle();
        return main;
    }

    /** starts the activity that {@code from} opened last */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        // This compares fully qualified names, so a subclass of type is reported as a mismatch.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** the shown texts under a view, in layout order */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view drops its whole subtree, even children that are themselves
        // VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and subclasses of TextView such as Button or EditText are
        // collected too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            // The walk is depth-first with the parent before its children. For a title above a
            // list row, the title's text comes first.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
