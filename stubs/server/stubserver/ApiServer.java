// Stand-in for the app's web API (the company's server, which cannot be had): real logic over an
// in-memory store, no canned answers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's web API on the JDK's HTTP server, bound to the loopback address.
 * <p>
 * Requests reach it either by their own address (the baseUrl login hands out,
 * http://127.0.0.1:&lt;port&gt;/KORMEEMOBILEAPI/) or through the JVM proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=&lt;port&gt;) for the app's fixed pre-login address.
 * A route is looked up by the part of the path from its "user/" or "pims/" segment on.
 * Every call other than user/SendOTP and user/loginUsingOTP needs the token from login as its
 * Authorization header (the bare token, as the app stores and sends it); without a valid one the
 * reply is HTTP 401. Replies are JSON in the form the app's resmodel classes read:
 * {status, code, content} on success, {status:false, code, errorContent:{errorMessage}} on failure.
 */
public final class ApiServer {
    public static final String API_ROOT = "/KORMEEMOBILEAPI/";

    /** The key a top-level JSON array body (user/editProfileInfo) is handed to the handler under. */
    public static final String ARRAY_BODY = "items";

    /** Paths served without a token. */
    private static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList("user/SendOTP", "user/loginUsingOTP"));

    /**
     * One route. body is the request's JSON object (multipart text parts become string or number
     * properties, file parts {fileName, contentType, size}; a top-level array is {ARRAY_BODY: [...]});
     * it is an empty object when the request has no body. user is the signed-in staff member, null on the open paths.
     */
    public interface Handler {
        JsonElement handle(JsonObject body, Staff user);
    }

    /**
     * Thrown by a handler (or the helpers below) to reply with the failure form. On routes added
     * with routeCommon the failure also carries content.message, as CommonResponse callers read it.
     */
    public static final class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean common;

        Route(Handler handler, boolean common) {
            this.handler = handler;
            this.common = common;
        }
    }

    /** The Authorization value of the request the current thread is handling. */
    private static final ThreadLocal<String> REQUEST_TOKEN = new ThreadLocal<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    /** path -> method -> route */
    private final Map<String, Map<String, Route>> routes = new ConcurrentHashMap<>();

    private ApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Loads the seed, registers every route group and starts serving; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(http, Store.load());
        UserRoutes.register(api, api.store);
        CheckInRoutes.register(api, api.store);
        ProfileRoutes.register(api, api.store);
        AttendanceRoutes.register(api, api.store);
        LeaveApprovalRoutes.register(api, api.store);
        TaskRoutes.register(api, api.store);
        ContentRoutes.register(api, api.store);
        GrievanceRoutes.register(api, api.store);
        DirectoryRoutes.register(api, api.store);
        OrganizationRoutes.register(api, api.store);
        http.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address login hands out as baseUrl, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_ROOT;
    }

    /** The token (Authorization header) of the request being handled, for use inside a handler. */
    public static String requestToken() {
        return REQUEST_TOKEN.get();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        ApiServer api = start(port);
        System.out.println("API stand-in listening on port " + api.port() + " (" + api.baseUrl() + ")");
    }

    // ---- route table ----

    /** A POST route whose reply is read as a plain response (content of the route's own type). */
    public void route(String path, Handler handler) {
        route("POST", path, false, handler);
    }

    /** A POST route whose reply is read as a CommonResponse (content.message, action). */
    public void routeCommon(String path, Handler handler) {
        route("POST", path, true, handler);
    }

    /** A route for one HTTP method; common as for routeCommon. */
    public void route(String method, String path, boolean common, Handler handler) {
        routes.computeIfAbsent(path, p -> new ConcurrentHashMap<>()).put(method.toUpperCase(Locale.ROOT), new Route(handler, common));
    }

    /**
     * Serves every path under pathPrefix (e.g. API_ROOT + "content/") with the handler, outside the
     * route table: no token check and no JSON wrapping. For files the app fetches by their address
     * (WebView.loadUrl, URLConnection), which send no Authorization header. The handler runs on a
     * server thread; it should synchronize on the store to read it.
     */
    public void context(String pathPrefix, HttpHandler handler) {
        server.createContext(pathPrefix, handler);
    }

    // ---- reply forms ----

    /** {status:true, code:200, content} */
    public static JsonObject success(JsonElement content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("code", 200);
        reply.add("content", content);
        return reply;
    }

    /** CommonResponse success: {status:true, code:200, content:{message}}. */
    public static JsonObject message(String message) {
        return message(message, null);
    }

    /** CommonResponse success with an action: {status:true, code:200, action, content:{message}}. */
    public static JsonObject message(String message, String action) {
        JsonObject content = new JsonObject();
        content.addProperty("message", message);
        JsonObject reply = success(content);
        if (action != null) {
            reply.addProperty("action", action);
        }
        return reply;
    }

    /** {status:false, code, errorContent:{errorMessage}} */
    public static JsonObject error(int code, String message) {
        JsonObject errorContent = new JsonObject();
        errorContent.addProperty("errorMessage", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("code", code);
        reply.add("errorContent", errorContent);
        return reply;
    }

    /** CommonResponse failure: the error form plus content:{message} (and action when given). */
    public static JsonObject commonError(int code, String message, String action) {
        JsonObject reply = error(code, message);
        JsonObject content = new JsonObject();
        content.addProperty("message", message);
        reply.add("content", content);
        if (action != null) {
            reply.addProperty("action", action);
        }
        return reply;
    }

    // ---- body helpers (throw Failure 400 when a required key is missing or empty) ----

    /** A required string value (a JSON number is given as its text). */
    public static String requireString(JsonObject body, String key) {
        String value = optString(body, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Failure(400, key + " is required");
        }
        return value.trim();
    }

    /** An optional string value, null when absent or JSON null. */
    public static String optString(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonPrimitive()) {
            throw new Failure(400, key + " must be a single value");
        }
        return e.getAsString();
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        int httpStatus = 200;
        JsonElement reply;
        try {
            String path = routePath(exchange.getRequestURI().getPath());
            Map<String, Route> byMethod = path == null ? null : routes.get(path);
            Route route = byMethod == null ? null : byMethod.get(exchange.getRequestMethod().toUpperCase(Locale.ROOT));
            if (byMethod == null) {
                httpStatus = 404;
                reply = error(404, "No such API path: " + exchange.getRequestURI().getPath());
            } else if (route == null) {
                httpStatus = 405;
                reply = error(405, exchange.getRequestMethod() + " is not allowed on " + path);
            } else {
                Staff user = null;
                boolean authorised = true;
                if (!OPEN_PATHS.contains(path)) {
                    synchronized (store) {
                        user = store.userForToken(exchange.getRequestHeaders().getFirst("Authorization"));
                    }
                    authorised = user != null;
                }
                if (!authorised) {
                    httpStatus = 401;
                    reply = error(401, "Unauthorized: missing or invalid token");
                } else {
                    REQUEST_TOKEN.set(exchange.getRequestHeaders().getFirst("Authorization"));
                    try {
                        reply = call(route, readBody(exchange), user);
                    } finally {
                        REQUEST_TOKEN.remove();
                    }
                }
            }
        } catch (BadBody e) {
            httpStatus = 400;
            reply = error(400, e.getMessage());
        } catch (RuntimeException e) {
            httpStatus = 500;
            reply = error(500, "Server error: " + e);
        }
        byte[] bytes = Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement call(Route route, JsonObject body, Staff user) {
        synchronized (store) {
            try {
                JsonElement reply = route.handler.handle(body, user);
                if (reply == null) {
                    throw new IllegalStateException("handler gave no reply");
                }
                return reply;
            } catch (Failure f) {
                return route.common ? commonError(f.code, f.getMessage(), null) : error(f.code, f.getMessage());
            }
        }
    }

    /** "/KORMEEMOBILEAPI/user/SendOTP" -> "user/SendOTP"; null when no user/ or pims/ segment. */
    static String routePath(String path) {
        if (path == null) {
            return null;
        }
        String[] segments = path.split("/");
        for (int i = 0; i < segments.length; i++) {
            if (segments[i].equals("user") || segments[i].equals("pims")) {
                StringBuilder sb = new StringBuilder(segments[i]);
                for (int j = i + 1; j < segments.length; j++) {
                    sb.append('/').append(segments[j]);
                }
                return sb.toString();
            }
        }
        return null;
    }

    private static final class BadBody extends RuntimeException {
        BadBody(String message) {
            super(message);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            return parseMultipart(bytes, contentType);
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new BadBody("Body is not valid JSON");
        }
        if (parsed.isJsonNull()) {
            return new JsonObject();
        }
        if (parsed.isJsonArray()) {
            JsonObject wrapped = new JsonObject();
            wrapped.add(ARRAY_BODY, parsed);
            return wrapped;
        }
        if (!parsed.isJsonObject()) {
            throw new BadBody("Body must be a JSON object or array");
        }
        return parsed.getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * multipart/form-data as Retrofit's @Multipart writes it. A text part becomes a property named
     * by its form name: a JSON part (Retrofit's Gson converter writes 23.81 or "text") is parsed,
     * any other is kept as a string. A file part becomes {fileName, contentType, size}.
     */
    private static JsonObject parseMultipart(byte[] bytes, String contentType) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new BadBody("Multipart body without boundary");
        }
        // ISO-8859-1 maps every byte to one char, so offsets in the string are byte offsets.
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        JsonObject body = new JsonObject();
        int pos = raw.indexOf(delimiter);
        while (pos >= 0) {
            int partStart = pos + delimiter.length();
            if (raw.startsWith("--", partStart)) {
                break;
            }
            partStart = skipLineBreak(raw, partStart);
            int next = raw.indexOf("\r\n" + delimiter, partStart);
            if (next < 0) {
                throw new BadBody("Multipart body is not closed");
            }
            int headerEnd = raw.indexOf("\r\n\r\n", partStart);
            if (headerEnd < 0 || headerEnd > next) {
                throw new BadBody("Multipart part without headers");
            }
            String name = null;
            String fileName = null;
            String partType = null;
            for (String line : raw.substring(partStart, headerEnd).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = dispositionValue(line, "name");
                    fileName = dispositionValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            int dataStart = headerEnd + 4;
            if (name != null) {
                if (fileName != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("fileName", fileName);
                    file.addProperty("contentType", partType);
                    file.addProperty("size", next - dataStart);
                    body.add(name, file);
                } else {
                    String text = new String(bytes, dataStart, next - dataStart, StandardCharsets.UTF_8);
                    body.add(name, partValue(text, partType));
                }
            }
            pos = next + 2;
        }
        return body;
    }

    private static int skipLineBreak(String raw, int at) {
        return raw.startsWith("\r\n", at) ? at + 2 : at;
    }

    private static String dispositionValue(String header, String key) {
        for (String param : header.split(";")) {
            String p = param.trim();
            if (p.startsWith(key + "=")) {
                String value = p.substring(key.length() + 1).trim();
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static JsonElement partValue(String text, String partType) {
        if (partType != null && partType.toLowerCase(Locale.ROOT).contains("json")) {
            try {
                return JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new BadBody("Multipart part is not valid JSON");
            }
        }
        return new JsonPrimitive(text);
    }
}
