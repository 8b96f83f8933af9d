// Stand-in for the app's servers (the PoC/app server behind HostConst, AppData and
// RetrofitClient.BASE_HOST), whose hosts in the code are placeholders. One HTTP server on
// localhost with its own state (ServerState, seeded from seed.json); each part of the app adds
// the calls its jobs make in its own *Routes file, registered in PARTS below.
package com.zaldemex.standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {

    /** Every part's routes; a part adds one line here. */
    private static final List<Consumer<AppServer>> PARTS = Arrays.asList(
            AccountRoutes::register,
            HomeRoutes::register,
            TalkRoutes::register,
            DevicesRoutes::register,
            MapsRoutes::register,
            SensitiveRoutes::register,
            BleRoutes::register
    );

    /** An answer: HTTP status and a JSON body (or raw bytes). */
    public static final class Response {
        final int status;
        final byte[] body;
        final String contentType;

        Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** A call as the route sees it. */
    public static final class Request {
        public final Map<String, String> pathParams;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;
        /** The account the bearer token belongs to, or null. */
        public final ServerState.Account user;

        Request(Map<String, String> pathParams, Map<String, String> query,
                Map<String, String> headers, byte[] body, ServerState.Account user) {
            this.pathParams = pathParams;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.user = user;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object ({} when empty). */
        public JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The bearer token of the Authorization header, or null. */
        public String bearer() {
            String auth = header("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private static AppServer instance;

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private ServerState state;

    private AppServer() throws IOException {
        state = ServerState.fromSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        for (Consumer<AppServer> part : PARTS) {
            part.accept(this);
        }
        server.start();
    }

    /** The running server (started on first use, on a free port of 127.0.0.1). */
    public static synchronized AppServer get() {
        if (instance == null) {
            try {
                instance = new AppServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance;
    }

    /** Base URL, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized ServerState state() {
        return state;
    }

    /** Back to the seed data (each test starts from it). */
    public synchronized void reset() {
        state = ServerState.fromSeed();
    }

    /**
     * Adds a call: path segments written {name} are path parameters.
     */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /* ---------------- answers ---------------- */

    public Response json(int status, Object body) {
        return new Response(status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public Response ok(Object body) {
        return json(200, body);
    }

    /** {"code":0,"msg":"ok","data":data} */
    public Response result(Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", 0);
        m.put("msg", "ok");
        m.put("data", data);
        return ok(m);
    }

    /** {"data":[...]} */
    public Response list(List<?> items) {
        Map<String, Object> m = new HashMap<>();
        m.put("data", items);
        return ok(m);
    }

    /** An error answer: HTTP status with {"code", "msg"}. */
    public Response error(int status, int code, String msg) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return json(status, m);
    }

    public Response unauthorized() {
        return error(401, 401, "not logged in");
    }

    public Response bytes(byte[] body, String contentType) {
        return new Response(200, body, contentType);
    }

    /* ---------------- serving ---------------- */

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (Exception e) {
            response = error(500, 500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        if (response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    private Response dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            if (!route.method.equals(method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String auth = headers.get("authorization");
            ServerState.Account user = null;
            if (auth != null && auth.startsWith("Bearer ")) {
                user = state().accountByAccessToken(auth.substring(7).trim());
            }
            Request request = new Request(params, query, headers, body, user);
            synchronized (this) {
                return route.handler.handle(request);
            }
        }
        return error(404, 404, "no such call: " + method + " " + path);
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A text field of a request's body, "" when it is missing or null. */
    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
