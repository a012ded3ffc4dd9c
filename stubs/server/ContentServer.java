package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's content API and for the addresses its settings name: a small HTTP server on this
 * machine (127.0.0.1) that answers from the JSON data files of one folder (stubs/content). The app's paths are
 * hidden, so it routes on what its URLs show: the request token (a JWT, wherever it stands) is dropped, the first
 * path segment left names the data file (none: home.json), and the parameters query, type, id, action, page and
 * limit search, filter and page that file's list. "{base}" in a file stands for this server's own address, so the
 * settings point the app back at it. The sign-in's number check and verify link answer from accounts.json; another
 * bare path that names no data file and ends in the token is the home screen's search (it shows only its text)
 * over search.json; the HollyHub screens' search (typeSearch) answers from the data file its type names.
 * A first segment that names an HTML file of the folder (a host's page that a link resolver
 * reads) gets that page, "{base}" filled in.
 */
public final class ContentServer {
    private static final String TOKEN = "eyJ[A-Za-z0-9_-]*\\.[A-Za-z0-9_-]*\\.[A-Za-z0-9_-]*";
    private static final Pattern TYPE_SEARCH = Pattern.compile("&type=(\\w+)&query=(.*)");
    private final HttpServer http;
    private final Path dir;

    public ContentServer(int port, Path dir) throws IOException {
        this.dir = dir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String body = answer(exchange.getRequestURI().getRawPath(), exchange.getRequestURI().getRawQuery(),
                "http://" + (host != null ? host : "127.0.0.1:" + port()));
        byte[] bytes = (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to a path and query, or null when no data file fits. */
    String answer(String rawPath, String rawQuery, String base) throws IOException {
        String path = URLDecoder.decode(rawPath.replaceAll(TOKEN, ""), "UTF-8").replaceAll("^/+|/+$", "");
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.replaceAll(TOKEN, "").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        Matcher typeSearch = TYPE_SEARCH.matcher(path);
        if (rawQuery == null && typeSearch.matches()) {
            return typeSearch(typeSearch.group(1), typeSearch.group(2), base);
        }
        String name = path.isEmpty() ? "home" : path.split("/")[0];
        Path hostPage = dir.resolve(name + ".html");
        if (name.matches("[\\w-]+") && Files.isRegularFile(hostPage)) {
            return Files.readString(hostPage).replace("{base}", base);
        }
        Path file = dir.resolve(name + ".json");
        if (!name.matches("[\\w-]+") || !Files.isRegularFile(file)) {
            String signIn = signIn(path);
            file = dir.resolve("search.json");
            if (signIn != null || rawQuery != null || !rawPath.matches(".*" + TOKEN) || !Files.isRegularFile(file)) {
                return signIn;
            }
            params.put("query", path);
            params.put("page", "1");
        }
        JsonElement data = JsonParser.parseString(Files.readString(file).replace("{base}", base));
        if (!data.isJsonArray()) {
            return data.toString();
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray()) {
            if (matches(item.getAsJsonObject(), params)) {
                items.add(item);
            }
        }
        String action = params.get("action");
        if (action != null && items.size() == 1) {
            JsonElement part = items.get(0).getAsJsonObject().get(action.replaceFirst("^get_", ""));
            return part != null ? part.toString() : null;
        }
        if (!params.containsKey("page") && !params.containsKey("limit")) {
            return items.toString();
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int limit = Math.max(1, Integer.parseInt(params.getOrDefault("limit", String.valueOf(Math.max(1, items.size())))));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            slice.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", slice);
        result.addProperty("page", page);
        result.addProperty("limit", limit);
        result.addProperty("total", items.size());
        result.addProperty("hasMore", page * limit < items.size());
        return result.toString();
    }

    /**
     * ApiClient.searchContent (the HollyHub screens' search): the base, then "&type=<type>&query=<text>" with no '?'.
     * Answers the items of <type>.json that hold the text as {"status": "1", "data": [...]}, {"status": "0"} for none.
     */
    private String typeSearch(String type, String query, String base) throws IOException {
        Path file = dir.resolve(type + ".json");
        if (!Files.isRegularFile(file)) {
            return null;
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : JsonParser.parseString(Files.readString(file).replace("{base}", base)).getAsJsonArray()) {
            if (matches(item.getAsJsonObject(), Map.of("query", query))) {
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", items.size() == 0 ? "0" : "1");
        result.add("data", items);
        return result.toString();
    }

    /** An item fits when its name or title holds the query and its type and id equal those asked for. */
    private static boolean matches(JsonObject item, Map<String, String> params) {
        String query = params.get("query");
        if (query != null && !(text(item, "name") + "\n" + text(item, "title")).toLowerCase(Locale.ROOT)
                .contains(query.toLowerCase(Locale.ROOT))) {
            return false;
        }
        for (String key : new String[]{"type", "id"}) {
            if (params.containsKey(key) && !params.get(key).equals(text(item, key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The sign-in requests, which name no data file: the number check (the number alone) answers [{"status": true}]
     * when accounts.json lists the number, else false; the verify link (a listed number among hidden parts) answers
     * that account's "verify" text. Else null.
     */
    private String signIn(String path) throws IOException {
        Path file = dir.resolve("accounts.json");
        if (!Files.isRegularFile(file)) {
            return null;
        }
        for (JsonElement account : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
            String phone = text(account.getAsJsonObject(), "phone");
            if (path.equals(phone)) {
                return "[{\"status\": true}]";
            }
            if (path.contains(phone)) {
                return text(account.getAsJsonObject(), "verify");
            }
        }
        return path.matches("\\d+") ? "[{\"status\": false}]" : null;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
