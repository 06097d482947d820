/*
 * Serves a fixed byte body over HTTP on the loopback interface and hands back its URL, so tests
 * can point Config.jsonDataUrl at it. Each serve call starts its own server on a port the system
 * picks. serveDataFile serves the app's bundled JSON asset.
 */
package com.pridetec.downloadapktips;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The stand-in for the JSON host: a plain static file server on this machine. */
public class JsonHost {

    /**
     * A relative path, resolved against the working directory, so it only works when tests run
     * from the project root.
     */
    public static final String DATA_FILE = "src/main/assets/OfflineJsonData.json";

    /** Serves body at /data.json on 127.0.0.1 and returns its URL. */
    public static String serve(byte[] body) throws IOException {
        // Port 0 asks the system for a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only paths under /data.json reach this handler; any other path, such as /missing.json,
        // gets the server's 404.
        server.createContext("/data.json", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/data.json";
    }

    public static String serveDataFile() throws IOException {
        return serve(Files.readAllBytes(Paths.get(DATA_FILE)));
    }
}
