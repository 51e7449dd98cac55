/*
 * Stand-in for the site's contact.php, which is not part of this project: a small HTTP server on
 * the JDK's com.sun.net.httpserver that takes the contact form ContactUsActivity posts, keeps and
 * prints each request it accepts and answers in the reply format the app reads.
 *
 * Start it with the address the app is pointed at (its -Ddomain):
 *   java stubs/ContactServer.java http://127.0.0.1:8080/demo/investment-mlm/
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactServer {
    /** The form fields of each request accepted, oldest first. */
    public static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    /** Serves POST {domain}restapi/contact.php on the host and port of domain. */
    public static HttpServer start(String domain) throws IOException {
        URI uri = URI.create(domain);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath() + "restapi/contact.php", ContactServer::contact);
        server.start();
        return server;
    }

    static void contact(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String result;
        if (form.getOrDefault("email", "").isEmpty() || form.getOrDefault("mobile", "").isEmpty()
                || form.getOrDefault("message", "").isEmpty()) {
            result = "Email, mobile and message are required";
        } else if (!form.get("email").contains("@")) {
            result = "Invalid email address";
        } else {
            received.add(form);
            System.out.println("contact request: " + form);
            result = "Success";
        }
        byte[] reply = ("{\"result\":[{\"result\":\"" + result + "\"}]}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args[0]);
        System.out.println("contact.php stand-in at " + args[0] + "restapi/contact.php");
    }
}
