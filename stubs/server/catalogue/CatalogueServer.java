// Stand-in for the operator's catalogue server (not served here): serves the catalogue's JSON files and pictures from a folder and records device registrations.
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogueServer {
    public final List<Map<String, String>> devices = Collections.synchronizedList(new ArrayList<>());
    private final File folder;
    private final HttpServer server;

    private CatalogueServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static CatalogueServer start(File folder, int port) throws IOException {
        return new CatalogueServer(folder, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        int web = path.indexOf("/web/");
        File file = web < 0 ? null : new File(folder, path.substring(web + 5));
        if (method.equals("GET") && file != null && file.isFile()) {
            String type = URLConnection.guessContentTypeFromName(path) + (path.endsWith(".json") ? "; charset=utf-8" : "");
            send(ex, type, Files.readAllBytes(file.toPath()));
        } else if (method.equals("POST") && path.endsWith("/notification/add_device")) {
            Map<String, String> device = new HashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    device.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            devices.add(device);
            System.out.println("Registered device " + device);
            send(ex, "application/json; charset=utf-8", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CatalogueServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Catalogue server listening on http://127.0.0.1:" + server.getPort() + "/");
    }
}
