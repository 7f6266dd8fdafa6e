package com.fenrevia.tarumah.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.AndroidNetworking;
import com.fenrevia.tarumah.R;
import com.fenrevia.tarumah.TarumahTestCase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import verseservice.VerseServer;

public class BibleFragmentTest extends TarumahTestCase {

    private static final Path VERSES = Paths.get("stubs/verseservice/verses.tsv");
    /**
     * Read when the instance is created, before a test changes it, so stopServer can put it back
     * or clear it.
     */
    private final String defaultProperty = System.getProperty(AndroidNetworking.BASE_PROPERTY);
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        if (defaultProperty == null) {
            System.clearProperty(AndroidNetworking.BASE_PROPERTY);
        } else {
            System.setProperty(AndroidNetworking.BASE_PROPERTY, defaultProperty);
        }
    }

    private boolean requestRunning() {
        // The stub runs each request on a thread named AndroidNetworking. Once no such thread is
        // alive, the request has ended and its callback has been posted.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("AndroidNetworking"));
    }

    @Test
    public void showsTheVerseTheServiceSends() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from getAddress.
        server = VerseServer.start(0, VERSES);
        System.setProperty(AndroidNetworking.BASE_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        launch("1000");
        open(R.id.nav_bible);
        String layoutReference = main.getString(R.string.verse_reference);
        // The reference starts as the layout string, so a change means the response has been
        // bound.
        waitFor(() -> !text(R.id.tv_reference).equals(layoutReference));

        // Joined with tabs in the field order of a verses.tsv line.
        String shown = text(R.id.tv_reference) + "\t" + text(R.id.tv_verses) + "\t" + text(R.id.tv_version);
        assertTrue(shown, Files.readAllLines(VERSES, StandardCharsets.UTF_8).contains(shown));
    }

    @Test
    public void keepsTheLayoutTextWhenTheServiceIsDown() throws Exception {
        int closedPort;
        // Binds a free port and closes it at once, leaving a port where nothing listens, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(AndroidNetworking.BASE_PROPERTY, "http://127.0.0.1:" + closedPort);
        launch("1000");
        open(R.id.nav_bible);
        waitFor(() -> !requestRunning());
        // One more looper run delivers the onError callback that the finished thread posted.
        idle();

        assertEquals(main.getString(R.string.verse_reference), text(R.id.tv_reference));
        assertEquals(main.getString(R.string.verse_text), text(R.id.tv_verses));
        assertEquals(main.getString(R.string.verse_version), text(R.id.tv_version));
    }
}
