// Stand-in for the app's HTTP backend (the real server can't be had): a small working replacement on the JDK's
// HttpServer, on 127.0.0.1 and a free port. It keeps its data in memory, loaded from the seed files in stubs/seed,
// answers each path the app calls from that data and the request's params, and changes the data where asked. The
// files it is given (photos, recordings, videos) are kept and served back under files/ on its own address, as are the
// seed's own files (stubs/seed/files), which the seed names as {backend}files/... ({backend}: this address).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Backend {
    /** One answer to a request: a JSON value (usually an object) computed from the data and the params. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: its path and its form or query params. */
    public static final class Req {
        public final String path;
        public final Map<String, String> params;

        Req(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An answer that is not JSON (a page, a file): its content type and bytes. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The data, by collection name (staff, customers, orders, ...), as the seed files give it. */
    public final JsonObject data = new JsonObject();
    /** The token of the signed-in staff member; null until member/login. */
    public String token;
    /** The files the app uploaded, by name under files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private HttpServer server;

    /** The seed data again, and nobody signed in. */
    public void reset() throws IOException {
        token = null;
        files.clear();
        for (String k : new java.util.ArrayList<>(data.keySet())) data.remove(k);
        File dir = seedDir();
        // Each area's file adds to the collections: lists are joined, objects merged key by key.
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed data in " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{backend}", url());
            JsonObject part = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : part.entrySet()) {
                JsonElement had = data.get(e.getKey());
                if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) {
                    had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                } else if (had != null && had.isJsonObject() && e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> k : e.getValue().getAsJsonObject().entrySet()) {
                        had.getAsJsonObject().add(k.getKey(), k.getValue());
                    }
                } else {
                    data.add(e.getKey(), e.getValue());
                }
            }
        }
        // A run offers a newer version with the environment variable BACKEND_APP_VERSION (the version it offers).
        String offered = System.getenv("BACKEND_APP_VERSION");
        if (offered != null && !offered.isEmpty()) obj("app").addProperty("versionCode", offered);
    }

    /** The folder of the seed files: system property backend.seed, default stubs/seed. */
    private static File seedDir() {
        return new File(System.getProperty("backend.seed", "stubs/seed"));
    }

    /** What is served at files/NAME: the file the app uploaded under NAME, else the seed's own (stubs/seed/files/NAME);
     *  null when there is neither, or the path is not under files/. */
    private byte[] file(String path) throws IOException {
        if (!path.startsWith("files/")) return null;
        byte[] kept = files.get(path.substring(6));
        File seed = new File(seedDir(), path);
        return kept != null || !seed.isFile() ? kept : Files.readAllBytes(seed.toPath());
    }

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reset();
        CommonPaths.register(this);
        OrderPaths.register(this);
        CustomerPaths.register(this);
        HealthPaths.register(this);
        VisitPaths.register(this);
        TaskPaths.register(this);
        RescuePaths.register(this);
        MessagePaths.register(this);
        AppPaths.register(this);
    }

    /** A path that needs the token: a wrong one is answered with loginFlag 0. */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** A path that is answered without a token (sign-in, version, agreement). */
    public void onOpen(String path, Handler h) {
        routes.put(path, h);
        open.put(path, true);
    }

    public Backend start() throws IOException {
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL the app's AppConfig.HTTP_URL is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Keeps an uploaded file (base64, as the app sends it) and answers the address it is served at. */
    public String keep(String name, String base64) {
        files.put(name, java.util.Base64.getMimeDecoder().decode(base64));
        return url() + "files/" + name;
    }

    public String newToken() {
        token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        Handler h = routes.get(path);
        int code = 200;
        Object out;
        try {
            byte[] file = h == null ? file(path) : null;
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                out = new Raw(type == null ? "application/octet-stream" : type, file);
            } else if (h == null) {
                code = 404;
                out = "";
            } else if (!open.containsKey(path) && (token == null || !token.equals(params.get("token")))) {
                out = fail("登录已失效，请重新登录", 0);
            } else {
                out = h.handle(new Req(path, params));
            }
        } catch (Exception e) {
            code = 500;
            out = "";
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json;charset=utf-8",
                (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
        byte[] bytes = raw.bytes;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers the path classes share ----

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("loginFlag", 1);
        o.addProperty("message", "成功");
        return o;
    }

    public static JsonObject fail(String message, int loginFlag) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("loginFlag", loginFlag);
        o.addProperty("message", message);
        return o;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    public JsonObject obj(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** The first element of a collection whose field equals the value (compared as text), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The next id for a collection: one more than the largest numeric "id" in it. */
    public long nextId(String name) {
        long max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                try {
                    max = Math.max(max, Long.parseLong(o.get("id").getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return max + 1;
    }

    public static String s(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** One page of a list: page numbers from 1, or all rows when pageSize is not given. */
    public static JsonArray page(JsonArray rows, int page, int pageSize) {
        if (pageSize <= 0) return rows;
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) out.add(rows.get(i));
        return out;
    }

    /** A deep copy, so that an answer never hands out the stored object itself. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }
}
