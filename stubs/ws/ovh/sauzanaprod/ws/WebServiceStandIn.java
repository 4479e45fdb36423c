// Stand-in for the app's web service, which can't be had here: it answers the four calls that
// WsApi makes from a small table of towns, on 127.0.0.1 (port from the first argument, or 8719).
// Run it by hand with: java stubs/ws/ovh/sauzanaprod/ws/WebServiceStandIn.java [port]
package ovh.sauzanaprod.ws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebServiceStandIn {
    /** Name, country code, latitude, longitude, temperature, sky. */
    static final Object[][] TOWNS = {
            {"Paris", "FR", 48.857, 2.352, 12, "nuageux"},
            {"Lyon", "FR", 45.764, 4.836, 15, "ensoleille"},
            {"Marseille", "FR", 43.296, 5.370, 18, "ensoleille"},
            {"Bruxelles", "BE", 50.850, 4.352, 10, "pluvieux"},
            {"Namur", "BE", 50.467, 4.872, 9, "couvert"},
            {"Lausanne", "CH", 46.520, 6.633, 11, "brumeux"},
            {"Berne", "CH", 46.948, 7.447, 8, "couvert"},
            {"Ottawa", "CA", 45.421, -75.697, -4, "neigeux"},
    };

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8719);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WebServiceStandIn::answer);
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        String pays = query.get("code_pays");
        List<Object[]> country = new ArrayList<>();
        for (Object[] town : TOWNS) if (town[1].equals(pays)) country.add(town);
        List<String> items = new ArrayList<>();
        String error = null;
        if (path.equals("/villes") && query.containsKey("nom")) {
            for (Object[] town : TOWNS) {
                if (((String) town[0]).toLowerCase(Locale.ROOT).contains(query.get("nom").toLowerCase(Locale.ROOT))) {
                    items.add(ville(town));
                }
            }
        } else if (path.equals("/villes") && query.containsKey("lat")) {
            double lat = Double.parseDouble(query.get("lat"));
            double lng = Double.parseDouble(query.get("lng"));
            List<Object[]> nearest = new ArrayList<>(Arrays.asList(TOWNS));
            nearest.sort(Comparator.comparingDouble(town -> Math.pow((double) town[2] - lat, 2) + Math.pow((double) town[3] - lng, 2)));
            for (Object[] town : nearest.subList(0, 3)) items.add(ville(town));
        } else if (country.isEmpty() && (path.equals("/meteo") || path.equals("/cartes"))) {
            error = "Pays inconnu : " + pays;
        } else if (path.equals("/meteo")) {
            for (Object[] town : country) {
                items.add(String.format(Locale.ROOT, "{\"ville\":\"%s\",\"temperature\":%d,\"ciel\":\"%s\"}", town[0], town[4], town[5]));
            }
        } else if (path.equals("/cartes")) {
            String base = "\"http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/cartes/" + pays + "/";
            items.add(base + "temperature_" + URLEncoder.encode(query.get("unit_temp"), StandardCharsets.UTF_8) + ".png\"");
            items.add(base + "vent_" + URLEncoder.encode(query.get("unit_vent"), StandardCharsets.UTF_8) + ".png\"");
        } else {
            error = "Service inconnu : " + path;
        }
        byte[] body = (error != null ? error : "[" + String.join(",", items) + "]").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (error != null ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(error != null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String ville(Object[] town) {
        return String.format(Locale.ROOT, "{\"nom\":\"%s\",\"code_pays\":\"%s\",\"latitude\":%s,\"longitude\":%s}", town[0], town[1], town[2], town[3]);
    }
}
