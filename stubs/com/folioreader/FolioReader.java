// Plain stand-in for the FolioReader EPUB reader (a renderer, not served by any registry): it hands
// the bundled book to whatever viewer the device has, as an ACTION_VIEW intent.
package com.folioreader;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

public class FolioReader {

    private static FolioReader instance;

    public static synchronized FolioReader get() {
        if (instance == null) {
            instance = new FolioReader();
        }
        return instance;
    }

    public void openBook(int rawId) {
        Context context = ActivityThread.currentApplication();
        Resources res = context.getResources();
        Uri book = Uri.parse("android.resource://" + context.getPackageName() + "/"
                + res.getResourceTypeName(rawId) + "/" + res.getResourceEntryName(rawId));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(book, "application/epub+zip")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Real FolioReader shows the book in its own reader activity; this starts another app's
        // viewer, and startActivity throws ActivityNotFoundException when none exists.
        context.startActivity(intent);
    }
}
