/*
 * Stand-in back end (not the real Jalnono API). A small HTTP server bound to 127.0.0.1 that serves the endpoints of
 * /work/shared/endpoints.md from in-memory state seeded from backend-data.json. This class holds the server, the
 * routing, the request/response plumbing and the JSON helpers; Accounts and Shop do the work.
 */
package com.jalnono.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public final class Backend {
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final JsonObject data;
    final Accounts accounts;
    final Shop shop;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    /** Runs the server on the port given as first argument, else JALNONO_BACKEND_PORT (property or env), else a free one. */
    public static void main(String[] args) throws IOException {
        String env = System.getenv("JALNONO_BACKEND_PORT");
        String port = args.length > 0 ? args[0] : System.getProperty("JALNONO_BACKEND_PORT", env == null ? "0" : env);
        Backend backend = start(Integer.parseInt(port.trim()));
        System.out.println("Jalnono stand-in back end listening on " + backend.baseUrl());
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 picks a free port). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        accounts = new Accounts(this);
        shop = new Shop(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app's setting should point at, e.g. http://127.0.0.1:4567/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last telephone verification code sent to this number (what the SMS would carry), or null. */
    public synchronized String telephoneCode(String number) { return accounts.phoneCodes.get(Accounts.phone(number)); }

    /** The open password reset key for this e-mail address (what the reset e-mail would carry), or null. */
    public synchronized String passwordResetKey(String email) { return accounts.resetKeyFor(email); }

    /** The last e-mail change / verification code made for this user id (what the e-mail link would carry), or null. */
    public synchronized String emailCode(String userId) { return accounts.lastEmailCode.get(userId); }
    static void log(String line) { System.err.println("[stand-in back end] " + line); }

    // ---- routing ----

    interface Handler { Object handle(Req r); }
    private record Route(String method, String[] parts, Handler handler) {}

    void on(String method, String path, Handler handler) { routes.add(new Route(method, path.split("/"), handler)); }

    /** Returned by a handler for a non-JSON page. */
    record Html(String text) {}

    static final class ApiError extends RuntimeException {
        final int status;
        final List<Object> fieldErrors;
        ApiError(int status, String reason, List<Object> fieldErrors) {
            super(reason);
            this.status = status;
            this.fieldErrors = fieldErrors;
        }
    }

    static ApiError err(int status, String reason) { return new ApiError(status, reason, List.of()); }

    static final class Req {
        final String method;
        final String[] segments;
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final JsonObject body;
        final HttpExchange exchange;
        final String user;
        String token;

        Req(HttpExchange ex, Accounts accounts) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            segments = Arrays.stream(path.split("/")).map(Backend::decode).toArray(String[]::new);
            parseForm(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(text);
            JsonObject parsed = new JsonObject();
            if (text.startsWith("{")) {
                try {
                    parsed = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw err(400, "Malformed JSON request body");
                }
            }
            body = parsed;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
            user = token == null ? null : accounts.tokens.get(token);
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        String p(int i) { return params.get(i); }
        String q(String key) { return qs(key).isEmpty() ? null : qs(key).get(0); }

        List<String> qs(String key) { return query.getOrDefault(key, List.of()); }
        String header(String key) { return exchange.getRequestHeaders().getFirst(key); }

        String s(String key) { return str(body, key); }

        /** The base URL as the caller reached it, for links back to this server. */
        String base() { return "http://" + header("Host") + "/"; }

        /** The signed-in user, who must be the one named (when a name is given); 403 otherwise. */
        String user(String userId) {
            if (user == null || (userId != null && !userId.equals(user))) throw err(403, "Access denied");
            return user;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String type = "application/json";
        try {
            synchronized (this) {
                out = dispatch(new Req(ex, accounts));
            }
            if (out == null) status = 204;
            if (out instanceof Html html) {
                out = html.text();
                type = "text/html; charset=utf-8";
            }
        } catch (ApiError e) {
            status = e.status;
            out = m("status", e.status, "reason", e.getMessage(), "fieldErrors", e.fieldErrors);
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            status = 500;
            out = m("status", 500, "reason", "Internal error: " + e.getMessage(), "fieldErrors", List.of());
        }
        byte[] bytes = out == null ? new byte[0] : (out instanceof String text ? text : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = bytes.length == 0 || status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }

    private Object dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != r.segments.length) continue;
            List<String> params = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < route.parts.length && match; i++) {
                if (route.parts[i].equals("*")) params.add(r.segments[i]);
                else match = route.parts[i].equals(r.segments[i]);
            }
            if (!match) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params.addAll(params);
            return route.handler.handle(r);
        }
        throw pathKnown ? err(405, "Method not allowed") : err(404, "No such endpoint");
    }

    // ---- JSON and small helpers ----

    /** A JSON object from key/value pairs; null values are left out of the output. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static JsonElement el(JsonObject o, String key) { return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key); }
    static String str(JsonObject o, String key) { return el(o, key) == null ? null : el(o, key).getAsString(); }

    static double dbl(JsonObject o, String key) { return el(o, key) == null ? 0 : el(o, key).getAsDouble(); }
    static boolean bool(JsonObject o, String key) { return el(o, key) != null && el(o, key).getAsBoolean(); }

    static boolean blank(String s) { return s == null || s.isBlank(); }
    static double money(double amount) { return Math.round(amount * 100) / 100.0; }

    /** Dates as ISO 8601 in UTC with milliseconds, e.g. 2024-05-03T19:12:00.000Z */
    static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }
    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
