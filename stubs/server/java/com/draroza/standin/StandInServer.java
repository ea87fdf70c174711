package com.draroza.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for the company backend (the hosts behind the `urlname` headers appinfologin and appinforent), the
 * app's only server. A small program on the JDK's HTTP server and Gson: its state lives in memory, seeded from
 * the JSON files in stubs/server/data (one file per collection, a JSON array of records in the field names the
 * app's beans parse). It reads the multipart forms the app sends and answers in the app's envelope
 * {code, message, data}. Every path but the public ones needs the token that login issued (header "token").
 * Each area's paths live in its own routes class, registered below.
 *
 * Run alone: mvn -q test-compile exec:java -Dexec.mainClass=com.draroza.standin.StandInServer [-Dexec.args=8090]
 */
public class StandInServer {

    /** Handles one request; returns the reply object (serialized as JSON) or a byte[] for raw files. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** One parsed request: form fields, uploaded files and the staff member the token belongs to. */
    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public String path;
        public JsonObject user;

        /** The form field, or "" when it was not sent. */
        public String param(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Collections by name (file name without .json): the server's whole state. */
    public final Map<String, JsonArray> data = new ConcurrentHashMap<>();
    /** Issued tokens and the staff record each belongs to. */
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Files served under /files/NAME: the seeded ones in data/files and those uploaded since. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> publicPaths = new HashMap<>();
    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        File dir = new File(System.getProperty("standin.data", "stubs/server/data"));
        File[] seeds = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds != null) {
            for (File f : seeds) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                data.put(f.getName().replace(".json", ""), new JsonParser().parse(text).getAsJsonArray());
            }
        }
        File[] seededFiles = new File(dir, "files").listFiles();
        if (seededFiles != null) {
            for (File f : seededFiles) {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        ShellRoutes.register(this);
        HomeRoutes.register(this);
        OrderRoutes.register(this);
        CarRoutes.register(this);
        MemberRoutes.register(this);
        ViolationRoutes.register(this);
        RepairRoutes.register(this);
        CarRequestRoutes.register(this);
        WebRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A path that needs the login token. Paths are given with a leading slash. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path that answers without a token (login, version check, files). */
    public void publicRoute(String path, Route route) {
        routes.put(path, route);
        publicPaths.put(path, true);
    }

    public JsonArray collection(String name) {
        return data.computeIfAbsent(name, n -> new JsonArray());
    }

    /** The first record of the collection whose field equals value (compared as strings), or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonElement e : collection(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static JsonArray filter(JsonArray records, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** The string value of a field, "" when absent or null. */
    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The records of page `current` (from 1) of size pageSize. */
    public static JsonArray pageOf(JsonArray records, int current, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (current - 1) * pageSize);
        for (int i = from; i < records.size() && i < from + pageSize; i++) {
            out.add(records.get(i));
        }
        return out;
    }

    /** Page shape with the total on data: {total, current, size, records}. */
    public static JsonObject page(JsonArray records, Request r) {
        int current = r.intParam("current", 1);
        int size = r.intParam("pageSize", 20);
        JsonObject page = new JsonObject();
        page.addProperty("total", records.size());
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.add("records", pageOf(records, current, size));
        return page;
    }

    /** Page shape with the total under pagination: {pagination:{total, current, pageSize}, records}. */
    public static JsonObject paginated(JsonArray records, Request r) {
        JsonObject page = page(records, r);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", records.size());
        pagination.addProperty("current", page.get("current").getAsInt());
        pagination.addProperty("pageSize", page.get("size").getAsInt());
        JsonObject out = new JsonObject();
        out.add("pagination", pagination);
        out.add("records", page.get("records"));
        return out;
    }

    /** The success envelope. */
    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "ok");
        reply.addProperty("message", "操作成功");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply;
    }

    /** The failure envelope with the server's message. */
    public static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "500");
        reply.addProperty("message", message);
        return reply;
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        int status = 200;
        try {
            Request r = new Request();
            r.path = ex.getRequestURI().getPath();
            Route route = routes.get(r.path);
            if (r.path.startsWith("/files/")) {
                byte[] body = files.get(r.path.substring("/files/".length()));
                reply = body;
                if (body == null) {
                    status = 404;
                    reply = fail("文件不存在");
                }
            } else if (route == null) {
                status = 404;
                reply = fail("no such path: " + r.path);
            } else {
                Multipart.parse(ex, r);
                String token = ex.getRequestHeaders().getFirst("token");
                r.user = token == null ? null : tokens.get(token);
                if (r.user == null && !publicPaths.containsKey(r.path)) {
                    JsonObject denied = new JsonObject();
                    denied.addProperty("code", "401");
                    denied.addProperty("message", "登录已失效，请重新登录");
                    reply = denied;
                } else {
                    synchronized (this) {
                        reply = route.handle(r);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
        System.out.println("stand-in server at " + server.url());
    }
}
