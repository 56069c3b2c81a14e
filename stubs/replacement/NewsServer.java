// Replacement for the news site's RSS feeds and article images and for the app's push backend:
// a loopback server. Feeds and images are reached through the JVM's HTTP proxy setting (any
// path /a/b/c/ is served from the folder's file a_b_c.xml, /img/a.png from img_a.png); push
// through PushConfig's receiveUrl and deleteUrl, which keep the posted regId values.
package replacement;

import com.belvinia.omonoianews.config.PushConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

/**
 * Runs a loopback HTTP server on a free port that serves files from one folder and keeps a set of
 * push registration ids. The constructor binds and starts the server, so port() is known as soon
 * as start returns; useAsProxy then points the JVM's HTTP proxy properties and PushConfig's two
 * URLs at that port. Every request goes to handle: paths ending in receive.php or delete.php add
 * or remove the posted regId, and all other paths are mapped to a file name in the folder.
 */
public final class NewsServer {

    private final File folder;
    private final HttpServer server;
    private final Set<String> registeredIds = new TreeSet<String>();

    private NewsServer(File folder) throws IOException {
        this.folder = folder;
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static NewsServer start(File folder) throws IOException {
        return new NewsServer(folder);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends the app's HTTP traffic through this server and points the push endpoints at it. */
    public NewsServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        PushConfig.receiveUrl = "http://127.0.0.1:" + port() + "/push/receive.php";
        PushConfig.deleteUrl = "http://127.0.0.1:" + port() + "/push/delete.php";
        return this;
    }

    /**
     * A copy is returned so that callers can iterate it while handler threads keep changing the
     * set under the lock.
     */
    public synchronized Set<String> registeredIds() {
        return new TreeSet<String>(registeredIds);
    }

    public void stop() {
        // Only the proxy properties are cleared; PushConfig's URLs still name this server's port
        // after it stops.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("receive.php") || path.endsWith("delete.php")) {
            // The body is read before the lock is taken. A request without a regId still gets OK
            // and changes nothing.
            String regId = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "regId");
            synchronized (this) {
                if (regId != null && path.endsWith("receive.php")) {
                    registeredIds.add(regId);
                } else if (regId != null) {
                    registeredIds.remove(regId);
                }
            }
            reply(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // For example, /a/b/c/ loses its edge slashes to become a/b/c, then a_b_c, and with no dot
        // it gets .xml, giving a_b_c.xml; /img/a.png becomes img_a.png.
        String name = path.replaceAll("^/+|/+$", "").replace('/', '_');
        if (!name.contains(".")) {
            name += ".xml";
        }
        File file = new File(folder, name);
        if (!file.isFile()) {
            reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Any name that does not end in .png or .jpg is sent as an RSS feed.
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/rss+xml; charset=UTF-8";
        reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static String formField(String body, String field) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or an empty name, and the first matching pair wins.
            if (eq > 0 && pair.substring(0, eq).equals(field)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
