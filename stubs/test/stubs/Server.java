/* Stand-in for the app's backend server, which is not to be had here: the API under AppConfig.SERVER_URL on
 * localhost:8080, its state in memory, loaded from stubs/server/contents.json, and the images of
 * stubs/server/images. The api_key that every call takes is ignored. */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Server {
    public static final Map<String, JSONObject> contents = new ConcurrentHashMap<>();
    public static final Set<String> bookmarks = ConcurrentHashMap.newKeySet();
    public static final List<String> reports = new CopyOnWriteArrayList<>();
    private static final Map<String, JSONArray> ratings = new ConcurrentHashMap<>();
    private static HttpServer http;

    public static void start() throws Exception {
        JSONObject data = new JSONObject(Files.readString(Path.of("stubs/server/contents.json")));
        contents.clear();
        ratings.clear();
        bookmarks.clear();
        reports.clear();
        for (int i = 0; i < data.getJSONArray("contents").length(); i++) {
            JSONObject content = data.getJSONArray("contents").getJSONObject(i);
            ratings.put(content.getString("content_id"), (JSONArray) content.remove("ratings"));
            contents.put(content.getString("content_id"), content);
        }
        for (int i = 0; i < data.getJSONArray("bookmarks").length(); i++) {
            bookmarks.add(data.getJSONArray("bookmarks").getString(i));
        }
        http = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        http.createContext("/", Server::handle);
        http.start();
    }

    public static void stop() {
        http.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>();
        read(exchange.getRequestURI().getRawQuery(), params);
        read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        params.remove("api_key");
        String path = exchange.getRequestURI().getPath();
        String id = String.valueOf(params.get("content_id"));
        JSONObject content = contents.get(id);
        String bookmark = params.get("user_id") + ":" + id;
        String answer = null;
        byte[] body = null;
        try {
            if (path.startsWith("/images/")) {
                body = Files.readAllBytes(Path.of("stubs/server/images", path.substring(8)));
            } else if (path.equals("/api/content")) {
                answer = "[" + content.toString() + "]";
            } else if (path.equals("/api/rating")) {
                answer = rating(ratings.get(id));
            } else if (path.equals("/api/update_viewed")) {
                content.put("content_viewed", String.valueOf(content.getInt("content_viewed") + 1));
                answer = "The view was counted";
            } else if (path.equals("/api/check_bookmark")) {
                answer = bookmarks.contains(bookmark) ? "ContentIsBookmark" : "ContentIsNotBookmark";
            } else if (path.equals("/api/add_bookmark")) {
                bookmarks.add(bookmark);
                answer = "The content was added to your bookmarks";
            } else if (path.equals("/api/remove_bookmark")) {
                bookmarks.remove(bookmark);
                answer = "The content was removed from your bookmarks";
            } else if (path.startsWith("/api/report_")) {
                String report = path.substring(5) + " " + params;
                reports.add(report);
                System.out.println(report);
                answer = "Reported";
            }
        } catch (Exception e) {
            // an unknown content or image: 404
        }
        if (answer != null) {
            body = answer.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static String rating(JSONArray rates) throws Exception {
        int count = rates.length();
        int total = 0;
        int[] stars = new int[6];
        for (int i = 0; i < count; i++) {
            total += rates.getInt(i);
            stars[rates.getInt(i)]++;
        }
        JSONObject rating = new JSONObject()
                .put("total_rate", String.valueOf(total))
                .put("row_rate", String.valueOf(count))
                .put("rate_average", String.format(Locale.US, "%.1f", count == 0 ? 0.0 : (double) total / count));
        String[] names = {"one", "two", "three", "four", "five"};
        for (int star = 1; star <= 5; star++) {
            rating.put(names[star - 1] + "_star_average", String.valueOf(count == 0 ? 0 : Math.round(100f * stars[star] / count)));
        }
        return new JSONArray().put(rating).toString();
    }

    private static void read(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
    }
}
