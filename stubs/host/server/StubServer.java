// Stand-in for the servers that the app talks to, on 127.0.0.1: its remote-config database (the
// Realtime Database's REST form) and the SnackVideo service. Not part of the app.
//   GET  /db/<path>.json  that subtree of the database file; null where the path is absent
//   POST /snack           form field shortKey: the video (and sound) of that key in the media folder
//   GET  /files/<name>    a file of the media folder
// Run alone: java server.StubServer <port> <database.json> <media folder>
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StubServer {
    public static HttpServer start(int port, File database, File media) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/db/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/db/".length()).replaceFirst("\\.json$", "");
            JsonElement node;
            try (Reader reader = Files.newBufferedReader(database.toPath(), StandardCharsets.UTF_8)) {
                node = new Gson().fromJson(reader, JsonElement.class);
            }
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                }
            }
            send(exchange, 200, "application/json", String.valueOf(node).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/snack", exchange -> {
            String key = "";
            try (InputStream in = exchange.getRequestBody()) {
                for (String field : new String(readAll(in), StandardCharsets.UTF_8).split("&")) {
                    if (field.startsWith("shortKey=")) {
                        key = URLDecoder.decode(field.substring("shortKey=".length()), "UTF-8");
                    }
                }
            }
            JsonObject answer = new JsonObject();
            String files = "http://127.0.0.1:" + port + "/files/";
            if (!isMediaFile(media, key + ".mp4")) {
                answer.addProperty("error", "No video for key '" + key + "'");
                send(exchange, 404, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer.addProperty("videoUrl", files + key + ".mp4");
            if (isMediaFile(media, key + ".mp3")) {
                answer.addProperty("audioUrl", files + key + ".mp3");
            }
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            if (isMediaFile(media, name)) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(media, name).toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    /** A file directly inside the media folder, so that no name reaches outside it. */
    private static boolean isMediaFile(File media, String name) {
        return !name.contains("/") && !name.startsWith(".") && new File(media, name).isFile();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
        System.out.println("StubServer on http://127.0.0.1:" + args[0]);
    }
}
