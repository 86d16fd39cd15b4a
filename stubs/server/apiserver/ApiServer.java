/*
 * The replacement for the app's REST server: every endpoint of the app's ApiInterface, answered
 * from real in-memory state (see Store), with uploaded media kept in a temporary directory and
 * served back from this server. Business failures answer HTTP 200 with {"status": false,
 * "message": ...}, as the app expects; one-time codes are printed to System.out.
 */
package apiserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    static final String API_PATH = "/app/api/v1/";
    static final String MEDIA_PATH = "/media/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Api.Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path mediaDir;
    private final Store store;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mediaDir = Files.createTempDirectory("apiserver-media");
        store = new Store(mediaDir, root() + MEDIA_PATH.substring(1));
        for (Api api : List.of(new Accounts(store), new Posts(store), new Social(store), new ChatLive(store))) api.register(routes);
        http.createContext(API_PATH, this::api);
        http.createContext(MEDIA_PATH, this::media);
        http.setExecutor(executor);
    }

    /** Starts a server on the port (0 picks a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    private String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The URL the app's Retrofit client takes as its base, ending in "/". */
    public String baseUrl() {
        return root() + API_PATH.substring(1);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void api(HttpExchange ex) throws IOException {
        Api.Endpoint endpoint = routes.get(ex.getRequestURI().getPath().substring(API_PATH.length()));
        int code = 200;
        Map<String, Object> reply;
        try {
            if (endpoint == null) {
                code = 404;
                reply = Api.reply(false, "No such endpoint");
            } else {
                Request request = new Request(ex);
                synchronized (store) {
                    if (request.hasHeaderUser() && store.users.containsKey(request.headerUser())) {
                        store.users.get(request.headerUser()).lastSeen = System.currentTimeMillis();
                    }
                    reply = endpoint.handle(request);
                }
            }
        } catch (Api.Fail fail) {
            reply = Api.reply(false, fail.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = Api.reply(false, Objects.toString(e.getMessage(), e.toString()));
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    private void media(HttpExchange ex) throws IOException {
        Path file = mediaDir.resolve(ex.getRequestURI().getPath().substring(MEDIA_PATH.length())).normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on port 8080, or on the port given, until the process ends. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[apiserver] listening at " + server.baseUrl());
    }
}
