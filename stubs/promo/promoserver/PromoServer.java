// Stand-in replacement for the app's promo server, used by runs and tests on loopback only.
// Serves the endpoints PromoServiceImpl calls, from a local {"apps":[...]} JSON data file.
package promoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class PromoServer {
    private static final String ALL_ADS = "/androidpromo/json/getalladv.php";
    private static final String HOT_EXIT = "/androidpromo/json/gethotexit.php";
    private static final Set<String> BY_ID_PATHS = Set.of(ALL_ADS, HOT_EXIT, "/partner/json/gethotadv.php");

    /** One data-file entry: its "type", its "ad_id" (null if absent) and its JSON text. */
    private record Entry(String type, Integer adId, String json) {}

    private final List<Entry> entries;
    private final Map<Integer, Integer> pings = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "promo-server");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;

    private PromoServer(int port, List<Entry> entries) throws IOException {
        this.entries = entries;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static PromoServer start(int port, Path dataFile) throws IOException {
        return new PromoServer(port, load(Files.readString(dataFile, UTF_8)));
    }

    public int port() { return http.getAddress().getPort(); }

    /** How many by-id requests arrived for adId, across all by-id paths. */
    public int pings(int adId) { return pings.getOrDefault(adId, 0); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) throw new IllegalArgumentException("usage: java PromoServer.java PORT DATAFILE");
        PromoServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("PromoServer listening on http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            ex.getRequestBody().transferTo(OutputStream.nullOutputStream()); // request bodies are ignored
            String path = ex.getRequestURI().getPath();
            boolean allowed = Set.of("GET", "POST").contains(ex.getRequestMethod());
            List<Entry> found = allowed ? select(path, query(ex.getRequestURI().getQuery())) : null;
            if (allowed && path.matches("/img/[^/]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (found != null) {
                String apps = String.join(",", found.stream().map(Entry::json).toList());
                String body = "{\"application\":[" + apps.replace("{host}", "127.0.0.1:" + port()) + "]}";
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(UTF_8));
            }
        }
    }

    /** The entries to answer with, or null when the request matches no promo endpoint. */
    private List<Entry> select(String path, Map<String, String> query) {
        String adId = query.get("ad_id");
        if (BY_ID_PATHS.contains(path) && adId != null) {
            if (!adId.matches("-?\\d{1,9}")) return null;
            int id = Integer.parseInt(adId);
            pings.merge(id, 1, Integer::sum);
            return entries.stream().filter(e -> e.adId() != null && e.adId() == id).toList();
        }
        String type = path.equals(ALL_ADS) ? query.get("ad_type") : path.equals(HOT_EXIT) ? query.get("type") : null;
        if (type == null || path.equals(HOT_EXIT) && !type.equals("hot") && !type.equals("exit")) return null;
        return entries.stream().filter(e -> type.equals(e.type())).toList();
    }

    private static Map<String, String> query(String query) {
        if (query == null) return Map.of();
        return Arrays.stream(query.split("&")).map(pair -> pair.split("=", 2)).filter(kv -> kv.length == 2)
                .collect(Collectors.toMap(kv -> kv[0], kv -> kv[1], (first, later) -> first));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** An 8x8 solid-colour PNG; the colour is derived from name. */
    private static byte[] png(String name) throws IOException {
        int h = name.hashCode() * 0x9E3779B9;
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, (h ^ (h >>> 15)) & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Splits {"apps":[...]} into entries, keeping each entry's original text span. */
    private static List<Entry> load(String text) throws IOException {
        JsonReader reader = new JsonReader(text);
        Object root = reader.value();
        if (!text.substring(reader.pos).isBlank()) throw reader.error("trailing text");
        if (!(root instanceof JsonObject doc) || !(doc.fields().get("apps") instanceof List<?> apps)) {
            throw new IOException("data file: expected {\"apps\":[...]}");
        }
        List<Entry> result = new ArrayList<>();
        for (Object item : apps) {
            if (!(item instanceof JsonObject app)) throw new IOException("data file: every app must be an object");
            Object type = app.fields().get("type"), adId = app.fields().get("ad_id");
            Integer id = adId instanceof BigDecimal n ? n.intValue() : null;
            result.add(new Entry(type instanceof String s ? s : null, id, app.text()));
        }
        return result;
    }

    /** A parsed JSON object and its source text. */
    private record JsonObject(Map<String, Object> fields, String text) {}

    /** Minimal recursive-descent JSON reader: objects, arrays, strings, numbers, true/false/null. */
    private static final class JsonReader {
        private static final Pattern LITERAL = Pattern.compile("true|false|null|-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?");
        private final String s;
        private int pos;

        JsonReader(String s) { this.s = s; }

        Object value() throws IOException {
            skipWhitespace();
            return switch (pos < s.length() ? s.charAt(pos) : '\0') {
                case '{' -> object();
                case '[' -> array();
                case '"' -> string();
                default -> literal();
            };
        }

        private JsonObject object() throws IOException {
            int start = pos;
            Map<String, Object> fields = new LinkedHashMap<>();
            expect('{');
            if (!consume('}')) {
                do {
                    String key = string();
                    expect(':');
                    fields.put(key, value());
                } while (consume(','));
                expect('}');
            }
            return new JsonObject(fields, s.substring(start, pos));
        }

        private List<Object> array() throws IOException {
            List<Object> items = new ArrayList<>();
            expect('[');
            if (!consume(']')) {
                do items.add(value()); while (consume(','));
                expect(']');
            }
            return items;
        }

        private String string() throws IOException {
            expect('"');
            StringBuilder sb = new StringBuilder();
            for (char c = next(); c != '"'; c = next()) {
                if (c == '\\') {
                    char e = next();
                    int simple = "\"\\/bfnrt".indexOf(e);
                    String hex = e == 'u' ? "" + next() + next() + next() + next() : "";
                    if (simple < 0 && !hex.matches("\\p{XDigit}{4}")) throw error("bad escape \\" + e + hex);
                    c = simple >= 0 ? "\"\\/\b\f\n\r\t".charAt(simple) : (char) Integer.parseInt(hex, 16);
                }
                sb.append(c);
            }
            return sb.toString();
        }

        private Object literal() throws IOException {
            Matcher m = LITERAL.matcher(s).region(pos, s.length());
            if (!m.lookingAt()) throw error("unexpected character or end");
            pos = m.end();
            if (m.group().equals("null")) return null;
            return m.group().matches("true|false") ? Boolean.valueOf(m.group()) : new BigDecimal(m.group());
        }

        private char next() throws IOException {
            if (pos >= s.length()) throw error("unexpected end");
            return s.charAt(pos++);
        }

        private boolean consume(char c) {
            skipWhitespace();
            if (pos >= s.length() || s.charAt(pos) != c) return false;
            pos++;
            return true;
        }

        private void expect(char c) throws IOException { if (!consume(c)) throw error("expected '" + c + "'"); }
        private void skipWhitespace() { while (pos < s.length() && " \t\r\n".indexOf(s.charAt(pos)) >= 0) pos++; }
        IOException error(String message) { return new IOException("JSON at offset " + pos + ": " + message); }
    }
}
