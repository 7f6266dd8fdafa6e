// Replacement for the Android Networking library (not served by any registry): only the GET chain
// that BibleFragment calls. It performs a real HTTP GET on a background thread, parses the body
// as a JSON object and calls the listener on the main thread.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidNetworking {

    /**
     * System property that replaces a request URL's scheme, host and port (for example
     * http://127.0.0.1:8089), so that a run points the request at this machine.
     */
    public static final String BASE_PROPERTY = "androidnetworking.base";

    public static Request get(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /**
         * The priority is ignored here; the library uses it to order queued requests.
         */
        public Request setPriority(Priority priority) {
            return this;
        }

        /**
         * Returns the same object; in the library, build() produces a separate ANRequest.
         */
        public Request build() {
            return this;
        }

        public void getAsJSONObject(JSONObjectRequestListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    JSONObject response = new JSONObject(fetch());
                    main.post(() -> listener.onResponse(response));
                } catch (Exception e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }
            }, "AndroidNetworking").start();
        }

        private String fetch() throws Exception {
            URL target = new URL(url);
            String base = System.getProperty(BASE_PROPERTY);
            if (base != null && !base.isEmpty()) {
                // Rewriting the host from BASE_PROPERTY belongs only to this stub and has no
                // counterpart in the library.
                target = new URL(new URL(base), target.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception("HTTP " + connection.getResponseCode() + " from " + target);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    return body.toString("UTF-8");
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
