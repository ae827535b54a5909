// Stand-in for the PubNub network (REST of the 3.7 SDK: time, publish, subscribe long-poll, v2 history, push
// channel registration, leave) on a loopback port; the app's client reaches it with origin "127.0.0" and domain
// "1:<port>" (system property app.pubnub.origin = "127.0.0.1:<port>"). Channels and their history live in memory.
package stubs.pubnub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PubnubServer {

    /** One stored message: channel, timetoken, payload. */
    public static final class Entry {
        public final String channel; public final long timetoken; public final JsonElement message;
        Entry(String channel, long timetoken, JsonElement message) { this.channel = channel; this.timetoken = timetoken; this.message = message; }
        @Override public String toString() { return channel + "@" + timetoken + " " + message; }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<String>> pushChannels = new HashMap<>();
    private long last;
    private HttpServer server;
    private ExecutorService executor;

    public synchronized PubnubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "pubnub-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) { server.stop(0); executor.shutdownNow(); server = null; notifyAll(); }
    }

    /** host:port for the app's client (app.pubnub.origin). */
    public String origin() { return "127.0.0.1:" + server.getAddress().getPort(); }

    /** Every request as "path?query" (decoded path). */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    /** Stores a message as if published (history and live subscribers see it); returns its timetoken. */
    public synchronized long publish(String channel, JsonElement message) {
        long tt = Math.max(System.currentTimeMillis() * 10000L, last + 1);
        return add(channel, tt, message);
    }

    /** Stores a message with a given timetoken (seeding history). */
    public synchronized long add(String channel, long timetoken, JsonElement message) {
        entries.add(new Entry(channel, timetoken, message));
        entries.sort((a, b) -> Long.compare(a.timetoken, b.timetoken));
        last = Math.max(last, timetoken);
        notifyAll();
        return timetoken;
    }

    public synchronized List<Entry> history(String channel) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : entries) if (e.channel.equals(channel)) out.add(e);
        return out;
    }

    /** Channels a device registration id asked push for. */
    public synchronized List<String> pushChannels(String registrationId) {
        return new ArrayList<>(pushChannels.getOrDefault(registrationId, Collections.emptyList()));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String[] p = path.split("/");
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i].replace("+", "%2B"), "UTF-8");
        requests.add(String.join("/", p) + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
        String reply;
        int status = 200;
        try {
            if (p[0].equals("time")) {
                reply = "[" + Math.max(System.currentTimeMillis() * 10000L, last) + "]";
            } else if (p[0].equals("publish") && p.length >= 7) {
                // Publish accepts any keys and signature and reads only the channel and message
                // segments, whereas the real service rejects an unknown publish or subscribe key.
                long tt = publish(p[4], JsonParser.parseString(p[6]));
                reply = "[1,\"Sent\",\"" + tt + "\"]";
            } else if (p[0].equals("subscribe") && p.length >= 5) {
                reply = subscribe(Arrays.asList(p[2].split(",")), Long.parseLong(p[4]), false);
            } else if (path.startsWith("v2/subscribe/") && p.length >= 4) {
                reply = subscribe(Arrays.asList(p[3].split(",")), Long.parseLong(q.getOrDefault("tt", "0")), true);
            } else if (path.startsWith("v2/history/sub-key/") && p.length >= 6) {
                reply = history(p[5], q);
            } else if (path.startsWith("v1/push/sub-key/") && p.length >= 6) {
                synchronized (this) {
                    List<String> chans = pushChannels.computeIfAbsent(p[5], k -> new ArrayList<>());
                    if (q.containsKey("add")) for (String c : q.get("add").split(",")) if (!chans.contains(c)) chans.add(c);
                    if (q.containsKey("remove")) chans.removeAll(Arrays.asList(q.get("remove").split(",")));
                }
                reply = "[1,\"Modified Channels\"]";
            } else if (path.contains("/leave") || path.contains("/heartbeat")) {
                reply = "{\"status\":200,\"message\":\"OK\",\"service\":\"Presence\"}";
            } else {
                status = 400;
                reply = "{\"status\":400,\"error\":true,\"message\":\"Invalid request\"}";
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = "{\"status\":400,\"error\":true,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/javascript; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Timetoken 0: the current timetoken at once; else waits (up to 5 s) for newer messages on the channels. */
    private synchronized String subscribe(List<String> channels, long since, boolean v2) {
        List<Entry> found = new ArrayList<>();
        // The long poll gives up after 5 s and returns the unchanged timetoken, whereas the real
        // service holds a subscribe request open for several minutes before replying empty.
        long tt = since, end = System.currentTimeMillis() + 5000;
        if (since == 0) tt = Math.max(System.currentTimeMillis() * 10000L, last);
        while (since != 0 && server != null) {
            for (Entry e : entries) if (e.timetoken > since && channels.contains(e.channel)) found.add(e);
            long left = end - System.currentTimeMillis();
            if (!found.isEmpty() || left <= 0) break;
            try { wait(left); } catch (InterruptedException e) { break; }
        }
        JsonArray msgs = new JsonArray();
        List<String> names = new ArrayList<>();
        for (Entry e : found) {
            tt = Math.max(tt, e.timetoken);
            names.add(e.channel);
            if (!v2) { msgs.add(e.message); continue; }
            JsonObject m = new JsonObject(), p = new JsonObject();
            p.addProperty("t", String.valueOf(e.timetoken));
            p.addProperty("r", 1);
            m.addProperty("c", e.channel);
            m.add("d", e.message);
            m.add("p", p);
            msgs.add(m);
        }
        if (v2) return "{\"t\":{\"t\":\"" + tt + "\",\"r\":1},\"m\":" + msgs + "}";
        return found.isEmpty() ? "[[],\"" + tt + "\"]" : "[" + msgs + ",\"" + tt + "\",\"" + String.join(",", names) + "\"]";
    }

    /**
     * v2 history: start (exclusive, newer bound), end (inclusive, older bound), count, reverse (oldest first).
     * With reverse and a start alone, the items after start, oldest first.
     */
    private synchronized String history(String channel, Map<String, String> q) {
        long start = q.containsKey("start") ? Long.parseLong(q.get("start")) : Long.MAX_VALUE;
        long end = q.containsKey("end") ? Long.parseLong(q.get("end")) : 0;
        if ("true".equals(q.get("reverse")) && q.containsKey("start") && !q.containsKey("end")) {
            end = start + 1;
            start = Long.MAX_VALUE;
        }
        // The default of 100 matches the real service, but no upper limit is applied, whereas the
        // real history call returns at most 100 messages per request.
        int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : 100;
        boolean tokens = "true".equals(q.get("include_token"));
        List<Entry> in = new ArrayList<>();
        for (Entry e : entries) if (e.channel.equals(channel) && e.timetoken < start && e.timetoken >= end) in.add(e);
        if (in.size() > count) in = "true".equals(q.get("reverse")) ? in.subList(0, count) : in.subList(in.size() - count, in.size());
        JsonArray msgs = new JsonArray();
        for (Entry e : in) {
            if (!tokens) { msgs.add(e.message); continue; }
            JsonObject o = new JsonObject();
            o.add("message", e.message);
            o.addProperty("timetoken", e.timetoken);
            msgs.add(o);
        }
        long first = in.isEmpty() ? 0 : in.get(0).timetoken, lastTt = in.isEmpty() ? 0 : in.get(in.size() - 1).timetoken;
        return "[" + msgs + "," + first + "," + lastTt + "]";
    }

    private static Map<String, String> query(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }
}
