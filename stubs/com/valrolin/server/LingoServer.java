// Stand-in for the app's own server (not available here): a small working replacement on the JDK's HTTP
// server, on 127.0.0.1 with a free port. It serves what it is given and keeps every request made to it.
package com.valrolin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LingoServer {
    /** A request as received: method, path with query, headers (lower-case names) and body. */
    public static class Request {
        public final String method, path, body;
        public final Map<String, String> headers = new ConcurrentHashMap<>();
        Request(String method, String path, String body) { this.method = method; this.path = path; this.body = body; }
    }

    /** What a path answers: status, extra headers, body. */
    public static class Response {
        public final int status;
        public final Map<String, String> headers = new ConcurrentHashMap<>();
        public final byte[] body;
        public Response(int status, byte[] body) { this.status = status; this.body = body; }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Response> routes = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LingoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves text at a path (without query). */
    public Response serve(String path, String body) {
        return serve(path, new Response(200, body.getBytes(StandardCharsets.UTF_8)));
    }

    public Response serve(String path, Response response) {
        routes.put(path, response);
        return response;
    }

    /** The requests made to a path (without query), in order. */
    public List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) if (r.path.split("\\?")[0].equals(path)) list.add(r);
        return list;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request req = new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(), body);
        exchange.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), String.join(",", v)));
        requests.add(req);
        Response res = routes.get(exchange.getRequestURI().getPath());
        if (res == null) res = "POST".equals(req.method) ? new Response(200, new byte[0]) : new Response(404, new byte[0]);
        res.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(res.body); }
    }
}
