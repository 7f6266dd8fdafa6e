/*
 * Checks that the app opens on the Home screen after the splash hands over, and that each
 * bottom-navigation tap shows its own fragment, ending back on Home.
 */
package com.fenrevia.tarumah.view;

import static org.junit.Assert.assertTrue;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.TarumahTestCase;
import com.fenrevia.tarumah.view.fragments.BibleFragment;
import com.fenrevia.tarumah.view.fragments.BooksFragment;
import com.fenrevia.tarumah.view.fragments.HistoryFragment;
import com.fenrevia.tarumah.view.fragments.HomeFragment;

import org.junit.Test;

public class MainActivityTest extends TarumahTestCase {

    @Test
    public void switchesBetweenTheFourScreens() {
        launch("1000");
        assertTrue(shown() instanceof HomeFragment);

        assertTrue(open(R.id.nav_history) instanceof HistoryFragment);
        assertTrue(open(R.id.nav_bible) instanceof BibleFragment);
        assertTrue(open(R.id.nav_books) instanceof BooksFragment);
        // nav_home has no case of its own in MainActivity, so it reaches HomeFragment through the
        // default branch.
        assertTrue(open(R.id.nav_home) instanceof HomeFragment);
    }
}
