/*
 * Stand-in for the school's backend server, which can't be had here: a small HTTP server on this
 * machine that keeps its records in memory and answers the endpoints the app calls. Request
 * values come as AES-encrypted, Base64 headers (AppUtils.encryptString); the stand-in decodes
 * them with the app's own key, as the real server does.
 *
 * Start: BackendStandIn.start(port) (0 = any free port), then point the app at url() with the
 * system property backend.url; or run main (port from the first argument, default 8080).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendStandIn {

    /** The app's header key (AppUtils.encryptString): its first 16 bytes are the AES key and IV. */
    private static final String APP_KEY = "AES_KEY_PLACEHOLDER";

    /** One request: path, decoded headers, query parameters and body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public byte[] body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A decoded header, looked up without regard to case. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public int intHeader(String name) {
            String value = header(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        }
    }

    public static class Response {
        final int code;
        final String body;
        /** A file's own bytes, sent as they are instead of body. */
        byte[] bytes;

        public Response(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public Response(int code, byte[] bytes) {
            this(code, "");
            this.bytes = bytes;
        }
    }

    public interface Route {
        Response answer(Request request);
    }

    final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** The records, a list a kind (users, push tokens, ...). */
    final Map<String, List<JsonObject>> records = new HashMap<>();

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        School.install(this);
        Accounts.install(this);
        Profiles.install(this);
        Attendance.install(this);
        HomeworkExams.install(this);
        Results.install(this);
        Admin.install(this);
        Communication.install(this);
        Bus.install(this);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + standIn.url());
    }

    /** The base URL the app joins its paths to (ends with a slash). */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers requests to path (without the leading slash). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public synchronized List<JsonObject> records(String kind) {
        return records.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>());
    }

    public synchronized void add(String kind, JsonObject record) {
        records(kind).add(record);
    }

    /** The first record of a kind whose field has the given value, or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        for (JsonObject record : records(kind)) {
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** The app's Status reply. */
    public static Response status(boolean error, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("IsError", error);
        status.addProperty("Message", message);
        return new Response(200, status.toString());
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static String decrypt(String value) {
        try {
            byte[] key = new byte[16];
            byte[] keyText = APP_KEY.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(keyText, 0, key, 0, Math.min(keyText.length, key.length));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception notEncrypted) {
            return value;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
        exchange.getRequestHeaders().forEach((name, values) ->
                request.headers.put(name.toLowerCase(), decrypt(values.get(0))));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                request.query.put(java.net.URLDecoder.decode(parts[0], "UTF-8"),
                        parts.length > 1 ? java.net.URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        request.body = readAll(exchange.getRequestBody());
        Route route = routes.get(request.path);
        if (route == null && request.path.contains("/")) {
            // a path that ends in an id, e.g. tracker/allot/student/{id}
            route = routes.get(request.path.substring(0, request.path.lastIndexOf('/')) + "/{id}");
        }
        Response response;
        try {
            response = route == null ? new Response(404, "") : route.answer(request);
        } catch (RuntimeException e) {
            response = new Response(500, String.valueOf(e));
        }
        byte[] bytes = response.bytes != null ? response.bytes : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
