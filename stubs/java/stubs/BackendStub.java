// Backend stand-in: a small HTTP server on this machine that answers the app's service-gateway
// calls (form fields Servizio, Metodo, Parametri), its direct URLs (form posts to the paths named
// by the keys of endpoint.properties), analytics pings, and a plain SPID/CIE/PIN sign-in that sets
// the session cookie newSCCS. Every answer is computed from the data file (stubs/citizen.json).
// Start: see README ("Backend stand-in").
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class BackendStub {
    /** The page the real portal answers with when the session is gone; the client looks for its title. */
    static final String SIGN_IN_PAGE = "<html><head><title>INPS - Autenticazione</title></head><body>Accedi</body></html>";

    private final JsonObject data;
    private final HttpServer server;
    /** Session tokens handed out by a sign-in, until logout. */
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** App PINs set on a device: device UUID -> {pin, JWS}. */
    private final Map<String, String[]> devicePins = new ConcurrentHashMap<>();
    /** Submissions and bookings kept per store name, returned by later list calls. */
    private final Map<String, List<JsonObject>> stores = new ConcurrentHashMap<>();
    /** The last id given in each store (ids stay unique when records are removed). */
    private final Map<String, AtomicInteger> lastIds = new ConcurrentHashMap<>();
    /** Every call received, as "Servizio/Metodo" or the path, newest last. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** The request values of each gateway or direct call, newest last. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    /** Every SMS "sent" by a call with "sms", as "number code", newest last. */
    public final List<String> sms = Collections.synchronizedList(new ArrayList<>());

    public BackendStub(JsonObject data, int port) throws IOException {
        this.data = today(data).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStub start(String dataFile, int port) throws IOException {
        JsonObject data = read(Paths.get(dataFile));
        // each service's calls, in services/*.json beside the data file, join the same tables
        Path services = Paths.get(dataFile).resolveSibling("services");
        if (Files.isDirectory(services)) {
            try (Stream<Path> files = Files.list(services)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                    JsonObject part = read(file);
                    for (String table : new String[] {"gateway", "direct"}) {
                        if (part.has(table)) part.getAsJsonObject(table).entrySet()
                                .forEach(e -> data.getAsJsonObject(table).add(e.getKey(), e.getValue()));
                    }
                }
            }
        }
        BackendStub stub = new BackendStub(data, port);
        stub.server.start();
        return stub;
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    /** Signs the test citizen in and returns the new session token (what the sign-in pages do). */
    public String signIn() {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.add(token);
        return token;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String file = args.length > 1 ? args[1] : "stubs/citizen.json";
        BackendStub stub = start(file, port);
        System.out.println("Backend stand-in on " + stub.baseUrl() + " with " + file);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = formOf(ex);
            String name = path.startsWith("/") ? path.substring(1) : path;
            if (name.equals("piwik")) {
                calls.add("piwik/" + form.get("evento"));
                send(ex, 200, "text/plain", "", null);
            } else if (name.equals("endpoint_service_gateway") || name.equals("endpoint_service_gateway_json")) {
                gateway(ex, form, name.endsWith("_json"));
            } else if (name.equals("endpoint_login") || name.startsWith("PassiWeb/jsp/spid/accessoMobile.jsp")) {
                signInPage(ex, name, form);
            } else if (name.startsWith("PassiFederazioneWEB/spid/sp/AuthnRequestService") || name.equals("cie/auth")) {
                calls.add(name);
                // CIE ends on the same access page as SPID: the app's CIE page client waits for it.
                String next = "/PassiWeb/jsp/spid/accessoMobile.jsp?srcPortal=3";
                send(ex, 200, "text/html", "<html><head><title>Accesso di prova</title></head><body><p>Utente di prova "
                        + citizen().get("nome").getAsString() + " " + citizen().get("cognome").getAsString()
                        + "</p><a id=\"entra\" href=\"" + next + "\">Entra</a></body></html>", null);
            } else if (name.equals("endpoint_passi_setpin") || name.equals("endpoint_passi_loginmobiletoken") || name.equals("endpoint_pnc")) {
                devicePin(ex, name, form);
            } else if (name.equals("endpoint_logout") || name.equals("endpoint_logout_gateway")) {
                calls.add(name);
                String token = sessionOf(ex);
                if (token != null) sessions.remove(token);
                send(ex, 200, "text/xml", wrap("<esito>0</esito>"), "newSCCS=; Path=/; Max-Age=0");
            } else if (data.getAsJsonObject("direct").has(name)) {
                calls.add(name);
                received.add(form);
                JsonObject call = data.getAsJsonObject("direct").getAsJsonObject(name);
                answer(ex, call, form);
            } else {
                send(ex, 404, "text/plain", "no such address: " + path, null);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e), null);
        }
    }

    private void gateway(HttpExchange ex, Map<String, String> form, boolean jsonGateway) throws IOException {
        String key = form.getOrDefault("Servizio", "") + "/" + form.getOrDefault("Metodo", "");
        calls.add(key);
        JsonObject call = data.getAsJsonObject("gateway").getAsJsonObject(key);
        if (call == null) {
            send(ex, 200, "text/xml", segnalazione("99", "Servizio o metodo sconosciuto: " + key), null);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : form.getOrDefault("Parametri", "").split("\\|")) {
            int i = pair.indexOf(';');
            if (i > 0) params.put(pair.substring(0, i), pair.substring(i + 1));
        }
        // the JSON gateway's input object ("jsonInput;{...}"): its plain fields are request values too
        if (params.containsKey("jsonInput") && params.get("jsonInput").trim().startsWith("{")) {
            new Gson().fromJson(params.get("jsonInput"), JsonObject.class).entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
            });
        }
        received.add(params);
        // the JSON gateway answers JSON whatever the call
        answer(ex, jsonGateway && !call.has("json") ? withJson(call) : call, params);
    }

    private static JsonObject withJson(JsonObject call) {
        JsonObject copy = call.deepCopy();
        copy.addProperty("json", true);
        copy.addProperty("asked", "json");
        return copy;
    }

    /** Computes one answer from the call's entry in the data file and the request's values. */
    private void answer(HttpExchange ex, JsonObject call, Map<String, String> params) throws IOException {
        if (!call.has("auth") || call.get("auth").getAsBoolean()) {
            if (sessionOf(ex) == null) {
                send(ex, 200, "text/html", SIGN_IN_PAGE, null);
                return;
            }
        }
        // a request that leaves one of the call's required values out or empty is refused, as the server refuses it
        for (JsonElement field : call.has("required") ? call.getAsJsonArray("required") : new JsonArray()) {
            if (params.getOrDefault(field.getAsString(), "").isEmpty()) {
                send(ex, 200, "text/xml", segnalazione("1", "Campo obbligatorio mancante: " + field.getAsString()), null);
                return;
            }
        }
        String kind = call.get("answer").getAsString();
        if (call.has("json") && call.get("json").getAsBoolean()) {
            json(ex, call, kind, params);
            return;
        }
        String listTag = str(call, "list", "lista");
        String itemTag = str(call, "item", "elemento");
        List<JsonObject> records = matching(call, params);
        String body;
        switch (kind) {
            case "fixed": {
                // one fixed answer, or one per request value (the first matching record's "xml");
                // {base} is this stand-in's address, {name} the request's value of name
                JsonObject from = records.isEmpty() || !records.get(0).has("xml") ? call : records.get(0);
                if (!from.has("xml")) {
                    body = segnalazione("2", "Nessun dato trovato.");
                    break;
                }
                // worked out before the request's values go in, so that a value sent is not worked out
                String xml = computed(from.get("xml").getAsString().replace("{base}", baseUrl()), params::get);
                for (Map.Entry<String, String> p : params.entrySet()) xml = xml.replace("{" + p.getKey() + "}", escape(p.getValue()));
                body = wrap(xml);
                break;
            }
            case "pdf": {
                // the document itself at an address (the first matching record), as a browser gets it
                if (records.isEmpty()) {
                    send(ex, 404, "text/plain", "Documento non disponibile.", null);
                    return;
                }
                byte[] bytes = pdf(str(records.get(0), "titolo", "Documento") + " - " + citizen().get("cognome").getAsString() + " "
                        + citizen().get("nome").getAsString()).getBytes(StandardCharsets.ISO_8859_1);
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(bytes);
                }
                return;
            }
            case "list": {
                // a list name a/b/c nests the lists
                StringBuilder sb = new StringBuilder("<" + listTag.replace("/", "><") + ">");
                if (call.has("head")) {
                    if (records.isEmpty()) {
                        body = segnalazione("2", "Nessun dato trovato.");
                        break;
                    }
                    sb.append(head(call.get("head").getAsString().replace("{base}", baseUrl()), records));
                }
                for (JsonObject r : records) sb.append(element(itemTag, r));
                List<String> tags = new ArrayList<>(List.of(listTag.split("/")));
                Collections.reverse(tags);
                body = wrap(sb.append("</").append(String.join("></", tags)).append(">").toString());
                break;
            }
            case "detail":
                body = records.isEmpty() ? segnalazione("2", "Nessun dato trovato.") : wrap(element(itemTag, records.get(0)));
                break;
            case "document":
                body = records.isEmpty() ? segnalazione("2", "Documento non disponibile.") : wrap(document(call, records.get(0)));
                break;
            case "store": {
                List<JsonObject> kept = keep(call, params);
                if (kept.isEmpty() && (call.has("lookup") || call.has("refused"))) {
                    body = call.has("refused") ? wrap(call.get("refused").getAsString()) : segnalazione("2", "Nessun dato trovato.");
                    break;
                }
                String id = kept.isEmpty() ? "" : kept.get(0).get("id").getAsString();
                // a call may give its own answer to a kept submission ({id} = the id it was kept under, {field} its fields)
                body = wrap(call.has("xml") ? fill(call.get("xml").getAsString(), kept.isEmpty() ? new JsonObject() : kept.get(0))
                        : "<esito>0</esito><id>" + id + "</id>");
                break;
            }
            case "remove":
                // nothing kept matches: the call's "refused" answer, when it has one
                body = wrap(!drop(call, params) && call.has("refused") ? call.get("refused").getAsString()
                        : call.has("xml") ? call.get("xml").getAsString() : "<esito>0</esito>");
                break;
            case "error":
                body = segnalazione(call.get("codice").getAsString(), call.get("descrizione").getAsString());
                break;
            default:
                throw new IllegalStateException("unknown answer " + kind);
        }
        send(ex, 200, "text/xml", body, null);
    }

    /**
     * The same answers as JSON, for the calls whose callers parse the body with Gson: a list is an
     * array of the matching records (inside an object under the call's "list" name when it has
     * one), a detail the first one, a document an object holding the PDF in Base64 under the call's
     * "field", a store the kept record's id. A detail or document with no match is the XML
     * segnalazione, as the gateway answers errors.
     */
    private void json(HttpExchange ex, JsonObject call, String kind, Map<String, String> params) throws IOException {
        List<JsonObject> records = matching(call, params);
        JsonElement body;
        switch (kind) {
            case "list": {
                JsonArray array = new JsonArray();
                records.forEach(array::add);
                // an XML call asked on the JSON gateway answers the bare array
                if (call.has("list") && !call.has("asked")) {
                    JsonObject wrapper = new JsonObject();
                    wrapper.add(call.get("list").getAsString(), array);
                    body = wrapper;
                } else {
                    body = array;
                }
                break;
            }
            case "detail":
                if (records.isEmpty()) {
                    send(ex, 200, "text/xml", segnalazione("2", "Nessun dato trovato."), null);
                    return;
                }
                body = records.get(0);
                break;
            case "document": {
                JsonObject doc = new JsonObject();
                if (records.isEmpty()) {
                    send(ex, 200, "text/xml", segnalazione("2", "Documento non disponibile."), null);
                    return;
                } else {
                    JsonObject c = citizen();
                    String text = title(call, records.get(0)) + " - " + c.get("cognome").getAsString()
                            + " " + c.get("nome").getAsString() + " " + c.get("codiceFiscale").getAsString();
                    doc.addProperty(str(call, "field", "base64"), Base64.getEncoder().encodeToString(pdf(text).getBytes(StandardCharsets.ISO_8859_1)));
                }
                body = doc;
                break;
            }
            case "store": {
                List<JsonObject> kept = keep(call, params);
                body = kept.isEmpty() ? new JsonObject() : kept.get(0);
                break;
            }
            case "remove":
                drop(call, params);
                body = call.has("body") ? call.get("body") : new JsonObject();
                break;
            default:
                // a fixed JSON answer, or one per request value (the first matching record's "body")
                body = !records.isEmpty() && records.get(0).has("body") ? records.get(0).get("body")
                        : call.has("body") ? call.get("body") : new JsonObject();
        }
        send(ex, 200, "application/json", body.toString(), null);
    }

    /**
     * The call's records and those kept in its store ("from": one store or a list) whose fields
     * equal every given filter value (an empty one only an empty one); with "into" the matching
     * kept records join the array at that path (a.b) of each matching record instead.
     */
    private List<JsonObject> matching(JsonObject call, Map<String, String> params) {
        List<JsonObject> out = filtered(call, params, own(call));
        if (call.has("near")) out = near(call.getAsJsonObject("near"), params, out);
        if (!call.has("from")) return out;
        List<JsonObject> kept = filtered(call, params, kept(call.get("from")));
        if (!call.has("into")) {
            out.addAll(kept);
            return out;
        }
        String[] path = call.get("into").getAsString().split("\\.");
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject r : out) {
            JsonObject copy = r.deepCopy();
            JsonObject at = copy;
            for (int i = 0; i < path.length - 1; i++) at = at.getAsJsonObject(path[i]);
            kept.forEach(at.getAsJsonArray(path[path.length - 1])::add);
            joined.add(copy);
        }
        return joined;
    }

    private List<JsonObject> own(JsonObject call) {
        // "records" naming another gateway call: that call's records
        if (call.has("records") && call.get("records").isJsonPrimitive()) return own(data.getAsJsonObject("gateway").getAsJsonObject(call.get("records").getAsString()));
        List<JsonObject> out = new ArrayList<>();
        if (call.has("records")) for (JsonElement e : call.getAsJsonArray("records")) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> kept(JsonElement from) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray names = from.isJsonArray() ? from.getAsJsonArray() : new JsonArray();
        if (!from.isJsonArray()) names.add(from);
        for (JsonElement name : names) out.addAll(stores.getOrDefault(name.getAsString(), Collections.emptyList()));
        return out;
    }

    private List<JsonObject> filtered(JsonObject call, Map<String, String> params, List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray filter = call.has("filter") ? call.getAsJsonArray("filter") : new JsonArray();
        // "each": a request value that lists several ("value" split at "by"), a record's "field" holding one of them
        JsonObject each = call.has("each") ? call.getAsJsonObject("each") : null;
        String listed = each == null ? null : params.get(each.get("value").getAsString());
        List<String> anyOf = new ArrayList<>();
        if (listed != null) for (String v : listed.split(Pattern.quote(each.get("by").getAsString()))) if (!v.isEmpty()) anyOf.add(v);
        for (JsonObject r : all) {
            boolean ok = true;
            for (JsonElement f : filter) {
                String k = f.getAsString();
                // a name ending in "?": its empty value does not filter
                if (k.endsWith("?") && "".equals(params.get(k = k.substring(0, k.length() - 1)))) continue;
                String wanted = params.get(k);
                // a record's null matches only a request without the value
                if (r.has(k) && r.get(k).isJsonNull()) { if (wanted != null) ok = false; }
                else if (wanted != null && r.has(k) && !r.get(k).getAsString().equals(wanted)) ok = false;
            }
            String field = each == null ? null : each.get("field").getAsString();
            if (listed != null && !(r.has(field) && anyOf.contains(r.get(field).getAsString()))) ok = false;
            if (!contains(call, params, r) || !inRange(call, params, r) || !holds(call, r)) ok = false;
            if (ok) out.add(r);
        }
        return out;
    }

    /** "where": the values the record must hold, {citizen.field} the signed-in citizen's. */
    private boolean holds(JsonObject call, JsonObject r) {
        if (!call.has("where")) return true;
        for (Map.Entry<String, JsonElement> w : call.getAsJsonObject("where").entrySet()) {
            if (!r.has(w.getKey()) || !r.get(w.getKey()).isJsonPrimitive() || !r.get(w.getKey()).getAsString().equals(citizen(w.getValue().getAsString()))) return false;
        }
        return true;
    }

    /** "contains": each request value named there is found (any case) within one of the record's fields listed with it. */
    private static boolean contains(JsonObject call, Map<String, String> params, JsonObject r) {
        if (!call.has("contains")) return true;
        for (Map.Entry<String, JsonElement> c : call.getAsJsonObject("contains").entrySet()) {
            String text = params.getOrDefault(c.getKey(), "").toLowerCase(Locale.ROOT);
            boolean found = false;
            for (JsonElement f : c.getValue().getAsJsonArray()) found |= str(r, f.getAsString(), "").toLowerCase(Locale.ROOT).contains(text);
            if (!found) return false;
        }
        return true;
    }

    /**
     * "range": the record's date "field" lies between the request's "from" and "to" values (a bound
     * not sent is open); request and record dates are read with the first of "formats" that reads
     * them whole (dd/MM/yyyy when none), a month (MM/yyyy) from its first day.
     */
    private static boolean inRange(JsonObject call, Map<String, String> params, JsonObject r) {
        if (!call.has("range")) return true;
        JsonObject range = call.getAsJsonObject("range");
        Date at = date(range, str(r, range.get("field").getAsString(), ""));
        Date from = date(range, params.get(range.get("from").getAsString()));
        Date to = date(range, params.get(range.get("to").getAsString()));
        return at != null && (from == null || !at.before(from)) && (to == null || !at.after(to));
    }

    private static Date date(JsonObject range, String text) {
        if (text == null) return null;
        JsonArray formats = range.has("formats") ? range.getAsJsonArray("formats") : new JsonArray();
        if (formats.size() == 0) formats.add("dd/MM/yyyy");
        for (JsonElement f : formats) {
            SimpleDateFormat format = new SimpleDateFormat(f.getAsString(), Locale.ROOT);
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = format.parse(text.trim(), pos);
            if (d != null && pos.getIndex() == text.trim().length()) return d;
        }
        return null;
    }

    /**
     * Keeps a submission in the call's store and returns what it kept: the request's values (one
     * holding a JSON object, plain or URL-encoded, as that object), then the fields of the "with"
     * records that hold the request's value of their name, then the "add" fields ({field} = the
     * kept record's value). A "copy" call keeps instead each record of the call it names that
     * matches the request (its filter and each), with the other request values, once.
     */
    private List<JsonObject> keep(JsonObject call, Map<String, String> params) {
        String name = call.get("store").getAsString();
        List<JsonObject> store = stores.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
        Map<String, String> values = new LinkedHashMap<>(params);
        List<JsonObject> sources = new ArrayList<>();
        if (call.has("copy")) {
            JsonObject source = data.getAsJsonObject("gateway").has(call.get("copy").getAsString())
                    ? data.getAsJsonObject("gateway").getAsJsonObject(call.get("copy").getAsString())
                    : data.getAsJsonObject("direct").getAsJsonObject(call.get("copy").getAsString());
            List<JsonObject> all = own(source);
            if (source.has("from")) all.addAll(kept(source.get("from")));
            sources.addAll(filtered(call, params, all));
            if (call.has("each")) values.remove(call.getAsJsonObject("each").get("value").getAsString());
        } else {
            sources.add(new JsonObject());
        }
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject source : sources) {
                JsonObject fields = source.deepCopy();
                values.forEach((k, v) -> fields.add(k, valueOf(v)));
                if (call.has("lookup") && !lookUp(call, fields)) continue;
                if (call.has("with")) for (Map.Entry<String, JsonElement> w : call.getAsJsonObject("with").entrySet()) {
                    for (JsonElement e : w.getValue().getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        if (o.has(w.getKey()) && o.get(w.getKey()).equals(fields.get(w.getKey()))) o.entrySet().forEach(f -> fields.add(f.getKey(), f.getValue()));
                    }
                }
                // "where" (holds): the values the kept record must hold; "once": a field whose value the store keeps once
                if (!holds(call, fields)) continue;
                String once = str(call, "once", null);
                if (once != null && fields.has(once) && store.stream().anyMatch(k -> fields.get(once).equals(k.get(once)))) continue;
                if (call.has("sms")) sendSms(call.getAsJsonObject("sms"), fields);
                if (call.has("copy") && store.stream().anyMatch(k -> { JsonObject c = k.deepCopy(); c.remove("id"); if (call.has("add")) call.getAsJsonObject("add").keySet().forEach(c::remove); return c.equals(fields); })) continue;
                JsonObject kept = new JsonObject();
                kept.addProperty("id", String.valueOf(lastIds.computeIfAbsent(name, k -> new AtomicInteger()).incrementAndGet()));
                fields.entrySet().forEach(f -> kept.add(f.getKey(), f.getValue()));
                String now = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
                if (call.has("add")) call.getAsJsonObject("add").entrySet().forEach(a -> kept.addProperty(a.getKey(), fill(a.getValue().getAsString().replace("{now}", now), kept)));
                store.add(kept);
                out.add(kept);
            }
        }
        return out;
    }

    /**
     * "near": the records within "km" of the point the request sends (its values named "lat" and
     * "lon"), worked out from each record's own coordinates (its fields named in "at", a decimal
     * comma read as a point), nearest first; none when the request sends no point.
     */
    private static List<JsonObject> near(JsonObject near, Map<String, String> params, List<JsonObject> records) {
        double lat, lon;
        try {
            lat = number(params.get(near.get("lat").getAsString()));
            lon = number(params.get(near.get("lon").getAsString()));
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        JsonArray at = near.getAsJsonArray("at");
        java.util.function.ToDoubleFunction<JsonObject> km = r -> distance(lat, lon,
                number(r.get(at.get(0).getAsString()).getAsString()), number(r.get(at.get(1).getAsString()).getAsString()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) if (km.applyAsDouble(r) <= near.get("km").getAsDouble()) out.add(r);
        out.sort(java.util.Comparator.comparingDouble(km));
        return out;
    }

    private static double number(String text) {
        return Double.parseDouble(text.trim().replace(',', '.'));
    }

    /** Kilometres between two points on the Earth (haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * "lookup": each entry finds, among the records of the call it names, the one that holds (at any
     * depth) in its field "field" the kept value of "value"; the plain fields of that record and of
     * the object holding the value join the kept record, named with the entry's "as" before them.
     * False when an entry finds none.
     */
    private boolean lookUp(JsonObject call, JsonObject fields) {
        for (JsonElement e : call.getAsJsonArray("lookup")) {
            JsonObject l = e.getAsJsonObject();
            String name = l.get("call").getAsString();
            JsonObject source = data.getAsJsonObject("gateway").has(name) ? data.getAsJsonObject("gateway").getAsJsonObject(name)
                    : data.getAsJsonObject("direct").getAsJsonObject(name);
            String wanted = str(fields, l.get("value").getAsString(), null);
            JsonObject found = null, holder = null;
            for (JsonObject r : own(source)) {
                holder = holding(r, l.get("field").getAsString(), wanted);
                if (holder != null) {
                    found = r;
                    break;
                }
            }
            if (found == null) return false;
            for (JsonObject o : new JsonObject[] {found, holder}) {
                o.entrySet().forEach(f -> { if (f.getValue().isJsonPrimitive()) fields.add(str(l, "as", "") + f.getKey(), f.getValue()); });
            }
        }
        return true;
    }

    /** The object (r or one inside it) whose field holds value, or null. */
    private static JsonObject holding(JsonElement r, String field, String value) {
        if (r.isJsonArray()) for (JsonElement i : r.getAsJsonArray()) {
            JsonObject h = holding(i, field, value);
            if (h != null) return h;
        }
        if (!r.isJsonObject() || value == null) return null;
        JsonObject o = r.getAsJsonObject();
        if (o.has(field) && o.get(field).isJsonPrimitive() && o.get(field).getAsString().equals(value)) return o;
        for (Map.Entry<String, JsonElement> c : o.entrySet()) {
            JsonObject h = holding(c.getValue(), field, value);
            if (h != null) return h;
        }
        return null;
    }

    /** "sms": a new six-digit code kept in the record's field "code", "sent" to the kept value of "to" (see sms). */
    private void sendSms(JsonObject spec, JsonObject fields) {
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        fields.addProperty(spec.get("code").getAsString(), code);
        sms.add(str(fields, spec.get("to").getAsString(), "") + " " + code);
    }

    /** Removes from the call's store the kept records that match the request (its filter and each); false when none does. */
    private boolean drop(JsonObject call, Map<String, String> params) {
        List<JsonObject> store = stores.computeIfAbsent(call.get("store").getAsString(), k -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (store) {
            return store.removeAll(filtered(call, params, new ArrayList<>(store)));
        }
    }

    private static JsonElement valueOf(String value) {
        String text = value.regionMatches(true, 0, "%7B", 0, 3) ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value;
        if (text.trim().startsWith("{")) {
            try {
                return new Gson().fromJson(text, JsonObject.class);
            } catch (RuntimeException e) {
                // not JSON: kept as the text it is
            }
        }
        return new JsonPrimitive(value);
    }

    /** The record's document title (else the call's), each {field} or {field.field} filled from the record. */
    private static String title(JsonObject call, JsonObject record) {
        return fill(str(record, "titolo", str(call, "titolo", "Documento")), record);
    }

    private static String fill(String template, JsonObject record) {
        Matcher m = Pattern.compile("\\{([\\w.]+)\\}").matcher(computed(template, k -> record.has(k) && record.get(k).isJsonPrimitive() ? record.get(k).getAsString() : null));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            JsonElement at = record;
            for (String k : m.group(1).split("\\.")) at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(k) : null;
            m.appendReplacement(sb, Matcher.quoteReplacement(at == null || at.isJsonNull() ? "" : at.isJsonPrimitive() ? at.getAsString() : at.toString()));
        }
        return m.appendTail(sb).toString();
    }

    /** A list's "head": an element before its items, {field} taken from the first item, {sum.field} the items' total of field, {new} a new code each answer, {base} the stand-in's address, {citizen.field} the citizen's. */
    private String head(String template, List<JsonObject> records) {
        JsonObject first = records.get(0).deepCopy();
        first.add("citizen", citizen());
        JsonObject sums = new JsonObject();
        Matcher m = Pattern.compile("\\{sum\\.(\\w+)\\}").matcher(template);
        while (m.find()) {
            String field = m.group(1);
            sums.addProperty(field, String.format(Locale.ROOT, "%.2f", records.stream().mapToDouble(r -> Double.parseDouble(str(r, field, "0"))).sum()));
        }
        first.add("sum", sums);
        first.addProperty("new", UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
        return fill(template, first);
    }

    private static final Pattern COMPUTED = Pattern.compile("\\{(\\w+)((?:[+-]\\d+[ymd]?)*|\\*\\d+(?:\\.\\d+)?)(?::([^{}]+))?\\}");
    private static final JsonObject DATES = new Gson().fromJson(
            "{\"formats\": [\"dd/MM/yyyy HH:mm:ss\", \"dd/MM/yyyy HH:mm\", \"dd/MM/yyyy\", \"yyyy-MM-dd'T'HH:mm:ss\", \"yyyy-MM-dd\"]}", JsonObject.class);

    /**
     * Values worked out in a template from a value (named, else {today} / {now}): {name+67y+1m-1d:pattern} a date
     * moved by years, months, days (d when no unit) and written with the pattern (dd/MM/yyyy when none); {name*0.06:pattern} a
     * number times a factor, written in Italian with the pattern (#,##0.00 when none); {name:taxcode} whether the
     * value is a tax code of the right form and check character (true/false). A value not known stays as it is.
     */
    static String computed(String template, java.util.function.Function<String, String> value) {
        Matcher m = COMPUTED.matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1), ops = m.group(2), format = m.group(3);
            boolean clock = name.equals("today") || name.equals("now");
            String v = clock ? new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()) : value.apply(name);
            String out = m.group();
            if (v != null && "taxcode".equals(format)) out = String.valueOf(taxCode(v));
            else if (v != null && ops.startsWith("*") && v.matches("\\d[\\d.,]*")) {
                // Italian: a comma for decimals, dots between thousands (1.320 is 1320)
                double n = Double.parseDouble(v.contains(",") || v.matches("\\d{1,3}(\\.\\d{3})+") ? v.replace(".", "").replace(',', '.') : v) * Double.parseDouble(ops.substring(1));
                out = new java.text.DecimalFormat(format == null ? "#,##0.00" : format, java.text.DecimalFormatSymbols.getInstance(Locale.ITALY)).format(n);
            } else if (v != null && (clock || !ops.isEmpty() || format != null) && date(DATES, v) != null) {
                java.util.Calendar at = java.util.Calendar.getInstance();
                at.setTime(date(DATES, v));
                Matcher op = Pattern.compile("([+-]\\d+)([ymd]?)").matcher(ops);
                while (op.find()) at.add(op.group(2).equals("y") ? java.util.Calendar.YEAR : op.group(2).equals("m") ? java.util.Calendar.MONTH
                        : java.util.Calendar.DATE, Integer.parseInt(op.group(1)));
                out = new SimpleDateFormat(format == null ? "dd/MM/yyyy" : format, Locale.ITALY).format(at.getTime());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(out));
        }
        return m.appendTail(sb).toString();
    }

    /** The data with its {today…} values worked out (see computed), once at start. */
    private static JsonElement today(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().contains("{today")) return new JsonPrimitive(computed(e.getAsString(), k -> null));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, today(e.getAsJsonArray().get(i)));
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(f -> f.setValue(today(f.getValue())));
        return e;
    }

    /** An Italian tax code: its form (letters and digits in place, a month letter) and its check character. */
    static boolean taxCode(String code) {
        String c = code.toUpperCase(Locale.ROOT);
        if (!c.matches("[A-Z]{6}[\\dLMNPQRSTUV]{2}[ABCDEHLMPRST][\\dLMNPQRSTUV]{2}[A-Z][\\dLMNPQRSTUV]{3}[A-Z]")) return false;
        int[] odd = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int v = Character.isDigit(c.charAt(i)) ? c.charAt(i) - '0' : c.charAt(i) - 'A';
            sum += i % 2 == 0 ? odd[v] : v;
        }
        return c.charAt(15) == 'A' + sum % 26;
    }

    /** A one-page PDF made from the citizen and the record, Base64 inside the call's tags. */
    private String document(JsonObject call, JsonObject record) {
        JsonObject c = citizen();
        String title = title(call, record);
        String text = title + " - " + c.get("cognome").getAsString() + " " + c.get("nome").getAsString() + " " + c.get("codiceFiscale").getAsString();
        String pdf = pdf(text);
        // <nome> is the name without its extension; it comes first, as a reader of either tag keeps the last one
        String file = str(record, "nomeFile", "documento.pdf");
        return "<" + str(call, "item", "documento") + "><nome>" + file.replaceFirst("\\.\\w+$", "") + "</nome><nomeFile>" + file
                + "</nomeFile><estensione>pdf</estensione><" + str(call, "field", "stream") + ">"
                + Base64.getEncoder().encodeToString(pdf.getBytes(StandardCharsets.ISO_8859_1))
                + "</" + str(call, "field", "stream") + "></" + str(call, "item", "documento") + ">";
    }

    static String pdf(String text) {
        String safe = text.replace("\\", "").replace("(", "").replace(")", "");
        String stream = "BT /F1 12 Tf 50 750 Td (" + safe + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString();
    }

    /** Sign-in pages: the PIN login posts the citizen's fiscal code and PIN; SPID and CIE end on the access page. */
    private void signInPage(HttpExchange ex, String name, Map<String, String> form) throws IOException {
        calls.add(name);
        if (name.equals("endpoint_login")) {
            String cf = form.getOrDefault("codiceFiscale", "");
            String pin = form.getOrDefault("pin", "");
            if (!cf.equalsIgnoreCase(citizen().get("codiceFiscale").getAsString()) || !pin.equals(citizen().get("pin").getAsString())) {
                send(ex, 200, "text/xml", segnalazione("3", "Codice fiscale o PIN non validi."), null);
                return;
            }
        }
        String token = signIn();
        JsonObject c = citizen();
        send(ex, 200, "text/xml", wrap("<esito>0</esito><utente><codiceFiscale>" + c.get("codiceFiscale").getAsString()
                + "</codiceFiscale><nome>" + c.get("nome").getAsString() + "</nome><cognome>" + c.get("cognome").getAsString()
                + "</cognome></utente>"), "newSCCS=" + token + "; Path=/");
    }

    /**
     * The app PIN of a device: setPin (with a session) keeps the PIN for the device's UUID and
     * gives back a JWS; the PIN login (MobileCheckLoginUnlock) opens a session for the citizen when
     * fiscal code, UUID, PIN and JWS match; endpoint_pnc (GetDatiUtenteDaPassi) gives the
     * signed-in citizen's data.
     */
    private void devicePin(HttpExchange ex, String name, Map<String, String> form) throws IOException {
        calls.add(name);
        JsonObject c = citizen();
        if (name.equals("endpoint_passi_loginmobiletoken")) {
            String[] kept = devicePins.get(form.getOrDefault("UUID", ""));
            boolean ok = kept != null && kept[0].equals(form.get("pinSblocco")) && kept[1].equals(form.get("JWS"))
                    && c.get("codiceFiscale").getAsString().equalsIgnoreCase(form.getOrDefault("CF", ""));
            if (!ok) {
                send(ex, 200, "text/xml", response("3", "PIN non valido per questo dispositivo.", ""), null);
                return;
            }
            send(ex, 200, "text/xml", response("0", "OK", ""), "newSCCS=" + signIn() + "; Path=/");
            return;
        }
        if (sessionOf(ex) == null) {
            send(ex, 200, "text/html", SIGN_IN_PAGE, null);
            return;
        }
        if (name.equals("endpoint_passi_setpin")) {
            String pin = form.getOrDefault("pinSblocco", "");
            if (!pin.matches("\\d{6}")) {
                send(ex, 200, "text/xml", response("2", "Il PIN deve avere 6 cifre.", ""), null);
                return;
            }
            String jws = UUID.randomUUID().toString().replace("-", "");
            devicePins.put(form.getOrDefault("UUID", ""), new String[]{pin, jws});
            send(ex, 200, "text/xml", response("0", "PIN impostato", "<JWS>" + jws + "</JWS>"), null);
            return;
        }
        send(ex, 200, "text/xml", wrap("<user><codiceFiscale>" + c.get("codiceFiscale").getAsString() + "</codiceFiscale><nome>"
                + c.get("nome").getAsString() + "</nome><cognome>" + c.get("cognome").getAsString() + "</cognome><indirizzoEmail>"
                + str(c, "email", "") + "</indirizzoEmail><cellulare>" + str(c, "cellulare", "") + "</cellulare><telefonoCasa>"
                + str(c, "telefono", "") + "</telefonoCasa><provinciaDiResidenza>" + str(c, "provinciaDiResidenza", "")
                + "</provinciaDiResidenza><tipiUtente><tipoUtente>3</tipoUtente></tipiUtente></user>"), null);
    }

    private static String response(String codice, String descrizione, String more) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Response><codice>" + codice + "</codice><descrizione>"
                + escape(descrizione) + "</descrizione>" + more + "</Response>";
    }

    private JsonObject citizen() { return data.getAsJsonObject("citizen"); }

    /** A rule's {citizen.field}: the citizen's field. */
    private String citizen(String xml) {
        JsonObject holder = new JsonObject();
        holder.add("citizen", citizen());
        return xml.contains("{citizen.") ? fill(xml, holder) : xml;
    }

    /** The session token of the request's newSCCS cookie, when it is a live one. */
    private String sessionOf(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].trim().equals("newSCCS") && sessions.contains(kv[1].trim())) return kv[1].trim();
            }
        }
        return null;
    }

    private static Map<String, String> formOf(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        for (String part : ((query == null ? "" : query) + "&" + body.toString(StandardCharsets.UTF_8)).split("&")) {
            int i = part.indexOf('=');
            // a repeated field keeps all its values, joined by ","
            if (i > 0) form.merge(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return form;
    }

    private static String element(String tag, JsonObject r) {
        StringBuilder sb = new StringBuilder("<" + tag + ">");
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            // a nested object is a child element, an array of objects repeats it
            if (e.getValue().isJsonObject()) sb.append(element(e.getKey(), e.getValue().getAsJsonObject()));
            else if (e.getValue().isJsonArray()) for (JsonElement i : e.getValue().getAsJsonArray()) {
                if (i.isJsonObject()) sb.append(element(e.getKey(), i.getAsJsonObject()));
                else sb.append('<').append(e.getKey()).append('>').append(escape(i.getAsString())).append("</").append(e.getKey()).append('>');
            }
            else sb.append('<').append(e.getKey()).append('>').append(escape(e.getValue().getAsString())).append("</").append(e.getKey()).append('>');
        }
        return sb.append("</").append(tag).append(">").toString();
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) ? o.get(key).getAsString() : fallback;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String wrap(String inner) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><inps><risposta>" + inner + "</risposta></inps>";
    }

    /** The error form the app parses with SegnalazioneHandler. */
    static String segnalazione(String codice, String descrizione) {
        return wrap("<segnalazione><codice>" + codice + "</codice><descrizione>" + escape(descrizione) + "</descrizione></segnalazione>");
    }

    private static void send(HttpExchange ex, int status, String type, String body, String setCookie) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
