package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's servers (SG server, analytics server, VGP account, payment and log
 * servers): one small HTTP server on 127.0.0.1, state in memory, every answer computed from the
 * request. Started in-process by the tests and the start command; start() points the setting
 * "sg.server.url" (com.cynevel.sdk.utils.ServerUrl) at it. Each server's endpoints are in a class
 * of its own beside this one.
 */
public class StandInServer {

    /** One request as the server got it. */
    public static class Call {
        public final String method;
        public final String route;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;

        Call(String method, String route, Map<String, String> query, Map<String, String> form, String body) {
            this.method = method;
            this.route = route;
            this.query = query;
            this.form = form;
            this.body = body;
        }

        /** A parameter from the form body, else from the query. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }
    }

    /** An answer: HTTP status and body. */
    public static class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    /** VGP user tokens the account server gave out, with the user id each stands for. */
    public final Map<String, String> userTokens = new ConcurrentHashMap<>();
    /** Orders (the SG order id the game's payment carried) paid through the payment server, with their price. */
    public final Map<String, String> paidOrders = new ConcurrentHashMap<>();

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /**
     * Routes are the path, or for "/api.php" the value of its "s" query parameter; a route
     * registered with a leading "*" matches every path that ends with the rest.
     */
    public synchronized void route(String route, Endpoint endpoint) {
        endpoints.put(route, endpoint);
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("sg.server.url", url());
        return url();
    }

    public void stop() {
        System.clearProperty("sg.server.url");
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The calls received so far on a route, oldest first. */
    public List<Call> calls(String route) {
        List<Call> found = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.route.equals(route)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> form = type != null && type.contains("x-www-form-urlencoded")
                    ? decode(body) : new LinkedHashMap<>();
            String route = "/api.php".equals(path) && query.containsKey("s") ? query.get("s") : path;
            Endpoint endpoint = find(route);
            Call call = new Call(exchange.getRequestMethod(), endpoint == null ? route : key(route), query, form, body);
            calls.add(call);
            reply = endpoint == null ? new Reply(404, "{\"code\":404,\"message\":\"not found\"}") : endpoint.handle(call);
        } catch (Exception e) {
            reply = new Reply(500, "{\"code\":500,\"message\":\"" + e + "\"}");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String key(String route) {
        for (String key : endpoints.keySet()) {
            if (key.equals(route) || key.startsWith("*") && route.endsWith(key.substring(1))) {
                return key;
            }
        }
        return route;
    }

    private synchronized Endpoint find(String route) {
        return endpoints.get(key(route));
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
