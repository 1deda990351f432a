// Stand-in for the app's message API server, which cannot be had here. It answers
// /API/get_bmcategory.php and /API/get_bmmessage.php on 127.0.0.1 port 80 from the data file
// stubs/messages.json; stubs/hosts points the app's host names at it.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageServer {

    static class Category {
        String id;
        String name;
        Map<String, List<String>> messages;
    }

    private static final Gson gson = new Gson();
    private static HttpServer server;

    /**
     * Starts the server once; later calls return the running one.
     */
    public static synchronized HttpServer start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/API/get_bmcategory.php", exchange -> answer(exchange, categories(params(exchange))));
            server.createContext("/API/get_bmmessage.php", exchange -> answer(exchange, messages(params(exchange))));
            server.start();
        }
        return server;
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }

    static Category[] data() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/messages.json"), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, Category[].class);
        }
    }

    // Categories from position start to end, both 1-based and inclusive.
    static Map<String, Object> categories(Map<String, String> params) throws IOException {
        Category[] all = data();
        int start = Integer.parseInt(params.get("start"));
        int end = Math.min(Integer.parseInt(params.get("end")), all.length);
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            Map<String, String> row = new HashMap<>();
            row.put("bmcategory_id", all[i - 1].id);
            row.put("bmcategory_name", all[i - 1].name);
            rows.add(row);
        }
        return Collections.singletonMap("category_detail", rows);
    }

    // The messages of one category in one language; none when either does not match.
    static Map<String, Object> messages(Map<String, String> params) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Category category : data()) {
            if (category.id.equals(params.get("bmcategory_id"))) {
                for (String text : category.messages.getOrDefault(params.get("bmessage_lang"), Collections.emptyList())) {
                    rows.add(Collections.singletonMap("bmessage_text", text));
                }
            }
        }
        return Collections.singletonMap("message_detail", rows);
    }

    // Parameters from the query string and from a form body alike.
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return params;
    }

    static void answer(HttpExchange exchange, Object json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
