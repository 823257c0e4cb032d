package com.fenrotec.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SDK server's crash-report endpoint (the server itself can't be had here):
 * an HTTP server on this machine's loopback that takes POST /v1/system/crashReport,
 * decodes its form fields, prints them and keeps the last report for its caller.
 */
public class CrashReportServer implements HttpHandler {

    private HttpServer server;
    private Map<String, String> lastReport;

    /**
     * @param port 0 for any free port
     */
    public CrashReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/system/crashReport", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            body.write(buffer, 0, len);
        }
        Map<String, String> report = new LinkedHashMap<String, String>();
        for (String pair : body.toString("utf-8").split("&")) {
            String[] keyValue = pair.split("=", 2);
            report.put(URLDecoder.decode(keyValue[0], "utf-8"),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "utf-8") : "");
        }
        System.out.println("crash report received: " + report);
        synchronized (this) {
            lastReport = report;
        }
        byte[] answer = "{\"code\":0,\"message\":\"ok\"}".getBytes("utf-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /**
     * The last report received, or null when none came.
     */
    public synchronized Map<String, String> getLastReport() {
        return lastReport;
    }

    /**
     * @param delay seconds to wait at most for the exchanges under way
     */
    public void stop(int delay) {
        server.stop(delay);
    }
}
