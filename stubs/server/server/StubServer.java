// Stand-in for the public web services the app calls (not reachable here): the form API of
// kurzelinks.de / ogy.de / t1p.de / 0cn.de (POST /api), T.LY (api.t.ly POST /api/v1/link/shorten),
// da.gd (GET /s, GET /coshorten/PATH), gg.gg (POST /check, /create) and URLhaus (urlhaus-api.abuse.ch
// POST /v1/url/). One HTTPS server on 127.0.0.1:443 answers them all from its own memory, told apart by
// the Host header: it makes short codes, remembers them per host, refuses a taken alias, rejects a
// link that is not http(s), and treats the host "malware.example" as blacklisted (URLhaus lists it).
// T.LY's statistics (GET api.t.ly/api/v1/link/stats?short_url=) count the GETs on a short link through it.
// setup.sh makes its key and the client's hosts file and trust store. Run alone:
//   java stubs/server/server/StubServer.java [port] [target/stub-server/server.p12]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final String BLACKLISTED_HOST = "malware.example";

    /** host -> (path -> long URL) */
    private static final Map<String, Map<String, String>> links = new ConcurrentHashMap<>();
    /**
     * This counter, like the link and visit maps, lives only in memory, so a restart begins codes
     * again at 1001 (rt in base 36) and forgets every short link and click count, unlike the real
     * services, which keep them.
     */
    private static final AtomicInteger counter = new AtomicInteger(1000);
    /** "host/code" -> how often the short link was opened (a GET on it). */
    private static final Map<String, AtomicInteger> visits = new ConcurrentHashMap<>();

    private StubServer() {
    }

    public static HttpsServer start(int port, String keyStore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE"); // not a Conscrypt provider
        tls.init(keyManagers.getKeyManagers(), null, null);
        tls.createSSLEngine();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", StubServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 443, args.length > 1 ? args[1] : "target/stub-server/server.p12");
        System.out.println("stub server listening");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            if (host.equals("urlhaus-api.abuse.ch") && path.equals("/v1/url/")) {
                urlhaus(exchange, form(body).get("url"));
            } else if (host.equals("api.t.ly") && path.equals("/api/v1/link/shorten")) {
                tly(exchange, field(body, "long_url"), field(body, "domain"));
            } else if (host.equals("da.gd") && path.equals("/s")) {
                String code = shorten(host, query.get("url"), query.get("shorturl"));
                send(exchange, code.startsWith("!") ? 400 : 200, "text/plain", code.startsWith("!") ? code.substring(1) : "https://da.gd/" + code + "\n");
            } else if (host.equals("da.gd") && path.startsWith("/coshorten/")) {
                String longUrl = stored(host).get(path.substring("/coshorten/".length()));
                send(exchange, longUrl == null ? 404 : 200, "text/plain", longUrl == null ? "Not found" : longUrl + "\n");
            } else if (host.equals("gg.gg") && path.equals("/check")) {
                boolean taken = stored(host).containsKey(form(body).get("custom_path"));
                send(exchange, 200, "text/plain", taken ? "Link with this path already exist." : "ok");
            } else if (host.equals("gg.gg") && path.equals("/create")) {
                Map<String, String> fields = form(body);
                String code = shorten(host, fields.get("long_url"), fields.get("custom_path"));
                send(exchange, code.startsWith("!") ? 400 : 200, "text/plain", code.startsWith("!") ? code.substring(1) : "https://gg.gg/" + code);
            } else if (path.equals("/api") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> fields = form(body);
                String code = shorten(host, fields.get("url"), fields.get("requesturl"));
                send(exchange, 200, "application/json", code.equals("!taken") ? "{\"errorcode\":\"2\",\"errormessage\":\"Alias already taken\"}"
                        : code.equals("!blacklisted") ? "{\"errorcode\":\"1\",\"errormessage\":\"URL is on a blacklist\"}"
                        : code.startsWith("!") ? "{\"errorcode\":\"1\",\"errormessage\":\"Invalid URL\"}"
                        : "{\"shorturl\":\"https://" + host + "/" + code + "\"}");
            } else if (host.equals("api.t.ly") && path.equals("/api/v1/link/stats")) {
                stats(exchange, query.get("short_url"));
            } else if (exchange.getRequestMethod().equals("GET") && stored(host).containsKey(path.substring(1))) {
                // A short link opened through the server: counted, then sent on to its long URL.
                visits.computeIfAbsent(host + path, k -> new AtomicInteger()).incrementAndGet();
                exchange.getResponseHeaders().add("Location", stored(host).get(path.substring(1)));
                send(exchange, 301, "text/plain", "");
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString());
        }
    }

    private static void urlhaus(HttpExchange exchange, String url) throws IOException {
        if (url != null && BLACKLISTED_HOST.equals(hostOf(url))) {
            send(exchange, 200, "application/json", "{\"query_status\":\"ok\",\"urlhaus_reference\":\"https://urlhaus.abuse.ch/url/1/\","
                    + "\"url\":\"" + url + "\",\"blacklists\":{\"spamhaus_dbl\":\"abused_legit_malware\",\"surbl\":\"not listed\"},"
                    + "\"payloads\":[{\"virustotal\":{\"link\":\"https://www.virustotal.com/gui/file/1\"}}]}");
        } else {
            send(exchange, 200, "application/json", "{\"query_status\":\"no_results\"}");
        }
    }

    private static void tly(HttpExchange exchange, String longUrl, String domain) throws IOException {
        if (longUrl == null || longUrl.isEmpty()) {
            send(exchange, 422, "application/json", "{\"message\":\"The long url field is required.\"}");
            return;
        }
        String shortHost = domain == null ? "t.ly" : hostOf(domain);
        String code = shorten(shortHost, longUrl, null);
        if (code.startsWith("!")) {
            send(exchange, 422, "application/json", "{\"message\":\"The long url " + (code.equals("!blacklisted") ? "is blacklisted." : "format is invalid.") + "\"}");
        } else {
            send(exchange, 200, "application/json", "{\"short_url\":\"https://" + shortHost + "/" + code + "\",\"long_url\":\"" + longUrl + "\"}");
        }
    }

    /** T.LY's link statistics: the times the short link was opened, or 404 for a link it does not know. */
    private static void stats(HttpExchange exchange, String shortUrl) throws IOException {
        String host = shortUrl == null ? null : hostOf(shortUrl);
        String code = host == null ? null : URI.create(shortUrl).getPath().replaceFirst("^/", "");
        if (code == null || !stored(host).containsKey(code)) {
            send(exchange, 404, "application/json", "{\"message\":\"Not found\"}");
            return;
        }
        AtomicInteger count = visits.get(host + "/" + code);
        send(exchange, 200, "application/json", "{\"clicks\":" + (count == null ? 0 : count.get()) + ",\"short_url\":\"" + shortUrl + "\"}");
    }

    /** The new code, or "!invalid" / "!blacklisted" / "!taken". */
    private static synchronized String shorten(String host, String longUrl, String alias) {
        if (longUrl == null || !(longUrl.startsWith("http://") || longUrl.startsWith("https://")) || hostOf(longUrl) == null) return "!invalid";
        if (BLACKLISTED_HOST.equals(hostOf(longUrl))) return "!blacklisted";
        Map<String, String> paths = stored(host);
        if (alias != null && !alias.isEmpty()) {
            if (paths.containsKey(alias)) return "!taken";
            paths.put(alias, longUrl);
            return alias;
        }
        String code = Integer.toString(counter.incrementAndGet(), 36);
        paths.put(code, longUrl);
        return code;
    }

    private static Map<String, String> stored(String host) {
        return links.computeIfAbsent(host, h -> new ConcurrentHashMap<>());
    }

    private static String hostOf(String url) {
        try {
            return new URI(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A string field of a flat JSON object (the T.LY request body). */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\/", "/") : null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
