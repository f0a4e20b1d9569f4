/*
 * Base for the Robolectric tests. One stub server starts per run in a static initializer, and its
 * address is published as a system property before any test touches the app; its recorded state is
 * reset before each test. The helpers start screens directly, from the launcher intent or from the
 * intent a screen fired. They wait for replies by driving the main looper under a deadline.
 */
package com.torretix.kummarayuvasena;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torretix.kummarayuvasena.activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server, which the app reaches through the
 * kummarayuvasena.base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared by every test class; the reset before each test keeps requests and data from one test
     * out of the next.
     */
    protected static final StubServer stub;

    static {
        try {
            stub = new StubServer();
        } catch (Exception e) {
            // A static block cannot throw checked exceptions. Wrapping the failure makes loading
            // the class fail, and with it every test.
            throw new ExceptionInInitializerError(e);
        }
        // Set once the stub is up, so code that reads this property sees the stub's address.
        System.setProperty("kummarayuvasena.base_url", stub.url());
    }

    @Before
    public void resetStub() throws Exception {
        stub.reset();
    }

    /** Runs the main looper, where replies arrive, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 10000 ms. Each round sleeps at least 20 ms of real time, so the condition
        // is checked at most about 500 times.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Starts the app as the launcher does. */
    protected static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the screen that the given one asked for, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also consumes the intent, so the next call sees the following
        // one.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at this position, once the list shows that many rows. */
    protected static View row(final RecyclerView list, final int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The holder exists only once the row has been laid out, which is why waitFor runs first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether any TextView under the view shows this text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
