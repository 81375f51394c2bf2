// Stand-in for the app's backend (the server behind the Retrofit interfaces ApiServiceComm,
// AL_Service, ApiServiceTop, ApiServiceDataBase, ApiServiceLfs, ApiServiceMt, ApiServiceLfn,
// ApiServiceFc, ApiServicePpp): a small HTTP server on 127.0.0.1 that keeps what the app sends
// (Store) and answers from what it keeps, through one table of endpoints (Routes), in the result
// shape the app parses: {"code":200,"success":true,"data":...,"msg":"..."}. It signs users in
// from the data file stubs/data/server-data.json and refuses requests without the token it
// handed out. start() sets the system property app.server.url to its address; the app's HTTP
// client sends the requests for the app's own address there.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The system property that the app's HTTP client reads. */
    public static final String URL_PROPERTY = "app.server.url";
    /** Optional system property: another data file to start from. */
    public static final String DATA_PROPERTY = "standin.data";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StandInServer running;

    final Store store;
    final Map<String, String> tokens = new ConcurrentHashMap<>();          // access token -> user id
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();   // refresh token -> user id
    final Map<String, byte[]> files = new ConcurrentHashMap<>();            // file id -> content
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-server");
        t.setDaemon(true);
        return t;
    });
    final String baseUrl;

    private StandInServer(JsonObject data) throws IOException {
        store = new Store(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Starts the server (once) on a free port of 127.0.0.1 with the data file, sets app.server.url
     * to its address and returns that address.
     */
    public static synchronized String start() {
        if (running == null) {
            try (Reader in = Files.newBufferedReader(
                    Paths.get(System.getProperty(DATA_PROPERTY, "stubs/data/server-data.json")), StandardCharsets.UTF_8)) {
                running = new StandInServer(new JsonParser().parse(in).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in could not start", e);
            }
            System.setProperty(URL_PROPERTY, running.baseUrl);
        }
        return running.baseUrl;
    }

    /** Stops the server, forgets what it kept and clears app.server.url. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** One request as the routes see it. */
    static final class Req {
        String verb;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();   // query, form and multipart text fields
        final Map<String, String> vars = new LinkedHashMap<>();     // path variables of the matched route
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonElement body;                                           // a JSON body, if any
        final List<Upload> uploads = new ArrayList<>();
        JsonObject user;                                            // the signed-in user, if any
    }

    static final class Upload {
        String name;
        String fileName;
        byte[] data;
    }

    /** One answer: status, content type and bytes. */
    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json;charset=UTF-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app's result shape around data. */
    static Res ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("success", true);
        o.add("data", Store.out(data));
        o.addProperty("msg", "操作成功");
        return Res.json(200, o);
    }

    /** The app's error shape: the HTTP status is also the code. */
    static Res fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("success", false);
        o.add("data", JsonNull.INSTANCE);
        o.addProperty("msg", msg);
        return Res.json(status, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            res = serve(req);
        } catch (Exception e) {
            res = fail(500, "服务异常:" + e);
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    Res serve(Req req) {
        Routes.Route route = Routes.match(req);
        if (route == null) {
            return fail(404, "接口不存在:" + req.path);
        }
        String token = token(req);
        String userId = token == null ? null : tokens.get(token);
        if (userId != null) {
            req.user = store.get("user", userId);
        }
        if (req.user == null && !route.open) {
            return fail(401, "缺失令牌,鉴权失败");
        }
        return Routes.run(this, route, req);
    }

    /** The token the app sends: "blade-auth: bearer TOKEN", or the x-access-token cookie. */
    private static String token(Req req) {
        String auth = req.headers.get("blade-auth");
        if (auth != null && auth.toLowerCase().startsWith("bearer ")) {
            return auth.substring(7).trim();
        }
        String cookie = req.headers.get("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                if (c.trim().startsWith("x-access-token=")) {
                    return c.trim().substring("x-access-token=".length());
                }
            }
        }
        return null;
    }

    /** Signs the user in: new access and refresh tokens, answered as the app's login bean. */
    JsonObject signIn(JsonObject user) {
        String id = Store.str(user.get("id"));
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, id);
        refreshTokens.put(refresh, id);
        JsonObject bean = Store.out(user).getAsJsonObject();
        bean.add("userId", user.get("id"));
        bean.add("userName", user.get("name"));
        bean.add("deptId", user.get("deptid"));
        bean.add("toolNum", user.get("toolnum"));
        bean.add("userCode", user.get("code"));
        bean.addProperty("tokenType", "bearer");
        bean.addProperty("accessToken", access);
        bean.addProperty("refreshToken", refresh);
        bean.addProperty("expiresIn", 7200);
        JsonObject tenant = store.get("tenant", Store.str(user.get("tenantId")));
        if (tenant != null) {
            bean.add("tenantName", tenant.get("tenantName"));
        }
        JsonArray groups = new JsonArray();
        for (String roleId : Store.str(user.get("roleid")).split(",")) {
            JsonObject role = store.get("role", roleId.trim());
            if (role != null && role.has("rolePermissionList")) {
                groups.addAll(role.getAsJsonArray("rolePermissionList"));
            }
        }
        bean.add("rolePermissionList", groups);
        return bean;
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.verb = ex.getRequestMethod();
        req.path = decode(ex.getRequestURI().getRawPath()).replaceAll("/{2,}", "/");
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] raw = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "").toLowerCase();
        if (raw.length == 0) {
            return req;
        }
        if (type.startsWith("multipart/")) {
            multipart(raw, type, req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8), req.params);
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                req.body = new JsonParser().parse(text);
            }
        }
        return req;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) {
                into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become uploads. */
    private static void multipart(byte[] raw, String type, Req req) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            int next = indexOf(raw, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                Upload u = new Upload();
                u.name = name;
                u.fileName = fileName;
                u.data = data;
                req.uploads.add(u);
            } else if (name != null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
