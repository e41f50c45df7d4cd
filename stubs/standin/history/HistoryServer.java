package standin.history;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import standin.TransactionStore;

/**
 * Stand-in for the transaction-history REST server that ThsServerRetrofitApi calls. Serves its
 * POST paths (api/payments/per/terminalid/..., api/report/per/terminalid/...) on loopback, port
 * from the system property ths.port (default 20010), from the transactions in TransactionStore:
 * - payments: {"page": n, "filters": [{"dataId", "value"} | {"dataId", "lowerLimit", "upperLimit"}]}
 *   -> {"page", "count" (records passing all filters), "items" (page n of PAGE_SIZE, newest first)};
 * - report: {"date": "yyyy-MM-dd"} -> {"charges", "refunds", "netTotal"}, each {"count", currency: sum}.
 * Values compare as numbers when both are numbers, else as text. Refund types are refunds; a reversal and
 * the transaction it reversed net out and leave the sums.
 */
public final class HistoryServer {

    public static final String PORT_PROPERTY = "ths.port";
    public static final int DEFAULT_PORT = 20010;
    public static final int PAGE_SIZE = 10;

    private static HttpServer server;

    private HistoryServer() {
    }

    public static void start() throws IOException {
        start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/payments/per/terminalid/", exchange -> answer(exchange, HistoryServer::payments));
        server.createContext("/api/report/per/terminalid/", exchange -> answer(exchange, HistoryServer::report));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange, Function<JsonObject, Object> handler) throws IOException {
        int status = 200;
        String body;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new UnsupportedOperationException("POST only");
            }
            JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            body = new Gson().toJson(handler.apply(request));
        } catch (RuntimeException e) {
            status = 400;
            body = new Gson().toJson(Map.of("error", String.valueOf(e.getMessage())));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object payments(JsonObject request) {
        int page = request.has("page") ? request.get("page").getAsInt() : 0;
        List<JsonObject> filters = new ArrayList<>();
        if (request.has("filters")) {
            request.getAsJsonArray("filters").forEach(filter -> filters.add(filter.getAsJsonObject()));
        }
        List<Map<String, String>> records = TransactionStore.all().stream()
                .sorted(Comparator.comparingInt(TransactionStore.Entry::stan).reversed())
                .map(HistoryServer::record)
                .filter(record -> filters.stream().allMatch(filter -> passes(record, filter)))
                .collect(Collectors.toList());
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("page", page);
        response.put("count", records.size());
        response.put("items", records.stream().skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList()));
        return response;
    }

    private static Map<String, String> record(TransactionStore.Entry entry) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("traceNumber", String.valueOf(entry.stan()));
        record.put("type", entry.type());
        record.put("amount", entry.amount() == null ? null : entry.amount().toPlainString());
        record.put("currency", entry.currency());
        record.put("date", entry.time().toLocalDate().toString());
        record.put("time", entry.time().toString());
        record.put("receipt", entry.receipt());
        return record;
    }

    private static boolean passes(Map<String, String> record, JsonObject filter) {
        String actual = record.get(filter.get("dataId").getAsString());
        if (actual == null) {
            return false;
        }
        if (filter.has("value")) {
            return compare(actual, filter.get("value").getAsString()) == 0;
        }
        JsonElement lower = filter.get("lowerLimit");
        JsonElement upper = filter.get("upperLimit");
        return (lower == null || compare(actual, lower.getAsString()) >= 0)
                && (upper == null || compare(actual, upper.getAsString()) <= 0);
    }

    private static int compare(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static Object report(JsonObject request) {
        LocalDate date = LocalDate.parse(request.get("date").getAsString());
        Map<String, String> charges = new LinkedHashMap<>();
        Map<String, String> refunds = new LinkedHashMap<>();
        Map<String, String> netTotal = new LinkedHashMap<>();
        charges.put("count", "0");
        refunds.put("count", "0");
        for (TransactionStore.Entry entry : TransactionStore.all()) {
            if (!entry.time().toLocalDate().equals(date) || entry.reverses() != null
                    || TransactionStore.isReversed(entry.stan())) {
                continue;
            }
            boolean refund = String.valueOf(entry.type()).toLowerCase().contains("refund");
            Map<String, String> sums = refund ? refunds : charges;
            sums.merge("count", "1", HistoryServer::sum);
            if (entry.amount() != null) {
                sums.merge(entry.currency(), entry.amount().toPlainString(), HistoryServer::sum);
                netTotal.merge(entry.currency(), (refund ? entry.amount().negate() : entry.amount()).toPlainString(), HistoryServer::sum);
            }
        }
        return Map.of("charges", charges, "refunds", refunds, "netTotal", netTotal);
    }

    private static String sum(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }
}
