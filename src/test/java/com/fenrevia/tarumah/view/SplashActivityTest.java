/*
 * Covers salary entry on the launcher screen. Empty or blank input gets a field error, leaves the
 * user on the splash screen and stores nothing. A number is saved in SharedPrefManager and hands
 * over to MainActivity while the splash finishes.
 */
package com.fenrevia.tarumah.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.TarumahTestCase;
import com.fenrevia.tarumah.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends TarumahTestCase {

    @Test
    public void emptyOrBlankSalaryShowsErrorAndStays() {
        // A string of spaces must be rejected just as an empty one is.
        for (String entry : new String[] {"", "   "}) {
            // A new activity for each entry, so one attempt's error or state cannot carry into the
            // next.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            EditText salary = splash.findViewById(R.id.ed_salary);
            send(salary, entry);

            assertEquals("Field Can't be empty.", String.valueOf(salary.getError()));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            // A null salary shows that nothing was written for the rejected input.
            assertNull(SharedPrefManager.getInstance(splash).getKeySalary());
        }
    }

    @Test
    public void salaryIsStoredAndOpensMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        send(splash.findViewById(R.id.ed_salary), "1500");

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes, so it is no longer on the task's stack once MainActivity is up.
        assertTrue(splash.isFinishing());
        assertEquals("1500", SharedPrefManager.getInstance(splash).getKeySalary());
    }
}
