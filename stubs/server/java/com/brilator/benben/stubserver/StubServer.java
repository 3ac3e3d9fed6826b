// Stand-in for the app's backend, which is not in the tree: a small in-memory server of the endpoints the app calls.
package com.brilator.benben.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Serves {@code <base>/<endpoint id>} (for example {@code v1/5c94aa1a043e7}) with the envelope
 * {"code":1,"msg":..,"data":..}. Parameters come from the query, a url-encoded form or a multipart
 * body; {@code user-token} names the user. State lives in {@link #data}, loaded from
 * stub-seed.json; tests may read and change it. Run: {@code java StubServer [port]}.
 */
public class StubServer {

    /** A reply other than success: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;
        /** The envelope's data with the failure (null unless given). */
        public final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its parameters, uploaded files and the user its token names (or null). */
    public class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<byte[]>> files = new HashMap<>();
        JsonObject user;
        /** The reply's msg on success. */
        public String msg = "成功";

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int page() {
            return params.containsKey("page") ? Integer.parseInt(p("page")) : 1;
        }

        /** The logged-in user; a guest gets code 0 "请先登录". */
        public JsonObject user() {
            if (user == null) throw new Fail(0, "请先登录");
            return user;
        }
    }

    public interface Endpoint {
        Object handle(Call call);
    }

    /** A path answered as is (a page, a file), not in the envelope. */
    public interface Raw {
        void serve(HttpExchange ex, Call call) throws IOException;
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject data;
    /** SMS codes "sent", by mobile + ":" + type; printed on the console too. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Every endpoint id called, in order, for tests. */
    public final List<String> calls = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> replacedTokens = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Raw> raws = new java.util.LinkedHashMap<>();
    private final Random random = new Random();
    private HttpServer server;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("/stub-seed.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Accounts.register(this);
        Home.register(this);
        Me.register(this);
        Courses.register(this);
        Live.register(this);
        Masters.register(this);
        Pay.register(this);
        Coupons.register(this);
        Messages.register(this);
        Web.register(this);
    }

    public void on(String id, Endpoint endpoint) {
        endpoints.put(id, endpoint);
    }

    /** The endpoint registered under id, or null. */
    public Endpoint endpoint(String id) {
        return endpoints.get(id);
    }

    /** Paths starting with prefix are answered by raw. */
    public void raw(String prefix, Raw raw) {
        raws.put(prefix, raw);
    }

    /** Sends a whole reply of that status and content type. */
    public void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts on 127.0.0.1 (port 0: a free one) and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state helpers for the endpoints ----

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** Ends the user's session: the token is forgotten (it then names no user). */
    public void logout(JsonObject user) {
        if (user.has("user_token")) tokens.remove(user.get("user_token").getAsString());
        user.remove("user_token");
    }

    /** Now as the app shows times: yyyy-MM-dd HH:mm. */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    /** A new object with the named fields of o (those it has). */
    public static JsonObject pick(JsonObject o, String... names) {
        JsonObject out = new JsonObject();
        for (String n : names) if (o.has(n)) out.add(n, o.get(n));
        return out;
    }

    /** The elements of a list whose field holds value. */
    public JsonArray where(String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    /** The same elements, last first (lists are kept oldest first). */
    public static JsonArray reversed(JsonArray all) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        return out;
    }

    /** Issues a new token for the user; the user's previous token now answers -202. */
    public String login(JsonObject user) {
        String old = user.has("user_token") ? user.get("user_token").getAsString() : null;
        if (old != null && tokens.remove(old) != null) replacedTokens.put(old, true);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        user.addProperty("user_token", token);
        return token;
    }

    /** A new six-digit code for mobile and type, printed and kept. */
    public String sendCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + ":" + type, code);
        System.out.println("[stub-server] SMS code for " + mobile + " (type " + type + "): " + code);
        return code;
    }

    /** True once when code is the one sent to mobile for type; it is used up then. */
    public boolean useCode(String mobile, String type, String code) {
        return !code.isEmpty() && smsCodes.remove(mobile + ":" + type, code);
    }

    /** A page of a list, {@code list_rows} (default 10) a page. */
    public JsonArray page(JsonArray all, Call call) {
        int rows = call.params.containsKey("list_rows") ? Integer.parseInt(call.p("list_rows")) : 10;
        JsonArray out = new JsonArray();
        for (int i = (call.page() - 1) * rows; i < all.size() && i < call.page() * rows; i++) out.add(all.get(i));
        return out;
    }

    /** The ThinkPHP paginate shape: total, per_page, current_page, last_page, data. */
    public JsonObject paged(JsonArray all, Call call) {
        int rows = call.params.containsKey("list_rows") ? Integer.parseInt(call.p("list_rows")) : 10;
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("per_page", rows);
        o.addProperty("current_page", call.page());
        o.addProperty("last_page", Math.max(1, (all.size() + rows - 1) / rows));
        o.add("data", page(all, call));
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("img/")) {
            image(ex, path);
            return;
        }
        if (path.startsWith("uploads/") || path.startsWith("page/")) {
            file(ex, path);
            return;
        }
        Call call = new Call();
        for (Map.Entry<String, Raw> r : raws.entrySet()) {
            if (!path.startsWith(r.getKey())) continue;
            parse(ex, call);
            synchronized (this) {
                r.getValue().serve(ex, call);
            }
            return;
        }
        Map<String, Object> reply = new HashMap<>();
        try {
            parse(ex, call);
            synchronized (this) {
                calls.add(path);
                Endpoint endpoint = endpoints.get(path);
                if (endpoint == null) throw new Fail(0, "未知接口 " + path);
                String token = call.params.containsKey("user-token") ? call.p("user-token") : call.p("token");
                if (replacedTokens.containsKey(token)) throw new Fail(-202, "您的账号已在其它设备登录");
                if (tokens.containsKey(token)) call.user = find("users", "id", tokens.get(token));
                reply.put("data", endpoint.handle(call));
            }
            reply.put("code", 1);
            reply.put("msg", call.msg);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", f.data);
        }
        reply.put("time", System.currentTimeMillis() / 1000);
        byte[] body = gson.toJson(reply).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void parse(HttpExchange ex, Call call) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, call);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), call);
        } else if (type != null && type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), call);
        }
    }

    private static void form(String text, Call call) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            call.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                call.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Stored uploads, by id: served at uploads/ID. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** uploads/ID: an uploaded file; page/NAME: the seed's HTML page of that name. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.startsWith("uploads/")) {
            body = uploads.get(name);
        } else if (data.has("pages") && data.getAsJsonObject("pages").has(name)) {
            body = data.getAsJsonObject("pages").get(name).getAsString().getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        if (body == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, type, body);
    }

    /** img/NAME.png: a small solid picture whose colour follows the name. */
    private void image(HttpExchange ex, String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out.toByteArray());
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer();
        System.out.println("[stub-server] listening on " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }
}
