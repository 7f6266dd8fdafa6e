// Replacement for the verse-of-the-day web service that BibleFragment asks (a public server that
// can't be reached here). It answers GET /api/v1/get/?format=json with
// {"verse":{"details":{"text":..,"reference":..,"version":..}}}, the verse picked by today's date
// from a data file of tab-separated lines: reference, text, version.
// Run: java stubs/verseservice/VerseServer.java PORT stubs/verseservice/verses.tsv
package verseservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

public class VerseServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("verse service on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves on 127.0.0.1 at the given port (0 takes a free one). */
    public static HttpServer start(int port, Path verses) throws IOException {
        List<String> lines = Files.readAllLines(verses, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/get/", exchange -> {
            String[] verse = lines.get(LocalDate.now().getDayOfYear() % lines.size()).split("\t");
            byte[] body = ("{\"verse\":{\"details\":{\"text\":\"" + escape(verse[1])
                    + "\",\"reference\":\"" + escape(verse[0])
                    + "\",\"version\":\"" + escape(verse[2]) + "\"}}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
