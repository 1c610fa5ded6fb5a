/*
 * Stand-in for the ad-settings server that MyApplication posts to, for the tests and the launcher
 * on this machine. It answers POSTs on 127.0.0.1 from a settings file that maps a package name to
 * its entries: {"success":1,"data":[...]} for a package that the file holds, {"success":0} for
 * any other.
 */
package adservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSettingsServer {
    public static final String PATH = "/adservice/get_acc.php";

    private AdSettingsServer() {
    }

    /** Starts a server on a free loopback port; its address is {@link #url}. */
    public static HttpServer start(Path settingsFile) throws IOException, JSONException {
        JSONObject settings = new JSONObject(Files.readString(settingsFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply;
            try {
                JSONArray data = settings.optJSONArray(formField(body, "packagename"));
                JSONObject answer = new JSONObject().put("success", data == null ? 0 : 1);
                if (data != null) {
                    answer.put("data", data);
                }
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
