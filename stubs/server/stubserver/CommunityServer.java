package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working replacement of the community server that the app's RxApiCall calls, written
 * from the app's callers. It listens on 127.0.0.1, keeps its state in memory, seeded from
 * stubs/server/seed.json, and answers the app's paths from it (Community); the images it keeps
 * are served under "&lt;caste&gt;/upload/&lt;registration id&gt;/&lt;file&gt;", and the payment
 * gateway's paths go to BillingStandIn.
 *
 * The state is plain JDK maps and lists, kept in the system properties as well: a test loaded by
 * another class loader (Robolectric's sandboxes) reaches, through start(), the state of the one
 * server this JVM runs.
 */
public final class CommunityServer {
    private static final String STATE = "stubserver.state";
    private static CommunityServer started;
    private final Map<String, Object> state;
    private final Community community;
    private final Gson gson = new Gson();

    private CommunityServer(Map<String, Object> state) {
        this.state = state;
        this.community = new Community(state);
    }

    /** Starts the server alone, on the port given or a free one, and keeps it running. */
    public static void main(String[] args) throws Exception {
        CommunityServer server = new CommunityServer(new HashMap<String, Object>());
        server.reset();
        System.out.println("Community server listening on " + server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM on 127.0.0.1 on a free port, seeded, and points the setting
     * "vmmapp.server" at it. Later calls, from any class loader, return a server on the same state;
     * when the setting points elsewhere, no second server is started.
     */
    @SuppressWarnings("unchecked")
    public static synchronized CommunityServer start() throws IOException {
        if (started == null) {
            Object shared = System.getProperties().get(STATE);
            if (System.getProperty("vmmapp.server") == null) {
                CommunityServer server = new CommunityServer(new HashMap<String, Object>());
                server.reset();
                System.getProperties().put(STATE, server.state);
                System.setProperty("vmmapp.server", server.listen(0));
                started = server;
            } else if (shared instanceof Map) {
                started = new CommunityServer((Map<String, Object>) shared);
            } else {
                throw new IllegalStateException("vmmapp.server points at " + System.getProperty("vmmapp.server"));
            }
        }
        return started;
    }

    /** Puts the state back to the seed data. */
    public void reset() throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get(System.getProperty("basedir", "."), "stubs", "server", "seed.json"),
                StandardCharsets.UTF_8)) {
            Map<String, Object> data = gson.fromJson(seed, new TypeToken<Map<String, Object>>() { }.getType());
            synchronized (state) {
                community.reset(data);
            }
        }
    }

    /**
     * The record of the member with this email address, as the server keeps it (field names as
     * the app's UserInfoModel sends them, "isPaid", "photos", "preference", ...).
     */
    public Map<String, Object> member(String email) {
        for (Map<String, Object> m : Community.<Map<String, Object>>list(state, "members")) {
            if (email.equalsIgnoreCase(Community.str(m.get("email_address")))) {
                return m;
            }
        }
        return null;
    }

    /** All the server's state: "members", "interests", "views", "favourites", "contacts", "outbox", "feedback", ... */
    public Map<String, Object> state() {
        return state;
    }

    private String listen(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> form = new HashMap<>();
            form(exchange.getRequestURI().getRawQuery(), form);
            byte[] body = read(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map.Entry<String, byte[]> file = null;
            if (type.startsWith("multipart/form-data")) {
                file = multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), form);
            } else {
                form(new String(body, StandardCharsets.UTF_8), form);
            }
            Object answer;
            synchronized (state) {
                answer = answer(path, form, file);
                if (answer instanceof Map || answer instanceof List) {
                    answer = gson.toJson(answer);
                    type = "application/json; charset=utf-8";
                } else if (answer instanceof String) {
                    type = ((String) answer).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
                } else {
                    type = answer == null ? "text/plain; charset=utf-8" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                }
            }
            byte[] out = answer instanceof byte[] ? (byte[]) answer
                    : (answer == null ? "Not found" : (String) answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
            exchange.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** Routes "vmmapp/[caste/]index.php/Controller/action" (an empty segment after index.php aside), "caste/index.php/Membership_c", images and payment paths. */
    private Object answer(String path, Map<String, String> form, Map.Entry<String, byte[]> file) {
        if (path.equals("GetRSA.php") || path.startsWith("transaction/")) {
            return BillingStandIn.answer(path, form);
        }
        List<String> parts = Arrays.asList(path.split("/"));
        int index = parts.indexOf("index.php");
        if (index < 1 || index == parts.size() - 1) {
            return Community.<byte[]>get(Community.map(state, "images"), path);
        }
        String caste = !parts.get(0).equals("vmmapp") ? parts.get(0) : index == 1 ? null : parts.get(1);
        return community.answer(caste, String.join("/", parts.subList(index + 1, parts.size())).replaceFirst("^/+", ""), form, file);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> form) throws UnsupportedEncodingException {
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
    }

    /** Puts the text parts into the form and returns the file part as its file name and bytes. */
    private static Map.Entry<String, byte[]> multipart(byte[] body, String boundary, Map<String, String> form) {
        Map.Entry<String, byte[]> file = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (fileName.find()) {
                file = new AbstractMap.SimpleEntry<>(fileName.group(1), content);
            } else {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
