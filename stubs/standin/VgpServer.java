package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.android.billingclient.api.BillingClient;
import com.ixderia.sgsdkproject.sgtool.MD5Utils;

import java.net.URI;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VGP SDK's servers: server info, the account API, SDK and payment settings, the
 * payment API (wallet or Google Play receipt) and the event log server. Accounts, tokens, wallets
 * and events are kept in memory; every answer is computed from the request and that state. Items
 * are sold at the price given with {@link #sell}; a Play receipt is valid when its signature is the
 * Base64 SHA-256 of its purchase JSON (what the billing stand-in signs with).
 */
public class VgpServer {
    private static final String RESET_SECRET = "YOUR_RESET_SECRET";

    private final StandInServer server;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> items = new ConcurrentHashMap<>();
    private final List<JsonObject> ads = new ArrayList<>();
    /** Codes the SMS gateway sent, by phone number. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Events the log server got, oldest first. */
    public final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private long nextId = 100001;

    private static class Account {
        long id;
        String username, password, email, phone, pendingPhone, name, birthday, address;
        String personalIdentity, placeOfIssue, dateOfIssue, facebookId, quickPlayDevice;
        int gender;
        long created, lastSignin, wallet;
        boolean emailVerified;
    }

    private VgpServer(StandInServer server) {
        this.server = server;
    }

    public static VgpServer install(StandInServer server) {
        VgpServer vgp = new VgpServer(server);
        server.route("*/6/config", vgp::serverInfo);
        server.route("*/account/signin", vgp::signIn);
        server.route("*/account/token", vgp::tokenSignIn);
        server.route("*/account/social", vgp::social);
        server.route("*/account/quick_play", vgp::quickPlay);
        server.route("*/account/signup-with-email", vgp::signUp);
        server.route("*/account/user", vgp::user);
        server.route("*/account/user/phone", vgp::phone);
        server.route("*/account/user/retry_phone", vgp::retryPhone);
        server.route("*/account/verify/phone", vgp::verifyPhone);
        server.route("*/account/user/update_password", vgp::updatePassword);
        server.route("*/account/email/forgot", vgp::forgotPassword);
        server.route("*/account/user/email", vgp::email);
        server.route("*/account/user/connect_quickplay", vgp::connectQuickPlay);
        server.route("*/account/user/disconnect_quickplay", vgp::disconnectQuickPlay);
        server.route("*/account/user/connect_social", vgp::connectSocial);
        server.route("*/account/user/disconnect_social", vgp::disconnectSocial);
        server.route("*/account/user/protect_account", vgp::protectAccount);
        server.route("*/account/removal/initiate", vgp::removal);
        server.route("*/account/sdk/settings", vgp::sdkSettings);
        server.route("*/payment/settings", vgp::paymentSettings);
        server.route("*/payment/direct", vgp::paymentDirect);
        server.route("*/payment/in-app", vgp::paymentInApp);
        server.route("/api/v1/event/log", vgp::log);
        return vgp;
    }

    /** The store's catalogue: an item the game sells (its Play sku is its id) at a price in VND. */
    public void sell(String itemId, long price) {
        items.put(itemId, price);
    }

    /** Money put in a user's wallet, as a top-up on the web shop would. */
    public synchronized void topUp(long userId, long amount) {
        accounts.get(userId).wallet += amount;
    }

    /** An ad shown after login. */
    public synchronized void addAd(String imageUrl, String url) {
        JsonObject ad = new JsonObject();
        ad.addProperty("image_url", imageUrl);
        ad.addProperty("url", url);
        ads.add(ad);
    }

    private StandInServer.Reply serverInfo(StandInServer.Call call) {
        URI uri = URI.create(server.url());
        JsonObject data = new JsonObject();
        data.addProperty("protocol", uri.getScheme());
        data.addProperty("domain", uri.getHost());
        data.addProperty("port", String.valueOf(uri.getPort()));
        JsonObject reply = reply(200, "OK");
        reply.add("data", data);
        return ok(reply);
    }

    private synchronized StandInServer.Reply signIn(StandInServer.Call call) {
        Account account = find(a -> a.username != null && a.username.equalsIgnoreCase(call.param("username")));
        if (account == null || account.password == null || !account.password.equals(call.param("password"))) {
            return answer(400, "Wrong username or password");
        }
        return signedIn(account, false);
    }

    private synchronized StandInServer.Reply tokenSignIn(StandInServer.Call call) {
        Account account = byToken(call.param("password"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        account.lastSignin = now();
        return userReply(account, call.param("password"), false);
    }

    private synchronized StandInServer.Reply social(StandInServer.Call call) {
        String facebookId = call.param("username");
        if (empty(facebookId) || empty(call.param("password"))) {
            return answer(400, "Facebook account required");
        }
        Account account = find(a -> facebookId.equals(a.facebookId));
        boolean created = account == null;
        if (created) {
            account = create();
            account.facebookId = facebookId;
        }
        return signedIn(account, created);
    }

    private synchronized StandInServer.Reply quickPlay(StandInServer.Call call) {
        String device = call.param("username");
        if (empty(device)) {
            return answer(400, "Device required");
        }
        Account account = find(a -> device.equals(a.quickPlayDevice));
        boolean created = account == null;
        if (created) {
            account = create();
            account.quickPlayDevice = device;
        }
        return signedIn(account, created);
    }

    private synchronized StandInServer.Reply signUp(StandInServer.Call call) {
        String username = call.param("username");
        if (empty(username) || empty(call.param("password")) || empty(call.param("email"))) {
            return answer(400, "Username, password and email required");
        }
        if (find(a -> username.equalsIgnoreCase(a.username)) != null) {
            return answer(400, "Username already exists");
        }
        Account account = create();
        account.username = username;
        account.password = call.param("password");
        account.email = call.param("email");
        return signedIn(account, true);
    }

    private synchronized StandInServer.Reply user(StandInServer.Call call) {
        String token = call.param("user_token");
        Account account = byToken(token);
        if (account == null) {
            return answer(401, "Session expired");
        }
        if ("POST".equals(call.method)) {
            account.personalIdentity = call.param("personal_identity");
            account.name = call.param("name");
            account.gender = call.param("gender") != null && call.param("gender").matches("[0-9]+") ? Integer.parseInt(call.param("gender")) : 0;
            account.birthday = call.param("birthday");
            account.placeOfIssue = call.param("place_of_issue");
            account.dateOfIssue = call.param("date_of_issue");
            account.address = call.param("address");
        }
        return userReply(account, token, false);
    }

    private synchronized StandInServer.Reply phone(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (empty(call.param("phone")) || !call.param("phone").matches("\\+?[0-9]{9,15}")) {
            return answer(400, "Invalid phone number");
        }
        account.pendingPhone = call.param("phone");
        sendCode(account);
        return answer(200, "A code was sent to " + account.pendingPhone);
    }

    private synchronized StandInServer.Reply retryPhone(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (account.pendingPhone == null) {
            return answer(400, "No phone number to verify");
        }
        sendCode(account);
        return answer(200, "A code was sent to " + account.pendingPhone);
    }

    private synchronized StandInServer.Reply verifyPhone(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (account.pendingPhone == null || !sms.getOrDefault(account.pendingPhone, "").equals(call.param("code"))) {
            return answer(400, "Wrong code");
        }
        account.phone = account.pendingPhone;
        account.pendingPhone = null;
        return answer(200, "Phone number verified");
    }

    private synchronized StandInServer.Reply updatePassword(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (account.password == null || !account.password.equals(call.param("old_password"))) {
            return answer(400, "Wrong password");
        }
        if (empty(call.param("new_password"))) {
            return answer(400, "New password required");
        }
        account.password = call.param("new_password");
        return answer(200, "Password updated");
    }

    private synchronized StandInServer.Reply forgotPassword(StandInServer.Call call) throws Exception {
        String email = call.param("email");
        if (!MD5Utils.md5(email + call.param("t") + RESET_SECRET).equals(call.param("hash"))) {
            return answer(400, "Invalid request");
        }
        if (find(a -> email.equalsIgnoreCase(a.email)) == null) {
            return answer(404, "No account with this email");
        }
        return answer(200, "A reset link was sent to " + email);
    }

    private synchronized StandInServer.Reply email(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (empty(call.param("email")) || !call.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return answer(400, "Invalid email");
        }
        account.email = call.param("email");
        account.emailVerified = false;
        return answer(200, "A confirmation was sent to " + account.email);
    }

    private synchronized StandInServer.Reply connectQuickPlay(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        String device = call.param("username");
        Account owner = find(a -> device != null && device.equals(a.quickPlayDevice));
        if (owner != null && owner != account) {
            return answer(400, "This device is linked to another account");
        }
        account.quickPlayDevice = device;
        return answer(200, "Quick play linked");
    }

    private synchronized StandInServer.Reply disconnectQuickPlay(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (account.quickPlayDevice == null || !account.quickPlayDevice.equals(call.param("username"))) {
            return answer(400, "Quick play is not linked with this device");
        }
        if (account.password == null && account.facebookId == null) {
            return answer(400, "Protect the account before unlinking its last sign-in");
        }
        account.quickPlayDevice = null;
        return answer(200, "Quick play unlinked");
    }

    private synchronized StandInServer.Reply connectSocial(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        String facebookId = call.param("username");
        if (empty(facebookId) || empty(call.param("password"))) {
            return answer(400, "Facebook account required");
        }
        Account owner = find(a -> facebookId.equals(a.facebookId));
        if (owner != null && owner != account) {
            return answer(400, "This Facebook account is linked to another account");
        }
        account.facebookId = facebookId;
        return answer(200, "Facebook linked");
    }

    private synchronized StandInServer.Reply disconnectSocial(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        if (account.facebookId == null || !account.facebookId.equals(call.param("username"))) {
            return answer(400, "This Facebook account is not linked");
        }
        if (account.password == null && account.quickPlayDevice == null) {
            return answer(400, "Protect the account before unlinking its last sign-in");
        }
        account.facebookId = null;
        return answer(200, "Facebook unlinked");
    }

    private synchronized StandInServer.Reply protectAccount(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        String username = call.param("username");
        if (empty(username) || empty(call.param("password"))) {
            return answer(400, "Username and password required");
        }
        Account owner = find(a -> username.equalsIgnoreCase(a.username));
        if (owner != null && owner != account) {
            return answer(400, "Username already exists");
        }
        account.username = username;
        account.password = call.param("password");
        return answer(200, "Account protected");
    }

    private synchronized StandInServer.Reply removal(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        accounts.remove(account.id);
        server.userTokens.values().removeIf(id -> id.equals(String.valueOf(account.id)));
        return answer(200, "Account removed");
    }

    private synchronized StandInServer.Reply sdkSettings(StandInServer.Call call) {
        JsonObject config = new JsonObject();
        config.addProperty("cpp", server.url() + "/vgp/policy");
        config.addProperty("game_url", server.url() + "/vgp/game");
        config.addProperty("svh", false);
        config.addProperty("forget_password_popup", "RESET [username]:8079");
        config.addProperty("event_url", server.url() + "/vgp/event");
        JsonArray adList = new JsonArray();
        ads.forEach(adList::add);
        config.add("ads", adList);
        config.addProperty("show_mob", true);
        config.addProperty("is_intl", false);
        config.addProperty("help", server.url() + "/vgp/help");
        config.addProperty("show_log", false);
        JsonObject reply = reply(200, "OK");
        reply.add("config", config);
        return ok(reply);
    }

    private StandInServer.Reply paymentSettings(StandInServer.Call call) {
        if (empty(call.param("package_name"))) {
            return answer(400, "package_name required");
        }
        JsonObject config = new JsonObject();
        config.addProperty("ws", server.url() + "/vgp/wallet?package_name=" + call.param("package_name"));
        JsonArray iap = new JsonArray();
        for (String itemId : items.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", itemId);
            iap.add(item);
        }
        config.add("iap_items", iap);
        config.addProperty("facebook_int", true);
        config.addProperty("firebase_int", true);
        config.addProperty("appsflyer_int", true);
        config.addProperty("adjust_int", true);
        JsonObject reply = reply(200, "OK");
        reply.add("config", config);
        return ok(reply);
    }

    private synchronized StandInServer.Reply paymentDirect(StandInServer.Call call) {
        Account account = byToken(call.param("user_token"));
        if (account == null) {
            return answer(401, "Session expired");
        }
        StandInServer.Reply refused = refusePayment(call);
        if (refused != null) {
            return refused;
        }
        long price = items.get(call.param("item_id"));
        if (account.wallet < price) {
            JsonObject reply = reply(402, "Not enough money in the wallet");
            reply.addProperty("iap", call.param("item_id"));
            return ok(reply);
        }
        account.wallet -= price;
        server.paidOrders.put(call.param("partner_token"), String.valueOf(price));
        return answer(200, "Paid " + price + " VND from the wallet");
    }

    private synchronized StandInServer.Reply paymentInApp(StandInServer.Call call) {
        if (byToken(call.param("user_token")) == null) {
            return answer(401, "Session expired");
        }
        StandInServer.Reply refused = refusePayment(call);
        if (refused != null) {
            return refused;
        }
        String[] receipt = call.param("receipt_data") == null ? new String[0] : call.param("receipt_data").split("\\|\\|");
        if (!"1".equals(call.param("receipt_type")) || receipt.length != 3 || !receipt[2].equals(BillingClient.sign(receipt[1]))) {
            return answer(400, "Invalid receipt");
        }
        JsonObject purchase = JsonParser.parseString(receipt[1]).getAsJsonObject();
        if (!purchase.has("productIds") || !purchase.getAsJsonArray("productIds").toString().contains("\"" + call.param("item_id") + "\"")) {
            return answer(400, "The receipt is for another item");
        }
        String price = String.valueOf(items.get(call.param("item_id")));
        server.paidOrders.put(call.param("partner_token"), price);
        return answer(200, "Paid " + price + " VND by Google Play");
    }

    /** Why an order cannot be paid, or null. */
    private StandInServer.Reply refusePayment(StandInServer.Call call) {
        if (empty(call.param("partner_token"))) {
            return answer(400, "partner_token required");
        }
        if (server.paidOrders.containsKey(call.param("partner_token"))) {
            return answer(400, "This order is already paid");
        }
        if (!items.containsKey(call.param("item_id") == null ? "" : call.param("item_id"))) {
            return answer(404, "Unknown item " + call.param("item_id"));
        }
        return null;
    }

    private synchronized StandInServer.Reply log(StandInServer.Call call) {
        JsonObject event = JsonParser.parseString(call.body).getAsJsonObject();
        if (!event.has("event")) {
            return answer(400, "event required");
        }
        events.add(event);
        return answer(200, "OK");
    }

    private interface Match {
        boolean test(Account account);
    }

    private Account find(Match match) {
        for (Account account : accounts.values()) {
            if (match.test(account)) {
                return account;
            }
        }
        return null;
    }

    private Account byToken(String token) {
        String id = token == null ? null : server.userTokens.get(token);
        return id == null ? null : accounts.get(Long.parseLong(id));
    }

    private Account create() {
        Account account = new Account();
        account.id = nextId++;
        account.created = now();
        accounts.put(account.id, account);
        return account;
    }

    private void sendCode(Account account) {
        sms.put(account.pendingPhone, String.valueOf(100000 + Math.floorMod(UUID.randomUUID().hashCode(), 900000)));
    }

    /** A sign-in gives out a new token. */
    private StandInServer.Reply signedIn(Account account, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.userTokens.put(token, String.valueOf(account.id));
        account.lastSignin = now();
        return userReply(account, token, isNew);
    }

    private StandInServer.Reply userReply(Account account, String token, boolean isNew) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("username", account.username);
        user.addProperty("name", account.name);
        user.addProperty("email", account.email);
        user.addProperty("phone", account.phone);
        user.addProperty("gender", account.gender);
        user.addProperty("birthday", account.birthday);
        user.addProperty("avatar_url", "");
        user.addProperty("user_token", token);
        user.addProperty("created", account.created);
        user.addProperty("last_signin_time", account.lastSignin);
        user.addProperty("is_new", isNew);
        // Accounts without a password (quick play, Facebook) are asked to protect themselves.
        user.addProperty("show_protect_dialog", account.password == null);
        user.addProperty("email_verified", account.emailVerified);
        user.addProperty("can_update_username", account.username == null);
        JsonArray connect = new JsonArray();
        if (account.facebookId != null) {
            connect.add(2);
        }
        if (account.quickPlayDevice != null) {
            connect.add(3);
        }
        user.add("connect", connect);
        user.addProperty("personal_identity", account.personalIdentity);
        user.addProperty("place_of_issue", account.placeOfIssue);
        user.addProperty("date_of_issue", account.dateOfIssue);
        user.addProperty("address", account.address);
        user.addProperty("is_under_age", isUnderAge(account.birthday));
        user.addProperty("require_identify_info", false);
        user.addProperty("skip_require_identify_info", false);
        JsonObject reply = reply(200, "OK");
        reply.add("user", user);
        return ok(reply);
    }

    /** Under 18 by a birthday written yyyy/MM/dd; false when there is none. */
    private static boolean isUnderAge(String birthday) {
        try {
            LocalDate born = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyy/MM/dd"));
            return Period.between(born, LocalDate.now()).getYears() < 18;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static JsonObject reply(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static StandInServer.Reply answer(int code, String message) {
        return ok(reply(code, message));
    }

    /** Codes travel in the body; the HTTP status is 200. */
    private static StandInServer.Reply ok(JsonObject body) {
        return new StandInServer.Reply(200, body.toString());
    }

}
