package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SG server: form POSTs to /api.php, JSON answers with "code" (2000 ok).
 * "Config/index" gives the SDK and CP config of an app key; "ThreeLogin/index" checks a login
 * (the sig over the six params, and a VGP token the account server gave out) and answers the SG
 * user; "Order/create" keeps an order; "Order/check" tells whether an order is paid (2000), still
 * pending (3010) or unknown. State in memory.
 */
public class SgServer {

    public static final String CONFIG = "Config/index";
    public static final String LOGIN = "ThreeLogin/index";
    public static final String ORDER = "Order/create";
    public static final String CHECK = "Order/check";

    private static final String LOGIN_SIGN_KEY = "YOUR_LOGIN_SIGN_KEY";
    private static final String CHECK_SIGN_KEY = "SIG_KEY_PLACEHOLDER";
    private static final String[] LOGIN_SIGNED = {"token", "returntype", "logintype", "channel", "appkey", "imei"};
    private static final String[] CHECK_SIGNED = {"orderid", "game_order", "app_token", "phone_token"};
    private static final String[] ORDER_REQUIRED = {"orderid", "game_order", "mid", "product_id", "appkey"};

    private final StandInServer server;
    /** The SDK switches every app gets. */
    private final JsonObject sdkConfig = new JsonObject();
    /** Orders by their SG order id. */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();

    private SgServer(StandInServer server) {
        this.server = server;
        sdkConfig.addProperty("nChannelPay", true);
        sdkConfig.addProperty("snowPayFirst", false);
        sdkConfig.addProperty("snowPayOpen", false);
    }

    public static void install(StandInServer server) {
        SgServer sg = new SgServer(server);
        server.route(CONFIG, sg::config);
        server.route(LOGIN, sg::login);
        server.route(ORDER, sg::order);
        server.route(CHECK, sg::check);
    }

    private StandInServer.Reply config(StandInServer.Call call) {
        String appkey = call.param("appkey");
        if (appkey == null || appkey.isEmpty()) {
            return answer(4000, "no appkey", null);
        }
        JsonObject reply = sdkConfig.deepCopy();
        JsonObject cp = new JsonObject();
        cp.addProperty("appkey", appkey);
        cp.addProperty("channel", call.param("channel"));
        reply.add("cp", cp);
        return answer(2000, "ok", reply);
    }

    private StandInServer.Reply login(StandInServer.Call call) {
        Map<String, String> signed = params(call, LOGIN_SIGNED);
        if (signed == null) {
            return answer(4000, "missing params", null);
        }
        if (!MD5Utils.getMD5WithKey(signed, LOGIN_SIGN_KEY).equals(call.param("sig"))) {
            return answer(4001, "bad sig", null);
        }
        String vgpId = server.userTokens.get(signed.get("token"));
        if (vgpId == null) {
            return answer(4002, "token not valid", null);
        }
        JsonObject ext = parse(call.param("ext"));
        String mid = signed.get("appkey") + "_" + vgpId;
        JsonObject data = new JsonObject();
        data.addProperty("mid", mid);
        data.addProperty("token", MD5Utils.md5(mid + "|" + signed.get("token")));
        data.addProperty("cid", vgpId);
        data.addProperty("cname", ext != null && ext.has("username") ? ext.get("username").getAsString() : "");
        data.addProperty("chead", "");
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return answer(2000, "ok", reply);
    }

    private StandInServer.Reply order(StandInServer.Call call) {
        Map<String, String> order = params(call, ORDER_REQUIRED);
        if (order == null || order.containsValue("") || !amount(call.param("price"))) {
            return answer(4000, "bad order", null);
        }
        if (orders.putIfAbsent(call.param("orderid"), call.form) != null) {
            return answer(4003, "order exists", null);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("orderid", call.param("orderid"));
        return answer(2000, "ok", reply);
    }

    private StandInServer.Reply check(StandInServer.Call call) {
        Map<String, String> signed = params(call, CHECK_SIGNED);
        if (signed == null) {
            return answer(4000, "missing params", null);
        }
        if (!MD5Utils.getMD5WithKey(signed, CHECK_SIGN_KEY).equals(call.param("sig"))) {
            return answer(4001, "bad sig", null);
        }
        Map<String, String> order = orders.get(signed.get("orderid"));
        if (order == null || !order.get("game_order").equals(signed.get("game_order"))) {
            return answer(4004, "unknown order", null);
        }
        String paid = server.paidOrders.get(signed.get("orderid"));
        JsonObject reply = new JsonObject();
        reply.addProperty("orderid", signed.get("orderid"));
        reply.addProperty("game_order", signed.get("game_order"));
        reply.addProperty("price", paid != null ? paid : order.get("price"));
        return paid != null ? answer(2000, "paid", reply) : answer(3010, "not paid yet", reply);
    }

    /** The named params, or null when one is missing. */
    private static Map<String, String> params(StandInServer.Call call, String[] names) {
        Map<String, String> params = new TreeMap<>();
        for (String name : names) {
            String value = call.param(name);
            if (value == null) {
                return null;
            }
            params.put(name, value);
        }
        return params;
    }

    private static boolean amount(String price) {
        try {
            return new BigDecimal(price).signum() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static StandInServer.Reply answer(int code, String msg, JsonObject reply) {
        JsonObject body = reply == null ? new JsonObject() : reply;
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return new StandInServer.Reply(200, body.toString());
    }
}
