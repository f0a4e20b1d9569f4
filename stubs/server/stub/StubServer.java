// Stand-in for the app's web service, which can't be reached from here: a small HTTP server on
// loopback that answers the actions the app sends, from the data in stubs/server/data.json, and
// serves stubs/server/photo.png for every image that data names.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    static final String DIR = "stubs/server/";
    static final String[] REGISTRATION_FIELDS = {"surname", "firstname", "email", "mobilenumber", "house_no",
            "street", "village_muncipal", "city", "district", "state", "pincode", "constitution", "profession",
            "gender", "education_qualification", "mandal_muncipal", "dob", "profile_image"};
    static final String[] FEEDBACK_FIELDS = {"username", "phone", "feedback"};

    private final HttpServer server;
    /** The data the answers are made from; a test may change it. */
    public JSONObject data;
    /** Every action received, in order. */
    public final List<String> actions = new ArrayList<>();
    public final List<JSONObject> registrations = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();

    public StubServer() throws IOException, JSONException {
        reset();
        final byte[] photo = Files.readAllBytes(Paths.get(DIR + "photo.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ws/", exchange -> {
            JSONObject reply;
            try {
                reply = answer(new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            } catch (JSONException e) {
                reply = status(400, "The request is not a JSON object");
            }
            send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> send(exchange, "image/png", photo));
        server.start();
    }

    public String url() {
        return base() + "/ws/index.php";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Reloads the data file and forgets what was received. */
    public synchronized void reset() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DIR + "data.json")), StandardCharsets.UTF_8));
        actions.clear();
        registrations.clear();
        feedback.clear();
    }

    synchronized JSONObject answer(JSONObject request) throws JSONException {
        String action = request.optString("action");
        actions.add(action);
        switch (action) {
            case "getContents":
                return list(data.optJSONArray("contents"), "list", "No contents");
            case "upcoming_programs":
                return list(data.optJSONArray("programs"), "data", "No upcoming programs");
            case "getCommittee":
                return list(data.optJSONArray("committee"), "list", "No committee members");
            case "getAdvertisements":
                return list(data.optJSONArray("advertisements"), "list", "No advertisements");
            case "get_allbum":
                return list(data.optJSONArray("albums"), "data", "No albums");
            case "get_allbum_images":
                if (!request.has("album_id")) {
                    return status(400, "album_id is missing");
                }
                String albumId = request.getString("album_id");
                return status(200, "Album " + albumId)
                        .put("images", select(data.optJSONArray("photos"), "galary_id", albumId))
                        .put("videos", select(data.optJSONArray("videos"), "album_id", albumId));
            case "registerUser":
                String missing = missing(request, REGISTRATION_FIELDS);
                if (missing != null) {
                    return status(400, missing + " is missing");
                }
                for (JSONObject user : registrations) {
                    if (user.getString("mobilenumber").equals(request.getString("mobilenumber"))) {
                        return status(409, "This mobile number is already registered");
                    }
                }
                registrations.add(request);
                return status(200, "Registered successfully");
            case "feedback":
                missing = missing(request, FEEDBACK_FIELDS);
                if (missing != null) {
                    return status(400, missing + " is missing");
                }
                feedback.add(request);
                return status(200, "Thank you for your feedback");
            default:
                return status(400, "Unknown action: " + action);
        }
    }

    private JSONObject list(JSONArray items, String key, String emptyMessage) throws JSONException {
        if (items == null || items.length() == 0) {
            return status(404, emptyMessage);
        }
        JSONArray withUrls = withImageUrls(items);
        return status(200, "Success").put("total_count", withUrls.length()).put(key, withUrls);
    }

    private JSONArray select(JSONArray items, String key, String value) throws JSONException {
        JSONArray selected = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equals(value)) {
                selected.put(items.getJSONObject(i));
            }
        }
        return withImageUrls(selected);
    }

    /** Image fields hold paths on this server; the reply gives them as full addresses. */
    private JSONArray withImageUrls(JSONArray items) throws JSONException {
        JSONArray copy = new JSONArray(items.toString());
        String base = base();
        for (int i = 0; i < copy.length(); i++) {
            JSONObject item = copy.getJSONObject(i);
            for (String key : new String[]{"image", "advertisement", "thumbnail"}) {
                if (item.optString(key).startsWith("/images/")) {
                    item.put(key, base + item.getString(key));
                }
            }
        }
        return copy;
    }

    private static String missing(JSONObject request, String[] fields) {
        for (String field : fields) {
            if (!request.has(field)) {
                return field;
            }
        }
        return null;
    }

    private static JSONObject status(int status, String message) {
        try {
            return new JSONObject().put("status", status).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
