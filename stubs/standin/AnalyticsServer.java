package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the analytics server (com.cynevel.record.constant.NetConstant). JSON POSTs, no
 * signing. "/Statistics/uploadInfo" takes the install report (answered with an auit made from the
 * tokens) and user data; "/Statistics/uploadOpData" takes events. Every answer carries "code" (2000
 * when the payload is well formed and, after the install, carries an auit this server gave out;
 * 4001 for a payload that is not, 4003 for an unknown auit) and "time" (this server's clock, ms).
 * What it takes stays in memory.
 */
public class AnalyticsServer {

    public static final String INFO = "/Statistics/uploadInfo";
    public static final String OP = "/Statistics/uploadOpData";

    /** Install reports by the auit given for them. */
    private final Map<String, JsonObject> installs = new ConcurrentHashMap<>();

    public static void install(StandInServer server) {
        AnalyticsServer analytics = new AnalyticsServer();
        server.route(INFO, analytics::uploadInfo);
        server.route(OP, analytics::uploadOpData);
    }

    private StandInServer.Reply uploadInfo(StandInServer.Call call) throws Exception {
        JsonObject body = parse(call.body);
        if (body != null && body.has("app_data")) {
            if (!text(body, "app_token") || !text(body, "phone_token") || !object(body, "app_data")
                    || !object(body, "phone_data") || !text(body.getAsJsonObject("app_data"), "package_name")) {
                return answer(4001, "bad install data", null);
            }
            String auit = MD5Utils.md5(body.get("app_token").getAsString() + "|" + body.get("phone_token").getAsString());
            installs.put(auit, body);
            return answer(2000, "ok", auit);
        }
        if (body == null || !object(body, "user_data") || !text(body.getAsJsonObject("user_data"), "m_user_id")) {
            return answer(4001, "bad user data", null);
        }
        if (!known(body)) {
            return answer(4003, "unknown auit", null);
        }
        return answer(2000, "ok", null);
    }

    private StandInServer.Reply uploadOpData(StandInServer.Call call) throws Exception {
        JsonObject body = parse(call.body);
        if (body == null || !body.has("event") || !body.get("event").isJsonArray() || body.getAsJsonArray("event").size() == 0) {
            return answer(4001, "no events", null);
        }
        if (!known(body)) {
            return answer(4003, "unknown auit", null);
        }
        JsonArray list = body.getAsJsonArray("event");
        for (JsonElement event : list) {
            if (!event.isJsonObject() || !text(event.getAsJsonObject(), "name") || !number(event.getAsJsonObject(), "time")
                    || event.getAsJsonObject().has("unique_id") && !steps(event.getAsJsonObject())) {
                return answer(4001, "bad event", null);
            }
        }
        return answer(2000, "ok", null);
    }

    /** A drive's op_data: a non-empty list of steps, each with a name and a time. */
    private static boolean steps(JsonObject drive) {
        if (!drive.has("op_data") || !drive.get("op_data").isJsonArray() || drive.getAsJsonArray("op_data").size() == 0) {
            return false;
        }
        for (JsonElement step : drive.getAsJsonArray("op_data")) {
            if (!step.isJsonObject() || !text(step.getAsJsonObject(), "name") || !number(step.getAsJsonObject(), "time")) {
                return false;
            }
        }
        return true;
    }

    /** The auit was given out for the same app and phone tokens. */
    private boolean known(JsonObject body) {
        JsonObject install = text(body, "auit") ? installs.get(body.get("auit").getAsString()) : null;
        return install != null && text(body, "app_token") && text(body, "phone_token")
                && install.get("app_token").equals(body.get("app_token")) && install.get("phone_token").equals(body.get("phone_token"));
    }

    private static StandInServer.Reply answer(int code, String msg, String auit) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("time", System.currentTimeMillis());
        if (auit != null) {
            reply.addProperty("auit", auit);
        }
        return new StandInServer.Reply(200, reply.toString());
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean text(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonPrimitive() && !json.get(name).getAsString().isEmpty();
    }

    private static boolean number(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonPrimitive() && json.get(name).getAsJsonPrimitive().isNumber();
    }

    private static boolean object(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonObject();
    }

}
