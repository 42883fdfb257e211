/*
 * Serves one weather endpoint from a fixed city list over the JDK's built-in HTTP server. handle
 * checks method and path, then the key, then q, in that order, so a request missing both appid and
 * q gets 401, not 400. find picks the city and City.toJson builds the reply from the file's
 * readings, not from live observations.
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the current-weather HTTP API that app.model.HomeRefreshTask calls
 * (GET /data/2.5/weather?q=CITY&units=metric&APPID=KEY). It answers from its own small city list
 * (stubs/weather-server/cities.tsv): the city's name as stored, its condition, and temperatures
 * converted to the units asked for (metric: Celsius, imperial: Fahrenheit, otherwise Kelvin).
 * An unknown city gets 404 {"cod":"404","message":"city not found"}, a missing key 401 and a
 * missing q 400, with the body shapes the real service uses. It listens on the loopback address only.
 *
 * Start by hand (Java 11+ runs the single source file):
 *   java stubs/weather-server/java/weatherserver/WeatherServer.java [port] [cities.tsv]
 */
public final class WeatherServer {

    /** Where the data file lies, relative to the project directory. */
    public static final String DEFAULT_DATA = "stubs/weather-server/cities.tsv";

    private final List<City> cities;
    private HttpServer server;

    public WeatherServer(Path dataFile) throws IOException {
        this.cities = readCities(dataFile);
    }

    public WeatherServer() throws IOException {
        this(Paths.get(DEFAULT_DATA));
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base address to give the app (its weather_api_base_url setting), e.g. http://127.0.0.1:8765 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !"/data/2.5/weather".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "{\"cod\":\"404\",\"message\":\"Internal error\"}");
                return;
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String key = firstOf(query, "appid");
            if (key == null || key.isEmpty()) {
                send(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
                return;
            }
            String q = firstOf(query, "q");
            if (q == null || q.trim().isEmpty()) {
                send(exchange, 400, "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}");
                return;
            }
            City city = find(q);
            if (city == null) {
                send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
                return;
            }
            send(exchange, 200, city.toJson(firstOf(query, "units")));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"cod\":\"500\",\"message\":\"Internal error\"}");
        }
    }

    /** "name" or "name,country"; the name is matched without regard to case or outer spaces. */
    City find(String q) {
        String[] parts = q.split(",");
        String name = parts[0].trim();
        // The last comma part is taken as the country, so "Paris,TX,US" checks US and ignores TX,
        // which the real service reads as a state code.
        String country = parts.length > 1 ? parts[parts.length - 1].trim() : null;
        for (City city : cities) {
            if (city.name.equalsIgnoreCase(name) && (country == null || country.isEmpty() || city.country.equalsIgnoreCase(country))) {
                return city;
            }
        }
        return null;
    }

    private static String firstOf(Map<String, String> query, String name) {
        // parameter names are matched without regard to case (the app sends APPID)
        return query.get(name.toLowerCase(Locale.ROOT));
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<City> readCities(Path file) throws IOException {
        List<City> list = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            if (f.length < 16) {
                throw new IOException("bad line in " + file + ": " + line);
            }
            list.add(new City(Long.parseLong(f[0]), f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]),
                    Double.parseDouble(f[5]), Double.parseDouble(f[6]), Double.parseDouble(f[7]), Integer.parseInt(f[8]),
                    Integer.parseInt(f[9]), Double.parseDouble(f[10]), Integer.parseInt(f[11]), f[12], f[13], f[14],
                    Integer.parseInt(f[15])));
        }
        return list;
    }

    static final class City {
        final long id;
        final String name, country, main, description, icon;
        final double lat, lon, tempC, minC, maxC, windMs;
        final int humidity, pressure, conditionId, timezone;

        City(long id, String name, String country, double lat, double lon, double tempC, double minC, double maxC,
             int humidity, int pressure, double windMs, int conditionId, String main, String description, String icon,
             int timezone) {
            this.id = id;
            this.name = name;
            this.country = country;
            this.lat = lat;
            this.lon = lon;
            this.tempC = tempC;
            this.minC = minC;
            this.maxC = maxC;
            this.humidity = humidity;
            this.pressure = pressure;
            this.windMs = windMs;
            this.conditionId = conditionId;
            this.main = main;
            this.description = description;
            this.icon = icon;
            this.timezone = timezone;
        }

        /** units: "metric" (Celsius, m/s), "imperial" (Fahrenheit, mph), anything else Kelvin and m/s. */
        String toJson(String units) {
            boolean metric = "metric".equalsIgnoreCase(units);
            boolean imperial = "imperial".equalsIgnoreCase(units);
            double wind = imperial ? windMs * 2.23694 : windMs;
            // feels-like from a plain wind-chill/humidity rule of thumb, so it differs from temp
            double feelsC = tempC - windMs * 0.7 + (humidity - 50) * 0.04;
            // Visibility is always 10000 and dt is the reply time, where the real service reports
            // measured values and the data's own time and adds fields such as clouds and
            // sunrise/sunset.
            return "{\"coord\":{\"lon\":" + num(lon) + ",\"lat\":" + num(lat) + "},"
                    + "\"weather\":[{\"id\":" + conditionId + ",\"main\":\"" + esc(main) + "\",\"description\":\""
                    + esc(description) + "\",\"icon\":\"" + esc(icon) + "\"}],"
                    + "\"base\":\"stations\","
                    + "\"main\":{\"temp\":" + num(temp(tempC, metric, imperial)) + ",\"feels_like\":" + num(temp(feelsC, metric, imperial))
                    + ",\"temp_min\":" + num(temp(minC, metric, imperial)) + ",\"temp_max\":" + num(temp(maxC, metric, imperial))
                    + ",\"pressure\":" + pressure + ",\"humidity\":" + humidity + "},"
                    + "\"visibility\":10000,"
                    + "\"wind\":{\"speed\":" + num(wind) + "},"
                    + "\"dt\":" + (System.currentTimeMillis() / 1000L) + ","
                    + "\"sys\":{\"country\":\"" + esc(country) + "\"},"
                    + "\"timezone\":" + timezone + ",\"id\":" + id + ",\"name\":\"" + esc(name) + "\",\"cod\":200}";
        }

        private static double temp(double celsius, boolean metric, boolean imperial) {
            if (metric) {
                return celsius;
            }
            return imperial ? celsius * 9.0 / 5.0 + 32.0 : celsius + 273.15;
        }

        private static String num(double value) {
            return String.valueOf(Math.round(value * 100.0) / 100.0);
        }

        private static String esc(String s) {
            return s.replace("\\", "\\\\").replace("\"", "\\\"");
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        WeatherServer server = new WeatherServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        server.start(port);
        System.out.println("weather stand-in at " + server.baseUrl() + "/data/2.5/weather?q=London&units=metric&APPID=any");
    }
}
