// Stand-in for the app's backend server (no server can be had here): a JDK HttpServer on this
// machine with real state, answering in the envelope BaseResponse reads. Started in the same JVM
// by the tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {
    /** The seed data beside this file: app configuration, version, questions. */
    static final File DATA = new File("stubs/server/backend/data.json");

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer with status 0 and the message the app shows. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    /** One request as the server saw it. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Call(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** A form field, else a query parameter; null when absent. */
        public String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    private static Backend sInstance;

    public final Gson gson = new Gson();
    /** Every request received, oldest first. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer server;
    public State state;

    /**
     * Starts the server on the port of the app's base URL; later calls answer it. Robolectric loads
     * this class once per sandbox (per SDK and graphics mode), so the JVM keeps the server holding
     * the port: a sandbox whose server is not that one stops it and starts its own.
     */
    public static synchronized Backend start(int port) throws IOException {
        Object holder = System.getProperties().get(Backend.class.getName());
        if (sInstance == null || holder != sInstance.server) {
            if (holder instanceof HttpServer) {
                ((HttpServer) holder).stop(0);
            }
            sInstance = new Backend(port);
            System.getProperties().put(Backend.class.getName(), sInstance.server);
        }
        return sInstance;
    }

    public static synchronized Backend get() {
        return sInstance;
    }

    private Backend(int port) throws IOException {
        reset();
        CommonEndpoints.register(this);
        LoginEndpoints.register(this);
        TaskEndpoints.register(this);
        UserEndpoints.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        log("listening on http://127.0.0.1:" + port + "/");
    }

    /** Forgets every user, code and record: the state the seed data gives. */
    public synchronized void reset() throws IOException {
        state = new State(gson.fromJson(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8), JsonObject.class));
        calls.clear();
    }

    /**
     * Registers a handler; a key such as "api.php?op=piclist" also requires those query values, and
     * one ending in "/" takes every path under it. A handler answering bytes sends them as they are.
     */
    public void route(String method, String key, Handler handler) {
        routes.put(method + " " + key, handler);
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/", "");
        Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        Call call = new Call(exchange.getRequestMethod(), path, query, exchange.getRequestHeaders(), body);
        String type = call.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            call.form.putAll(decode(new String(body, StandardCharsets.UTF_8)));
        }
        calls.add(call);
        Map<String, Object> envelope = new LinkedHashMap<>();
        byte[] raw = null;
        int code = 200;
        Handler handler = find(call);
        if (handler == null) {
            code = 404;
            envelope.put("status", 0);
            envelope.put("message", "no such endpoint: " + path);
        } else {
            try {
                Object result;
                synchronized (this) {
                    result = handler.handle(call);
                }
                envelope.put("status", 1);
                envelope.put("message", "ok");
                envelope.put("result", result);
                raw = result instanceof byte[] ? (byte[]) result : null;
            } catch (Failure f) {
                envelope.put("status", 0);
                envelope.put("message", f.getMessage());
            } catch (Exception e) {
                code = 500;
                envelope.put("status", 0);
                envelope.put("message", String.valueOf(e));
            }
        }
        log(call.method + " /" + path + " -> " + envelope.get("status") + " " + envelope.get("message"));
        byte[] out = raw != null ? raw : gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Handler find(Call call) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            String[] target = key[1].split("\\?", 2);
            boolean under = target[0].endsWith("/") && call.path.startsWith(target[0]);
            if (!key[0].equals(call.method) || !(under || target[0].equals(call.path))) {
                continue;
            }
            Map<String, String> needed = decode(target.length > 1 ? target[1] : null);
            if (call.query.entrySet().containsAll(needed.entrySet())) {
                return route.getValue();
            }
        }
        return null;
    }

    static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
