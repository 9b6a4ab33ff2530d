/*
 * Stand-in for the recipe server, which can't be had here: a small HTTP server on the loopback
 * address that answers the app's API (see ApiInterface) from a JSON data file, the setting
 * "recipe.server.data" (stubs/server/recipes.json unless given), read again for each request.
 * Every answer is computed from that file for the language in the path; images/... answers the
 * placeholder picture beside the default data file.
 */
package com.evtanor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class RecipeServer {
    public static final String DATA_SETTING = "recipe.server.data";
    private static final String DEFAULT_DATA = "stubs/server/recipes.json";

    private final HttpServer server;
    private final byte[] placeholder;
    private JsonObject data;

    private RecipeServer(int port) throws IOException {
        placeholder = Files.readAllBytes(new File(DEFAULT_DATA).toPath().resolveSibling("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port, 0 for any free one. */
    public static RecipeServer start(int port) throws IOException {
        return new RecipeServer(port);
    }

    /** The base URL of the API, ending in a slash. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(System.getProperty(DATA_SETTING, DEFAULT_DATA)).toPath(),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        String[] path = exchange.getRequestURI().getRawPath().substring(1).split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        if (path[0].equals("images")) {
            send(exchange, 200, "image/png", placeholder);
            return;
        }
        JsonObject answer = answer(path);
        JsonObject body = new JsonObject();
        body.addProperty("status", answer != null);
        body.add("data", answer != null ? answer : new JsonObject());
        send(exchange, answer != null ? 200 : 404, "application/json; charset=utf-8",
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String[] path) {
        JsonObject answer = new JsonObject();
        if (path.length == 1 && path[0].equals("configuration") && data.has("configuration")) {
            JsonArray configurations = new JsonArray();
            configurations.add(data.get("configuration"));
            answer.add("configurations", configurations);
            return answer;
        }
        JsonObject language = path.length > 1 ? data.getAsJsonObject("languages").getAsJsonObject(path[1]) : null;
        if (language == null) {
            return null;
        }
        String language_id = path[1];
        if (path.length == 2 && path[0].equals("home")) {
            JsonArray sections = new JsonArray();
            for (JsonElement element : language.getAsJsonArray("home")) {
                JsonObject section = element.getAsJsonObject().deepCopy();
                if (section.get("view_type").getAsString().equals("ads")) {
                    for (JsonElement ad : section.getAsJsonArray("items")) {
                        ad.getAsJsonObject().addProperty("thumb_image", imageUrl(ad.getAsJsonObject()));
                    }
                } else {
                    section.add("items", recipes(language_id, section.get("search_term").getAsString(), null, false));
                }
                sections.add(section);
            }
            answer.add("data_items", sections);
            return answer;
        }
        if (path.length == 2 && path[0].equals("category")) {
            answer.add("categories", language.get("categories"));
            for (String text : new String[]{"about_app", "contact_info", "support_email", "privacy_policy", "terms_and_condition"}) {
                answer.add(text, data.get(text));
            }
            return answer;
        }
        if (path.length == 4 && path[0].equals("recipe")) {
            switch (path[2]) {
                case "search":
                    answer.add("recipes", recipes(language_id, path[3], null, false));
                    return answer;
                case "category":
                    answer.add("recipes", recipes(language_id, null, categoryAndChildren(language, path[3]), false));
                    return answer;
                case "detail":
                    JsonArray detail = new JsonArray();
                    for (JsonElement recipe : recipes(language_id, null, null, true)) {
                        if (recipe.getAsJsonObject().get("id").getAsString().equals(path[3])) {
                            detail.add(recipe);
                        }
                    }
                    answer.add("recipes", detail);
                    return answer;
            }
        }
        return null;
    }

    /**
     * The recipes of a language whose title holds the text (case aside) and whose category is one
     * of the given ones, where each is given; in full, or as the short form of lists.
     */
    private JsonArray recipes(String language_id, String text, Set<String> categories, boolean full) {
        JsonArray recipes = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("recipes")) {
            JsonObject recipe = element.getAsJsonObject();
            if (!recipe.get("language_id").getAsString().equals(language_id)
                    || text != null && !lower(recipe.get("title").getAsString()).contains(lower(text))
                    || categories != null && !categories.contains(recipe.get("category_id").getAsString())) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String field : full ? new String[]{"id", "title", "description", "requirement", "process", "total_views"}
                    : new String[]{"id", "title", "total_views"}) {
                item.add(field, recipe.get(field));
            }
            item.addProperty("thumb_image", imageUrl(recipe));
            recipes.add(item);
        }
        return recipes;
    }

    /** The category's id, with its children's ids where it has any. */
    private Set<String> categoryAndChildren(JsonObject language, String category_id) {
        Set<String> ids = new HashSet<>(Collections.singleton(category_id));
        for (JsonElement element : language.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsString().equals(category_id)) {
                for (JsonElement child : category.getAsJsonArray("children")) {
                    ids.add(child.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        return ids;
    }

    private String imageUrl(JsonObject entry) {
        return url() + "images/" + entry.get("image").getAsString();
    }

    private static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
