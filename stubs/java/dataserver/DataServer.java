// Stand-in for the app's data server: answers getOssUrlByDataId and serves stubs/dataserver/novels.json, on 127.0.0.1.
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DataServer {

    static final String OSS_URL_ANSWER = "{\"code\":10000,\"msg\":\"\",\"data\":\"http://resource.vendor.example/data/novels.json\"}";
    static final String NOVELS_FILE = "stubs/dataserver/novels.json";

    private HttpServer server;

    // Binds a free port on 127.0.0.1 and starts serving.
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body;
                if ("/data/getOssUrlByDataId".equals(path)) {
                    body = OSS_URL_ANSWER.getBytes(StandardCharsets.UTF_8);
                } else if ("/data/novels.json".equals(path)) {
                    body = Files.readAllBytes(Paths.get(NOVELS_FILE));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }
}
