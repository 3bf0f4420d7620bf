package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small working replacement of the app's backend, which can't be had here: a plain JDK HTTP
 * server on a free loopback port. It reads the JSON body that ReaderParams builds, keeps its state
 * in memory (seeded from data.json beside it) and answers in the app's envelope
 * {"code":0,"msg":"…","data":…}. Each area registers its endpoints (see {@link Endpoints}).
 */
public final class StubServer {

    /** An answer other than code 0: the codes that HttpUtils.handleData handles. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: the path, the JSON body and the user its token names (null if none). */
    public static final class Req {
        public final String path;
        public final JsonObject body;
        public final JsonObject user;

        Req(String path, JsonObject body, JsonObject user) {
            this.path = path;
            this.body = body;
            this.user = user;
        }

        public String param(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The signed-in user, or the error the app shows for a missing login (301 logs out). */
        public JsonObject needUser() {
            if (user == null) throw new ApiError(301, "请先登录");
            return user;
        }
    }

    public interface Endpoint {
        JsonElement answer(Req req);
    }

    final Gson gson = new Gson();
    final JsonObject db;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger(100000);
    /** Objects stored by PUT (the OSS client's uploads), by path. */
    private final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer http;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        Endpoints.registerAll(this);
        http.start();
    }

    /** Starts a server with fresh state on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The paths asked so far, in order. */
    public List<String> asked() {
        synchronized (asked) {
            return new ArrayList<>(asked);
        }
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** Registers the endpoint unless an area registered earlier already answers this path. */
    void routeIfAbsent(String path, Endpoint endpoint) {
        routes.putIfAbsent(path, endpoint);
    }

    int newId() {
        return ids.incrementAndGet();
    }

    // ---- the data -------------------------------------------------------------------------

    public JsonArray table(String name) {
        JsonArray t = db.getAsJsonArray(name);
        if (t == null) {
            t = new JsonArray();
            db.add(name, t);
        }
        return t;
    }

    /** The row of a table whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        return find("users", "token", token);
    }

    /** The bytes stored at path by a PUT (an object upload), or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    /** Keeps bytes served at path (an uploaded image); null removes them. */
    void putObject(String path, byte[] bytes) {
        if (bytes == null) objects.remove(path);
        else objects.put(path, bytes);
    }

    /** Gives the user a new token: a login. */
    String login(JsonObject user) {
        String token = "t" + newId() + Long.toHexString(System.nanoTime());
        user.addProperty("token", token);
        return token;
    }

    // ---- what only a test may call ----------------------------------------------------------

    /** Signs in as the seeded user uid and returns the new token. */
    public String signIn(String uid) {
        synchronized (this) {
            return login(find("users", "uid", uid));
        }
    }

    /** The code last sent by SMS to the number (as the app sends it), or null. */
    public String smsCode(String mobile) {
        synchronized (this) {
            JsonObject sms = find("sms", "mobile", mobile);
            return sms == null ? null : sms.get("code").getAsString();
        }
    }

    /** Gives coins to the user that the token names. */
    public void giveCoins(String token, int coins) {
        JsonObject u = userByToken(token);
        u.addProperty("coins", u.get("coins").getAsInt() + coins);
    }

    /**
     * Publishes a new app version in the config, the next after the one it holds (2.2.4 then
     * 2.2.5): status 1 an optional update, 2 a forced one.
     */
    public void releaseVersion(int status, String msg) {
        JsonObject v = db.getAsJsonObject("config").getAsJsonObject("version_update");
        String[] version = v.get("version").getAsString().split("\\.");
        version[version.length - 1] = String.valueOf(Integer.parseInt(version[version.length - 1]) + 1);
        v.addProperty("version", String.join(".", version));
        v.addProperty("status", status);
        v.addProperty("msg", msg);
        v.addProperty("url", url() + "/files/app-release.apk");
    }

    /** Starts offering the new-user award (config new_user_award) to users who haven't taken it. */
    public void offerNewUserAward() {
        db.getAsJsonObject("config").getAsJsonObject("new_user_award").addProperty("has_new_user_award", 1);
    }

    /** Shows an image on the start page (config start_page): a start counts down on it before Main. */
    public void showStartPage() {
        db.getAsJsonObject("config").getAsJsonObject("start_page").addProperty("image", "/files/start_page.png");
    }

    /** Makes the user that the token names a VIP. */
    public void makeVip(String token) {
        userByToken(token).addProperty("is_vip", 1);
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        asked.add(path);
        try {
            if (path.startsWith("/files/")) {
                // a paid chapter's file goes only to a user who may have it: its address names
                // the user (?token=, as the catalog gives it to them)
                JsonObject query = new JsonObject();
                addQuery(query, ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    JsonObject asker = userByToken(query.has("token") ? query.get("token").getAsString() : "");
                    if (!AudioEndpoints.mayFetch(this, path, asker) || !ComicEndpoints.mayFetch(this, path, asker)) {
                        send(ex, 403, "text/plain", new byte[0]);
                        return;
                    }
                }
                byte[] file = Files.get(path.substring("/files/".length()));
                send(ex, file == null ? 404 : 200, Files.type(path), file == null ? new byte[0] : file);
                return;
            }
            if ("PUT".equals(ex.getRequestMethod())) {
                // an object upload as the OSS client sends it (PutObject): kept, then served by GET
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
                objects.put(path, out.toByteArray());
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(out.toByteArray())) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", "stub" + newId());
                send(ex, 200, "application/xml", new byte[0]);
                return;
            }
            if (objects.containsKey(path)) {
                send(ex, 200, Files.type(path), objects.get(path));
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = readBody(ex);
            addQuery(body, ex.getRequestURI().getRawQuery());
            JsonObject answer = new JsonObject();
            synchronized (this) {
                Req req = new Req(path, body, userByToken(body.has("token") ? body.get("token").getAsString() : ""));
                try {
                    JsonElement data = endpoint.answer(req);
                    if (data instanceof Page.Html) {
                        send(ex, 200, "text/html; charset=utf-8", ((Page.Html) data).html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "ok");
                    answer.add("data", data == null ? new JsonObject() : data);
                } catch (ApiError e) {
                    answer.addProperty("code", e.code);
                    answer.addProperty("msg", e.getMessage());
                    answer.add("data", JsonNull.INSTANCE);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        InputStream in = ex.getRequestBody();
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        String text = out.toString("UTF-8").trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The query parameters of a web page's address (GET), unless the body names them too. */
    private static void addQuery(JsonObject body, String query) throws IOException {
        if (query == null) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = java.net.URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!name.isEmpty() && !body.has(name)) {
                body.addProperty(name, eq < 0 ? "" : java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
