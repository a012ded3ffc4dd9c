package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's content API and for the addresses its settings name: a small HTTP server on this
 * machine (127.0.0.1) that answers from the JSON data files of one folder (stubs/content). The app's paths are
 * hidden, so it routes on what its URLs show: the request token (a JWT, wherever it stands) is dropped, the
 * parameters query, type, id, action, page and limit (after a "?" or an "&") search, filter and page a data file's
 * list, and the data file is the longest file name that the path shows, with text right after it naming the parent
 * whose entries are asked for (an entry's "parent"; none, the entries without one); a path of hidden parts and
 * constants alone is the bare path (home.json). "{base}" in a file stands for this server's own address, so the
 * settings point the app back at it. The sign-in's number check and verify link answer from
 * accounts.json; another bare path that names no data file and ends in the token is the home screen's search (it
 * shows only its text) over search.json. The base, then "&query=<text>", answers from search-<type>.json when a
 * "&type=<type>" comes before the query (the HollyHub screens' search), else from rflix.json (RFlix's series rows,
 * asked for by language); a first segment that names an HTML file of the folder (a host's page that a link
 * resolver reads) gets that page, "{base}" filled in and "{host}" with the host and port alone of its TLS listener
 * (a page whose link the resolver puts after its own "https:"); a path that names a file of a sub-folder (the 1derLand
 * catalog's pages and metas, catalog/<skip or id>.json) gets that file.
 * The TLS listener, on a second port of 127.0.0.1, answers the same with the certificate of stubs/server/content.p12:
 * a self-signed EC key for 127.0.0.1 and localhost (IP and DNS names), made once with the JDK's keytool (store
 * password "content"). As a device trusts a public host's certificate, starting the server makes this JVM's HTTPS
 * connections (HttpsURLConnection's default, which Volley and media3 use) trust that certificate alone.
 */
public final class ContentServer {
    private static final String TOKEN = "eyJ[A-Za-z0-9_-]*\\.[A-Za-z0-9_-]*\\.[A-Za-z0-9_-]*";
    /** An encrypted constant left as it stands: a run of base64 characters. */
    private static final String CONSTANT = "[A-Za-z0-9+/]{20,}={0,2}";
    private static final char[] STORE_PASSWORD = "content".toCharArray();
    private final HttpServer http;
    private final HttpsServer https;
    private final Path dir;

    public ContentServer(int port, Path dir) throws IOException {
        this.dir = dir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        https.start();
    }

    /** The TLS context of content.p12's key, which HttpsURLConnection's default factory is then set to trust. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/content.p12"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host and port of the TLS listener, as "{host}" in a host page names them. */
    public String tlsHost() {
        return https.getAddress().getAddress().getHostAddress() + ":" + https.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        // the streams that the data's links lead to stand as they are in the media folder
        Path media = dir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        boolean stream = media.startsWith(dir.resolve("media")) && Files.isRegularFile(media);
        String scheme = exchange instanceof HttpsExchange ? "https://" : "http://";
        String body = stream ? null : answer(exchange.getRequestURI().getRawPath(),
                exchange.getRequestURI().getRawQuery(), scheme + (host != null ? host : "127.0.0.1:" + port()));
        byte[] bytes = stream ? Files.readAllBytes(media)
                : (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                stream ? Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(media.toString()),
                        "application/octet-stream") : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(stream || body != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer to a path and query, or null when no data file fits. The key=value pairs count wherever they stand
     * (after a "?" or an "&"); a number is read from its leading digits, as a constant may follow it. The data file is
     * the longest file name that the path shows, with whatever stands before it (hidden parts, constants) left
     * aside; visible text right after it (no constant) names a parent. A path of constants alone is the bare path.
     */
    String answer(String rawPath, String rawQuery, String base) throws IOException {
        String[] parts = (rawPath + (rawQuery != null ? "?" + rawQuery : "")).replaceAll(TOKEN, "").split("[?&]");
        String path = URLDecoder.decode(parts[0].replace("+", "%2B"), "UTF-8").replaceAll("^/+|/+$", "");
        Map<String, String> params = new HashMap<>();
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0 && parts[i].substring(0, eq).matches("\\w+")) {
                params.put(parts[i].substring(0, eq), URLDecoder.decode(parts[i].substring(eq + 1), "UTF-8"));
            }
        }
        // a file of a sub-folder (a static catalog such as catalog/0.json) answers as it stands, "{base}" filled in
        Path stored = dir.resolve(path).normalize();
        if (path.contains("/") && stored.startsWith(dir) && Files.isRegularFile(stored)) {
            return Files.readString(stored).replace("{base}", base);
        }
        if (rawQuery == null && path.isEmpty() && params.containsKey("query")) {
            return search(params.get("type"), params.get("query"), base);
        }
        String first = path.split("/")[0];
        Path hostPage = dir.resolve(first + ".html");
        if (first.matches("[\\w-]+") && Files.isRegularFile(hostPage)) {
            return Files.readString(hostPage).replace("{base}", base).replace("{host}", tlsHost());
        }
        String name = null;
        String rest = "";
        String[] files = dir.toFile().list();
        for (String file : files != null ? files : new String[0]) {
            String shown = file.replaceFirst("\\.json$", "");
            int at = path.toLowerCase(Locale.ROOT).indexOf(shown.toLowerCase(Locale.ROOT));
            // a name inside a word of visible text names no file (the home search's "nothing" holds the language
            // file "hin"); a word may begin or end with one ("hin" + a video, "Aha" + "series")
            String before = at > 0 ? path.substring(0, at) : "";
            int end = at + shown.length();
            boolean inWord = !before.isEmpty() && Character.isLetter(before.charAt(before.length() - 1))
                    && !before.matches(".*" + CONSTANT) && end < path.length() && Character.isLetter(path.charAt(end));
            if (file.endsWith(".json") && at >= 0 && !inWord && (name == null || shown.length() > name.length())) {
                name = shown;
                rest = path.substring(at + shown.length());
            }
        }
        String signIn = name == null ? signIn(path) : null;
        if (signIn != null) {
            return signIn;
        }
        if (name == null && path.replaceAll(CONSTANT, "").isEmpty()) {
            name = "home";
        }
        Path file = dir.resolve(name + ".json");
        if (name == null) {
            file = dir.resolve("search.json");
            if (parts.length > 1 || !rawPath.matches(".*" + TOKEN) || !Files.isRegularFile(file)) {
                return null;
            }
            params.put("query", path);
            params.put("page", "1");
        }
        // visible text right after the file's name names the parent whose entries are asked for; none, the top level
        params.put("parent", rest.matches(CONSTANT) ? "" : rest);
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
            // the field that the action names ("get_episodes": episodes), read as far as a field name goes
            JsonElement part = null;
            for (Map.Entry<String, JsonElement> field : items.get(0).getAsJsonObject().entrySet()) {
                if (action.replaceFirst("^get_", "").startsWith(field.getKey()) && field.getValue().isJsonArray()) {
                    part = field.getValue();
                }
            }
            return part != null ? part.toString() : null;
        }
        if (!params.containsKey("page") && !params.containsKey("limit") && !params.containsKey("query")) {
            return items.toString();
        }
        int page = Math.max(1, number(params.get("page"), 1));
        int limit = Math.max(1, number(params.get("limit"), items.size()));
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
     * ApiClient's searches: the base, then "&query=<text>" with no '?'. With "&type=<type>" before it (searchContent,
     * the HollyHub screens) the items of search-<type>.json that hold the text, as {"status": "1", "data": [...]},
     * {"status": "0"} for none; without (querySeries, RFlix's series by language) the series of rflix.json (its
     * entries without a parent) that hold it, as {"results": [...]}.
     */
    private String search(String type, String query, String base) throws IOException {
        Path file = dir.resolve(type != null ? "search-" + type + ".json" : "rflix.json");
        if (!Files.isRegularFile(file)) {
            return null;
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : JsonParser.parseString(Files.readString(file).replace("{base}", base)).getAsJsonArray()) {
            if (matches(item.getAsJsonObject(), Map.of("query", query, "parent", ""))) {
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        if (type == null) {
            result.add("results", items);
            return result.toString();
        }
        result.addProperty("status", items.size() == 0 ? "0" : "1");
        result.add("data", items);
        return result.toString();
    }

    /**
     * An item fits when its name, title, seriesName or language holds the query and its type, id and parent equal
     * those asked for; an id asked for may go on with a constant (its rest, from the item's id on, is one): the
     * favourites' files request (TorMultiMovieDetails) puts an encrypted constant right after the video that it asks
     * for as "&id=", with no separator, so no data's id could equal what it sends.
     */
    private static boolean matches(JsonObject item, Map<String, String> params) {
        String query = params.get("query");
        String shown = String.join("\n", text(item, "name"), text(item, "title"), text(item, "seriesName"),
                text(item, "language"));
        if (query != null && !shown.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
            return false;
        }
        for (String key : new String[]{"type", "id", "parent"}) {
            if (params.containsKey(key) && !params.get(key).equals(text(item, key)) && !(key.equals("id")
                    && !text(item, key).isEmpty() && params.get(key).startsWith(text(item, key))
                    && params.get(key).substring(text(item, key).length()).matches(CONSTANT))) {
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

    /** The number that a value starts with (a constant may follow it), else the fallback. */
    private static int number(String value, int fallback) {
        String digits = value != null ? value.replaceFirst("^(\\d*).*", "$1") : "";
        return digits.isEmpty() ? fallback : Integer.parseInt(digits);
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
