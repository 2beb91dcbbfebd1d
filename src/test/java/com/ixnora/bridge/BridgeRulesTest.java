/*
 * Drives a whole Game harness in landscape to check the bridge's rules. Pay's JSON becomes an
 * order: for a known item the missing name and price come from the SDK params, while an unknown
 * item keeps the game's price and gets an empty name and item_id. SubmitExtraData sends each type
 * to Firebase events or the VGP tracker and skips types that log nothing and unparseable role
 * data. ChannelSdk.exit answers with the caller's params or an empty map. Before each test one
 * pack is sold on the VGP side and the game starts; afterwards it stops.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralletix.sdk.data.AppDataManager;
import com.telrorix.wjqk.Game;
import com.telrorix.wjqk.GameMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.SgServer;
import standin.StandInServer;

/** The rules the game's jobs rest on: what Pay's JSON becomes, where SubmitExtraData goes, what exit answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class BridgeRulesTest {
    /**
     * The role JSON is left open, so each call can append extra fields and then the closing brace.
     */
    private static final String ROLE = "{\"roleID\":\"r1\",\"roleName\":\"Kiem\",\"roleLevel\":5,\"serverID\":7,"
            + "\"serverName\":\"S7\",\"createRoleTime\":1700000000,\"vip\":2";

    private final Game game = new Game();

    @Before
    public void start() throws Exception {
        // 100000 is the price the first order below expects for item 2.
        game.vgp.sell("dev.song.kiem.loan.vu.pack2", 100000);
        game.start();
    }

    @After
    public void stop() throws Exception {
        game.stop();
    }

    @Test
    public void payTakesWhatTheGameLeftOutFromTheSdkParamsAndAnUnknownItemHasNoProduct() throws Exception {
        game.login();
        // Item 2 with price "0" and an empty itemName, so the price and name have to come from the
        // SDK params.
        game.activity.Pay(pay("2", "0"));

        // Waits for the direct payment call; by then the order call it follows has been recorded.
        game.waitFor(() -> !game.server.calls("*/payment/direct").isEmpty());
        StandInServer.Call order = game.server.calls(SgServer.ORDER).get(0);
        assertEquals("2", order.param("product_id"));
        assertEquals("100000", order.param("price"));
        assertEquals("300 KNB", order.param("product_name"));
        assertEquals("cp-2", order.param("game_order"));
        assertEquals("role-7", order.param("role_id"));
        // mid is "pmqy_" followed by the logged-in user's id.
        assertEquals("pmqy_" + AppDataManager.getInstance().getUser().getId(), order.param("mid"));
        assertEquals("yuenan", order.param("pay_type"));
        assertEquals("pmqy", order.query.get("nickname"));
        assertTrue(order.param("ext").contains("\"roleId\":\"role-7\""));
        assertTrue(order.param("notify_url").contains("pmqy"));

        // after the first Pay's busy time: an item the SDK params do not know, priced by the game
        game.run(5000);
        // Item 99 is not in the SDK params, so the game's price of 5000 stays and the name is
        // empty.
        game.activity.Pay(pay("99", "5000"));
        game.waitFor(() -> game.server.calls("*/payment/direct").size() == 2);
        StandInServer.Call unknown = game.server.calls(SgServer.ORDER).get(1);
        assertEquals("5000", unknown.param("price"));
        assertEquals("", unknown.param("product_name"));
        // Each Pay gets its own order id.
        assertNotEquals(order.param("orderid"), unknown.param("orderid"));
        assertEquals("", game.server.calls("*/payment/direct").get(1).param("item_id"));
    }

    /** Pay's JSON for an item the game gives no name. */
    private static String pay(String itemId, String price) {
        return "{\"itemId\":\"" + itemId + "\",\"cpOrderId\":\"cp-" + itemId + "\",\"price\":\"" + price + "\",\"itemName\":\"\","
                + "\"itemDes\":\"\",\"roleId\":\"role-7\",\"roleName\":\"Kiem\",\"coinName\":\"KNB\",\"remainCoin\":\"5\","
                + "\"serverId\":\"3\",\"serverName\":\"S3\",\"roleLevel\":\"12\",\"vip\":\"1\",\"legionName\":\"\"}";
    }

    @Test
    public void submitExtraDataGoesWhereItsTypeSays() throws Exception {
        // FirebaseAnalytics here keeps logged events as strings that begin with the event name;
        // clearing drops whatever the start logged.
        List<String> firebase = FirebaseAnalytics.getInstance(game.activity).events;
        firebase.clear();
        game.activity.SubmitExtraData(ROLE + "}", GameMainActivity.em_select_server);
        game.activity.SubmitExtraData(ROLE + "}", GameMainActivity.em_create_role);
        game.activity.SubmitExtraData(ROLE + "}", GameMainActivity.em_role_uplevel);
        game.activity.SubmitExtraData(ROLE + "}", GameMainActivity.em_vip_change);
        game.activity.SubmitExtraData(ROLE + ",\"recharge_type\":1}", GameMainActivity.em_recharge_to_account);
        game.activity.SubmitExtraData(ROLE + ",\"recharge_type\":0,\"recharge_price\":20000,\"recharge_product_id\":\"p1\"}",
                GameMainActivity.em_recharge_to_account);
        game.activity.SubmitExtraData("not json", GameMainActivity.em_role_uplevel);
        game.activity.SubmitExtraData("not json", GameMainActivity.em_download_success);
        // Only four of the eight calls reach Firebase. select_server, vip_change, the type-1
        // recharge and the unparseable uplevel log nothing. In order, create_role gives sign_up,
        // the valid uplevel gives level_up, the type-0 recharge gives purchase, and
        // download_success logs even with unparseable data.
        assertEquals(List.of("sign_up", "level_up", "purchase", "vt_resource_download_success"),
                firebase.stream().map(e -> e.substring(0, e.indexOf(' '))).collect(Collectors.toList()));
        // The VGP purchase arrives from another thread, so the list is copied before each scan and
        // is never read while it changes.
        game.waitFor(() -> List.copyOf(game.vgp.events).stream().anyMatch(e -> e.get("event").getAsString().equals("purchase")));
        // The purchase's item id comes from recharge_product_id.
        assertEquals("p1", List.copyOf(game.vgp.events).stream().filter(e -> e.get("event").getAsString().equals("purchase"))
                .findFirst().get().get("purchase_item_id").getAsString());
    }

    @Test
    public void exitAnswersWithTheCallersParamsOrAnEmptyMap() throws Exception {
        List<Map<String, String>> answers = new ArrayList<>();
        // A null params map must be answered with an empty map.
        ChannelSdk.getInstance().exit(game.activity, null, answers::add);
        ChannelSdk.getInstance().exit(game.activity, Map.of("isExit", "true"), answers::add);
        // Runs the game for 50 ms so the posted answers arrive; the expected list also shows they
        // come in call order.
        game.run(50);
        assertEquals(List.of(Map.of(), Map.of("isExit", "true")), answers);
    }
}
