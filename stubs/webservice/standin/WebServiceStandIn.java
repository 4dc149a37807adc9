/*
 * STAND-IN for the app's web service, which can't be had here. A small HTTP server on the address
 * of the app's base_url setting, answering the three requests WebServiceAgent sends (POST
 * ws/search, ws/cuisines, ws/paymentTypes, JSON bodies) from webservice-data.json beside this file:
 * code "00" with the data, "01" for a malformed body, "02" for an unknown location.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Serves requests from a JDK HttpServer, built and started by the constructor on the host, port
 * and path of the given base URL, until stop(). Each request body is parsed as a JSON object and
 * kept as lastRequest before the last path segment picks the answer, and every answer goes out
 * with HTTP status 200, whatever its code. Cuisine groups are trimmed to the cuisines that the
 * location's restaurants use. Search matches case-insensitively, returns restaurants without their
 * menu and cuisines, and then takes a page of the hits from start, so a start past the last hit
 * gives an empty page.
 */
public class WebServiceStandIn {

    private final JsonObject data;
    private final HttpServer server;
    private volatile JsonObject lastRequest;

    public WebServiceStandIn(String baseUrl) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                WebServiceStandIn.class.getResourceAsStream("webservice-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        URL url = new URL(baseUrl);
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath() + "ws/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The body of the last request answered, as the app sent it.
     */
    public JsonObject lastRequest() {
        return lastRequest;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(
                    exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            lastRequest = request;
            answer.add("data", answer(path.substring(path.lastIndexOf('/') + 1), request));
            answer.addProperty("code", "00");
        } catch (NoSuchLocation e) {
            answer.addProperty("code", "02");
        } catch (RuntimeException e) {
            answer.addProperty("code", "01");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonObject answer(String request, JsonObject body) {
        JsonObject answer = new JsonObject();
        if (request.equals("paymentTypes")) {
            answer.add("paymentTypes", data.get("paymentTypes"));
        } else if (request.equals("cuisines")) {
            answer.add("cuisines", cuisineGroups(restaurants(body.get("locationId").getAsLong())));
        } else if (request.equals("search")) {
            answer.add("searchResult", search(body.getAsJsonObject("filter")));
        } else {
            throw new IllegalArgumentException("Unknown request " + request);
        }
        return answer;
    }

    private JsonArray restaurants(long locationId) {
        for (JsonElement location : data.getAsJsonArray("locations")) {
            if (location.getAsJsonObject().get("id").getAsLong() == locationId) {
                return location.getAsJsonObject().getAsJsonArray("restaurants");
            }
        }
        throw new NoSuchLocation();
    }

    /**
     * The groups holding the restaurants' cuisines, with those cuisines alone.
     */
    private JsonArray cuisineGroups(JsonArray restaurants) {
        Set<String> codes = new HashSet<>();
        for (JsonElement restaurant : restaurants) {
            for (JsonElement code : restaurant.getAsJsonObject().getAsJsonArray("cuisines")) {
                codes.add(code.getAsString());
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("cuisineGroups")) {
            JsonArray cuisines = new JsonArray();
            for (JsonElement cuisine : group.getAsJsonObject().getAsJsonArray("cuisines")) {
                if (codes.contains(cuisine.getAsJsonObject().get("code").getAsString())) {
                    cuisines.add(cuisine);
                }
            }
            if (cuisines.size() > 0) {
                JsonObject found = group.getAsJsonObject().deepCopy();
                found.add("cuisines", cuisines);
                groups.add(found);
            }
        }
        return groups;
    }

    /**
     * Restaurants whose name or food type, and dishes whose description, hold the query, from
     * start, at most size.
     */
    private JsonArray search(JsonObject filter) {
        String query = filter.get("queryString").getAsString().toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonElement element : restaurants(filter.get("locationId").getAsLong())) {
            JsonObject restaurant = element.getAsJsonObject();
            JsonObject shown = restaurant.deepCopy();
            shown.remove("menu");
            shown.remove("cuisines");
            if (holds(restaurant, "name", query) || holds(restaurant.getAsJsonObject("mainFoodType"), "description", query)) {
                results.add(result("RESTAURANT", shown, null));
            }
            for (JsonElement category : restaurant.getAsJsonArray("menu")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonArray("itens")) {
                    if (holds(item.getAsJsonObject(), "description", query)) {
                        results.add(result("DISH", shown, item));
                    }
                }
            }
        }
        int start = filter.get("start").getAsInt();
        int end = Math.min(results.size(), start + filter.get("size").getAsInt());
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            page.add(results.get(i));
        }
        return page;
    }

    private static boolean holds(JsonObject object, String key, String query) {
        return object.has(key) && object.get(key).getAsString().toLowerCase(Locale.ROOT).contains(query);
    }

    private static JsonObject result(String type, JsonObject restaurant, JsonElement itemMenu) {
        JsonObject result = new JsonObject();
        result.addProperty("type", type);
        result.add("restaurant", restaurant);
        result.add("itemMenu", itemMenu);
        return result;
    }

    private static class NoSuchLocation extends RuntimeException {
    }
}
