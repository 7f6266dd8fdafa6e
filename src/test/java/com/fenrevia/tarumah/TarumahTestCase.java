/*
 * Base class for the Robolectric tests. Before each test it nulls the static singletons for
 * preferences, the Room database and the view-model factory, so that no state carries over between
 * tests; after each test it tears down Glide and closes the database. A test calls launch first,
 * which enters a salary on the splash screen and builds MainActivity from the intent the splash
 * fires. The other helpers read text, tap navigation items and run the main looper, and waitFor
 * polls until results of background work arrive.
 */
package com.fenrevia.tarumah;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.fenrevia.tarumah.db.HomeDB;
import com.fenrevia.tarumah.utils.SharedPrefManager;
import com.fenrevia.tarumah.view.MainActivity;
import com.fenrevia.tarumah.view.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Starts the app from its launcher as a user would, and clears the singletons that outlive a test
 * in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TarumahTestCase {

    /**
     * Set only by launch and null until then, so the helpers that use it need launch first.
     */
    protected MainActivity main;

    @Before
    public void clearSingletons() throws Exception {
        setStatic(SharedPrefManager.class, "mInstance", null);
        setStatic(HomeDB.class, "INSTANCE", null);
        // These are private field names in their classes. If a name changes, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        setStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @After
    public void closeApp() throws Exception {
        Glide.tearDown();
        Field db = HomeDB.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        // Only a test that opened the database leaves an instance to close.
        if (db.get(null) != null) {
            ((HomeDB) db.get(null)).close();
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Sends text through a field's keyboard send action. */
    protected static void send(TextView field, String text) {
        field.setText(text);
        // Fires the field's editor-action listener as the keyboard's send key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** The launcher screen takes the salary and hands over to MainActivity. */
    protected void launch(String salary) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        send(splash.findViewById(R.id.ed_salary), salary);
        // Robolectric records the splash's startActivity without performing it, so MainActivity is
        // built from that intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs posted work, such as the first fragment commit.
        idle();
    }

    /** The text a view of the current screen shows. */
    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a bottom navigation item and returns the screen it shows. */
    protected Fragment open(int navId) {
        main.findViewById(navId).performClick();
        idle();
        return shown();
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: background work posts back to it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall time, then fails the test instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives background threads, such as Room's or the network stub's, time
            // to make progress between looper runs.
            Thread.sleep(10);
        }
    }
}
