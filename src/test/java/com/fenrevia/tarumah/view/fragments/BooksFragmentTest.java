/*
 * Checks the Books screen. Each of two taps on Open fires an ACTION_VIEW intent that names the
 * bundled taruma raw resource as an EPUB. The test also checks that the resource itself begins as
 * an EPUB container must.
 */
package com.fenrevia.tarumah.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.TarumahTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class BooksFragmentTest extends TarumahTestCase {

    @Test
    public void openButtonHandsTheBundledBookToAViewer() throws Exception {
        launch("1000");
        open(R.id.nav_books);

        // Tapped twice to show that the second tap sends the same intent as the first.
        for (int tap = 0; tap < 2; tap++) {
            main.findViewById(R.id.btn_open).performClick();
            Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("application/epub+zip", viewer.getType());
            assertEquals(Uri.parse("android.resource://com.fenrevia.tarumah/raw/taruma"), viewer.getData());
        }

        // The book is an EPUB: its first entry is the uncompressed mimetype.
        try (InputStream book = main.getResources().openRawResource(R.raw.taruma);
             ZipInputStream zip = new ZipInputStream(book)) {
            ZipEntry first = zip.getNextEntry();
            assertEquals("mimetype", first.getName());
            // STORED means uncompressed, so the bytes read next are the text itself.
            assertEquals(ZipEntry.STORED, first.getMethod());
            // "application/epub+zip" is 11 + 1 + 4 + 1 + 3 = 20 bytes long, so one read returns
            // the whole stored entry.
            byte[] mimetype = new byte[20];
            assertEquals(20, zip.read(mimetype));
            assertEquals("application/epub+zip", new String(mimetype, StandardCharsets.US_ASCII));
        }
    }
}
