/* Stand-in for the HTTP request library's queue: runs each request off the main thread with HttpURLConnection,
 * with its retry policy, and delivers the answer, or an HTTP status of 400 or more and any I/O error as u, on
 * the main thread. */
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService network = Executors.newFixedThreadPool(4);
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Sends the request at once and keeps no cache, unlike the library's queue, which can answer a
     * GET from its cache.
     */
    public void add(o request) {
        network.execute(() -> {
            try {
                Object response = request.parse(fetch(request));
                main.post(() -> request.listener.a(response));
            } catch (Exception e) {
                u error = e instanceof u ? (u) e : new u(request.url + ": " + e, e);
                main.post(() -> request.errorListener.a(error));
            }
        });
    }

    private static String fetch(o request) throws IOException, u {
        int timeout = request.n.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            try {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                if (request.method == 1) {
                    StringBuilder body = new StringBuilder();
                    Map<String, String> params = request.i();
                    if (params != null) {
                        for (Map.Entry<String, String> param : params.entrySet()) {
                            body.append(body.length() == 0 ? "" : "&")
                                    .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                        }
                    }
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                if (status >= 400) {
                    throw new u("HTTP " + status + " from " + request.url, null);
                }
                try (InputStream in = connection.getInputStream()) {
                    // Always decodes the body as UTF-8, whereas the library's string request takes
                    // the charset from the answer's headers and falls back to ISO-8859-1.
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                // Retries after any I/O error, whereas the library by default retries only
                // timeouts.
                if (attempt >= request.n.maxRetries) {
                    throw e;
                }
                timeout += (int) (timeout * request.n.backoff);
            } finally {
                connection.disconnect();
            }
        }
    }
}
