/*
 * Exercises the History screen end to end. Splits saved from the Home screen appear as rows whose
 * text matches the HomeModel each row carries as its tag, and the no-history view shows while the
 * list is empty. A long press opens a confirm dialog that deletes only that row after AGREE. The
 * helpers save amounts, lay the list out at a fixed size so rows exist, and long-press a row to
 * get the dialog it opened.
 */
package com.fenrevia.tarumah.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.TarumahTestCase;
import com.fenrevia.tarumah.model.HomeModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HistoryFragmentTest extends TarumahTestCase {

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerView);
    }

    private View noHistory() {
        return main.findViewById(R.id.no_history);
    }

    /** Saves the split of each amount from the Home screen, then opens the History screen. */
    private void saveAndOpenHistory(String... amounts) throws InterruptedException {
        for (String amount : amounts) {
            send(main.findViewById(R.id.edgross), amount);
            main.findViewById(R.id.fab_save).performClick();
        }
        open(R.id.nav_history);
        // Waits until the adapter holds every saved row, since the Room writes and the query
        // finish on other threads.
        waitFor(() -> list().getAdapter().getItemCount() == amounts.length);
    }

    /** The row laid out at a position, after a layout pass. */
    private View row(int position) {
        RecyclerView list = list();
        // An explicit measure and layout at 1080x1920 makes the RecyclerView create and place its
        // rows, which findViewByPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private AlertDialog longPress(View row) {
        row.performLongClick();
        idle();
        // The dialog the long-click listener built is the latest one Robolectric saw shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsSavedSplitsOrSaysThereAreNone() throws Exception {
        launch("1000");
        open(R.id.nav_history);
        // With an empty table, the empty view appears once the first query result arrives.
        waitFor(() -> noHistory().getVisibility() == View.VISIBLE);
        assertEquals(0, list().getAdapter().getItemCount());

        open(R.id.nav_home);
        saveAndOpenHistory("1000", "2000");
        assertEquals(View.GONE, noHistory().getVisibility());
        for (int i = 0; i < 2; i++) {
            // Each row is checked against its own tag rather than an assumed amount, so the test
            // does not depend on row order.
            HomeModel model = (HomeModel) row(i).getTag();
            assertEquals(model.getDate_stamp(), ((TextView) row(i).findViewById(R.id.tv_date)).getText().toString());
            String amounts = ((TextView) row(i).findViewById(R.id.tv_amounts)).getText().toString();
            assertTrue(amounts, amounts.contains("Gross $" + model.getGross()));
            assertTrue(amounts, amounts.contains("Left over $" + model.getLeftover()));
        }
    }

    @Test
    public void longPressDeletesOnlyThatRowOnceAgreed() throws Exception {
        launch("1000");
        saveAndOpenHistory("1000", "2000");
        HomeModel first = (HomeModel) row(0).getTag();
        HomeModel second = (HomeModel) row(1).getTag();

        // Cancelling closes the dialog and leaves both rows in place.
        AlertDialog refused = longPress(row(0));
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(refused.isShowing());
        assertEquals(2, list().getAdapter().getItemCount());

        AlertDialog dialog = longPress(row(0));
        assertEquals("AGREE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete finishes on another thread, so the test waits for the list to shrink.
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals(first.getDate_stamp() + " Just Deleted", ShadowToast.getTextOfLatestToast());
        // The row left is the second saved split, which shows that only the pressed row was
        // deleted.
        assertEquals(second.getId(), ((HomeModel) row(0).getTag()).getId());

        // Deleting the last row brings back the no-history view.
        longPress(row(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> noHistory().getVisibility() == View.VISIBLE);
    }
}
