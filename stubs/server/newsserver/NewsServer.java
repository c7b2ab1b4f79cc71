package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own news server, which can't be had here: a small HTTP server on
 * loopback that serves api/configuracao, api/blogs and api/notificacoes from its data files
 * (newsserver/data), stores what api/store/mensagem receives, and serves the listing and article
 * pages of the blogs its list names, so the whole app runs on this machine. Every api call needs
 * the app's token. Its state is public so that a run or a test can change what it serves.
 */
public final class NewsServer {
    public static final String TOKEN = "robotic-news-token";
    private static final int PAGE_SIZE = 3;

    private final HttpServer server;
    private final Gson gson = new Gson();

    /** The configuration served, from configuracao.json. */
    public JsonObject configuration = read("configuracao.json").getAsJsonObject();
    /** The messages served, from notificacoes.json. */
    public JsonArray notifications = read("notificacoes.json").getAsJsonArray();
    /** The posts of each blog, newest first, from postagens.json. */
    public final Map<Integer, List<JsonObject>> posts = new HashMap<>();
    /** Blogs whose pages answer 404. */
    public final Set<Integer> failing = new HashSet<>();
    /** The messages posted to api/store/mensagem. */
    public final List<JsonObject> messages = new ArrayList<>();

    public NewsServer() throws IOException {
        for (Map.Entry<String, JsonElement> entry : read("postagens.json").getAsJsonObject().entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            entry.getValue().getAsJsonArray().forEach(post -> list.add(post.getAsJsonObject()));
            posts.put(Integer.parseInt(entry.getKey()), list);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, for RetrofitClient's setting robotic.api.url. */
    public String url() {
        return "http://" + host() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private static JsonElement read(String name) {
        return new JsonParser().parse(new InputStreamReader(
                NewsServer.class.getResourceAsStream("data/" + name), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher page = Pattern.compile("/blog/(\\d+)/page/(\\d+)/?").matcher(path);
        Matcher article = Pattern.compile("/blog/(\\d+)/post/(\\d+)").matcher(path);
        if (path.startsWith("/api/")) {
            if (!TOKEN.equals(query.get("token"))) {
                send(exchange, 403, "application/json", "{\"erro\":\"token\"}");
            } else if (path.equals("/api/configuracao")) {
                send(exchange, 200, "application/json", gson.toJson(configuration));
            } else if (path.equals("/api/blogs")) {
                send(exchange, 200, "application/json", gson.toJson(read("blogs.json")).replace("{servidor}", host()));
            } else if (path.equals("/api/notificacoes")) {
                send(exchange, 200, "application/json", gson.toJson(notifications));
            } else if (path.equals("/api/store/mensagem")) {
                JsonObject message = new JsonObject();
                message.addProperty("mensagem", query.get("mensagem"));
                message.addProperty("tipo", Integer.parseInt(query.get("tipo")));
                messages.add(message);
                send(exchange, 200, "application/json", gson.toJson(message));
            } else {
                send(exchange, 404, "text/plain", "");
            }
        } else if (page.matches() && posts.containsKey(Integer.parseInt(page.group(1)))
                && !failing.contains(Integer.parseInt(page.group(1)))) {
            send(exchange, 200, "text/html", listing(Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))));
        } else if (article.matches() && !failing.contains(Integer.parseInt(article.group(1)))) {
            String html = articlePage(Integer.parseInt(article.group(1)), Integer.parseInt(article.group(2)));
            send(exchange, html == null ? 404 : 200, "text/html", html == null ? "" : html);
        } else {
            send(exchange, 404, "text/plain", "");
        }
    }

    /** Page n (from 1) of a blog's posts: div.post rows and, when more follow, an a.proxima link. */
    private String listing(int blog, int n) {
        List<JsonObject> list = posts.get(blog);
        StringBuilder html = new StringBuilder("<html><body>");
        for (int i = (n - 1) * PAGE_SIZE; i >= 0 && i < Math.min(n * PAGE_SIZE, list.size()); i++) {
            JsonObject post = list.get(i);
            String link = "http://" + host() + "/blog/" + blog + "/post/" + post.get("id").getAsInt();
            html.append("<div class=\"post\"><h2><a href=\"").append(link).append("\">").append(post.get("titulo").getAsString())
                    .append("</a></h2><span class=\"data\">").append(post.get("data").getAsString()).append("</span>")
                    .append("<img src=\"http://").append(host()).append("/img/").append(post.get("id").getAsInt()).append(".jpg\"></div>");
        }
        if (n * PAGE_SIZE < list.size()) {
            html.append("<a class=\"proxima\" href=\"http://").append(host()).append("/blog/").append(blog).append("/page/").append(n + 1).append("\">Próxima</a>");
        }
        return html.append("</body></html>").toString();
    }

    private String articlePage(int blog, int id) {
        for (JsonObject post : posts.getOrDefault(blog, List.of())) {
            if (post.get("id").getAsInt() == id) {
                return "<html><body><article class=\"materia\"><h1>" + post.get("titulo").getAsString() + "</h1>"
                        + "<div class=\"publicidade\">Anúncio</div><img src=\"http://" + host() + "/img/" + id + ".jpg\">"
                        + "<p>" + post.get("texto").getAsString() + "</p></article></body></html>";
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
