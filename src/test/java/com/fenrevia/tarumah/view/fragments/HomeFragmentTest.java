/*
 * Checks the Home screen's split. The salary from the splash fills the amount, and each amount
 * sent through the keyboard sets the church, love, pilgrim, needy, retirement and leftover labels.
 * Blank input shows an error and keeps the old labels. Saving stores a row through Room and clears
 * the screen, and a saved row can be looked up by id on a worker thread.
 */
package com.fenrevia.tarumah.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.TarumahTestCase;
import com.fenrevia.tarumah.db.HomeDB;
import com.fenrevia.tarumah.db.HomeDao;
import com.fenrevia.tarumah.model.HomeModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class HomeFragmentTest extends TarumahTestCase {

    /**
     * Pilgrim, needy and retirement always show the same value, so one argument checks all three.
     */
    private void assertLabels(String church, String love, String needy, String left) {
        assertEquals(church, text(R.id.tv_church));
        assertEquals(love, text(R.id.tv_love));
        assertEquals(needy, text(R.id.tv_pregrim));
        assertEquals(needy, text(R.id.tv_needy));
        assertEquals(needy, text(R.id.tv_retire));
        assertEquals(left, text(R.id.tv_left));
    }

    /** Room refuses the main thread, so the lookup runs on another one. */
    private HomeModel lookUp(String id) throws Exception {
        HomeDao dao = HomeDB.getDatabase(main).homeDao();
        // get() blocks the test thread until the worker has returned the row or null.
        return Executors.newSingleThreadExecutor().submit(() -> dao.getHistoryById(id)).get();
    }

    @Test
    public void splitsTheSalaryAndASentAmount() {
        launch("1000");
        assertEquals("1000", text(R.id.edgross));
        // For 1000, the leftover is 1000 − 97.5 − 25 − 3 × 29.25 = 789.75.
        assertLabels("$97.5", "$25.0", "$29.25", "$789.75");

        send(main.findViewById(R.id.edgross), "2000");
        // Doubling the amount doubles every label: 2000 gives 195.0, 50.0, 58.5 and 1579.5.
        assertLabels("$195.0", "$50.0", "$58.5", "$1579.5");
    }

    @Test
    public void blankAmountShowsErrorAndKeepsTheLabels() {
        launch("1000");
        TextView gross = main.findViewById(R.id.edgross);
        send(gross, "  ");

        assertEquals("Field can't be empty", String.valueOf(gross.getError()));
        assertLabels("$97.5", "$25.0", "$29.25", "$789.75");
    }

    @Test
    public void savingStoresEachSplitAndResetsTheScreen() throws Exception {
        launch("1000");
        main.findViewById(R.id.fab_save).performClick();
        assertEquals("Your data have being saved successfuly", ShadowToast.getTextOfLatestToast());
        // After a save, the amount and every label are reset to a single space, not emptied.
        assertEquals(" ", text(R.id.edgross));
        assertLabels(" ", " ", " ", " ");

        send(main.findViewById(R.id.edgross), "2000");
        main.findViewById(R.id.fab_save).performClick();

        List<List<HomeModel>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner. The list records every emission, and the last
        // one reflects the current table.
        HomeDB.getDatabase(main).homeDao().getAllHistory().observeForever(seen::add);
        waitFor(() -> !seen.isEmpty() && seen.get(seen.size() - 1).size() == 2);
        List<HomeModel> rows = seen.get(seen.size() - 1);
        // Rows are matched by gross rather than by position, because the query has no ORDER BY.
        HomeModel first = rows.get(0).getGross() == 1000.0 ? rows.get(0) : rows.get(1);
        HomeModel second = rows.get(0) == first ? rows.get(1) : rows.get(0);
        // Distinct ids show that the second save inserted a new row instead of replacing the
        // first.
        assertNotEquals(first.getId(), second.getId());
        assertEquals(2000.0, second.getGross(), 0);
        assertEquals(97.5, first.getChurch(), 0);
        assertEquals(25.0, first.getLove(), 0);
        assertEquals(29.25, first.getPilgrim(), 0);
        assertEquals(29.25, first.getNeedy(), 0);
        assertEquals(29.25, first.getRetirement(), 0);
        assertEquals(789.75, first.getLeftover(), 0);
        assertNotNull(first.getDate_stamp());
    }

    @Test
    public void looksUpASavedSplitById() throws Exception {
        launch("1000");
        main.findViewById(R.id.fab_save).performClick();
        // Polls until the background insert lands. A checked exception from the lookup becomes an
        // assertion failure.
        waitFor(() -> {
            try {
                return lookUp("1") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        HomeModel row = lookUp("1");
        // The first insert into a fresh table gets id 1, and no row has id 2 yet.
        assertEquals(1, row.getId());
        assertEquals(1000.0, row.getGross(), 0);
        assertNull(lookUp("2"));
    }
}
