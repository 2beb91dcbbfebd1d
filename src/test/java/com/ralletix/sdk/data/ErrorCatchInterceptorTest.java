/*
 * Checks how failed account calls are handled for a signed-in user. Before each test the VGP app
 * starts against the test server, the SDK gets a callback that records logouts, and a user is
 * registered and marked as logged in through the server. An ended session or an HTTP 401 must call
 * onUserLogout and set the logged-out mode. A 500, a 404 or no network must only toast a message.
 * The 401 test also checks the query that every call carries.
 */
package com.ralletix.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.VgpApp;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.interfaces.VGPSDKCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorCatchInterceptorTest {
    private final StandInServer server = new StandInServer();
    /**
     * Collects onUserLogout calls, so "[logout]" means exactly one logout.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        VgpApp.start(server);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        VGPGameSDK.getInstance().init(game, new VGPSDKCallback() {
            @Override
            public void onUserLogout() {
                heard.add("logout");
            }

            @Override
            public void onUserLoginSuccess(UserInfo userInfo) {
            }

            @Override
            public void onPaymentFinished() {
            }
        });
        AppDataManager data = AppDataManager.getInstance();
        // blockingGet waits for the sign-up, so the user exists before its login info is stored.
        User user = data.register("player02", "secret2", "p2@mail.example", "dev-2", "VGP", "", "", "").blockingGet().getUser();
        // Server login mode is the state the tests below expect to switch to logged out.
        data.updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEndedSessionLogsOutWithAToast() {
        AppDataManager data = AppDataManager.getInstance();
        // The server is expected to answer this token as an ended session; idle then runs the
        // posted logout and toast.
        data.tokenLogin("expired-token", "dev-2", "VGP", "", "", "").blockingGet();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[logout]", heard.toString());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data.getCurrentUserLoggedInMode());
        assertEquals("Phiên đăng nhập đã hết hạn, vui lòng đăng nhập lại", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttp401LogsOut() {
        // Only the user-info route answers 401; the other routes keep their usual replies.
        server.route("*/account/user", call -> new StandInServer.Reply(401, "{}"));
        AppDataManager data = AppDataManager.getInstance();
        // onErrorComplete turns the expected error into completion, so blockingGet returns instead
        // of throwing.
        data.getUserInfo(data.getUser().getUser_token()).onErrorComplete().blockingGet();

        assertEquals("[logout]", heard.toString());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), data.getCurrentUserLoggedInMode());
        // every call carries the app token, the OS and the language
        for (StandInServer.Call call : List.of(server.calls("*/account/signup-with-email").get(0), server.calls("*/account/user").get(0))) {
            assertEquals("YOUR_VGP_APP_TOKEN", call.query.get("app_token"));
            assertEquals("Android", call.query.get("os"));
            assertEquals("vi", call.query.get("lang"));
        }
    }

    @Test
    public void serverAndNetworkFailuresToastTheirMessage() {
        AppDataManager data = AppDataManager.getInstance();
        server.route("*/account/user", call -> new StandInServer.Reply(500, "{}"));
        // A 500 toasts a server-trouble message.
        data.getUserInfo(data.getUser().getUser_token()).onErrorComplete().blockingGet();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Máy chủ đang gặp sự cố, vui lòng thử lại sau", ShadowToast.getTextOfLatestToast());

        server.route("*/account/user", call -> new StandInServer.Reply(404, "{}"));
        // Any other failing status toasts a connection error that names the code, here 404.
        data.getUserInfo(data.getUser().getUser_token()).onErrorComplete().blockingGet();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lỗi kết nối (mã 404)", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even the 200 reply below is expected to give the no-network
        // toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.route("*/account/user", call -> new StandInServer.Reply(200, "{\"code\":200}"));
        // No onErrorComplete here, because a 200 reply is expected to succeed.
        data.getUserInfo(data.getUser().getUser_token()).blockingGet();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Không có kết nối mạng", ShadowToast.getTextOfLatestToast());
        // None of these failures may log the user out.
        assertFalse(heard.contains("logout"));
    }
}
