/*
 * Loads the items of "payData" in the SDK params into the game's store, starts the game, then runs
 * each call from the "unity.calls" list against the activity by reflection. Each call is followed
 * by game.run(3000) and a screen capture. split parses both the call list and each call's
 * arguments. screen rebuilds the picture from the window manager's own lists of views and their
 * layout params, drawing each window centred on a bitmap the size of the activity's decor view.
 */
package com.telrorix.wjqk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import com.cynevel.sdk.common.DataConfigLoader;
import com.ixderia.analytics.utils.json.KJSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The start command (see README, "Starting the program"), not a test: starts the program as
 * Android does, with the stand-in server, then plays Unity's part, the calls given in the system
 * property "unity.calls" (separated by ";", e.g. {@code InitUnityCallBackGameObject(SDKManager,OnSDKMessage);Login()}).
 * Each call's result and each UnitySendMessage are printed, and the screen after each call is
 * written to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    /**
     * The calls used when the system property "unity.calls" is not set.
     */
    static final String CALLS = "InitUnityCallBackGameObject(" + Game.OBJECT + "," + Game.METHOD + ");Login()";

    /** OkHttp's log, which goes to logcat on a device, stays off the console. */
    static final Logger OKHTTP = Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void run() throws Exception {
        // WARNING drops OkHttp's INFO-level request lines. The static field keeps the Logger
        // reachable, since LogManager holds loggers only weakly and a collected one would lose
        // this level.
        OKHTTP.setLevel(Level.WARNING);
        Game game = new Game();
        // the store sells the game's items at the prices of the SDK params
        KJSONObject payData = DataConfigLoader.getInstance().loadSDKParamsJSON(RuntimeEnvironment.getApplication()).getJSONObject("payData");
        // Each key of payData names one item. A price that is not a whole number, such as "0.99",
        // makes Long.parseLong throw and ends the run.
        for (Iterator<String> ids = payData.keys(); ids.hasNext(); ) {
            KJSONObject item = payData.getJSONObject(ids.next());
            game.vgp.sell(item.getString("productId"), Long.parseLong(item.getString("price")));
        }
        game.start();
        System.out.println("Started: " + game.activity.getClass().getName() + ", stand-in server at " + game.server.url());
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        // Blank entries, such as one after a trailing ";", are skipped.
        for (String call : split(System.getProperty("unity.calls", CALLS), ';')) {
            if (call.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            try {
                Object result = call(game.activity, call.trim());
                if (result != null) {
                    System.out.println("  returns " + result);
                }
            } catch (InvocationTargetException e) {
                System.out.println("  throws " + e.getCause());
            }
            game.run(3000);
            // The name is the call up to its first "(", so the second call "Login()" gives
            // 02-Login.png.
            File png = new File(dir, String.format("%02d-%s.png", ++n, call.trim().replaceAll("\\(.*", "")));
            screen(game, png);
            System.out.println("  screen: " + png.getPath());
        }
        game.stop();
    }

    /** Calls the activity's public method of that name as Unity does, with the text arguments converted. */
    static Object call(Activity activity, String call) throws Exception {
        int open = call.indexOf('(');
        String name = open < 0 ? call : call.substring(0, open);
        // For "InitUnityCallBackGameObject(SDKManager,OnSDKMessage)" this gives ["SDKManager",
        // "OnSDKMessage"]. split returns at least one part, so empty parentheses still give one
        // empty argument, and "Login()" matches only a Login with at least one parameter.
        List<String> args = open < 0 ? new ArrayList<>() : split(call.substring(open + 1, call.lastIndexOf(')')), ',');
        for (Method method : activity.getClass().getMethods()) {
            // The first public method with that name and enough parameters wins; getMethods has no
            // fixed order, so overloads are picked arbitrarily. Parameters beyond the given
            // arguments stay null, which invoke rejects for primitive types.
            if (method.getName().equals(name) && method.getParameterCount() >= args.size()) {
                Object[] values = new Object[method.getParameterCount()];
                for (int i = 0; i < args.size(); i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    // Only int parameters are converted; every other type receives the raw text,
                    // untrimmed.
                    values[i] = type == int.class ? Integer.parseInt(args.get(i).trim()) : args.get(i);
                }
                return method.invoke(activity, values);
            }
        }
        throw new IllegalArgumentException("GameMainActivity has no method " + call);
    }

    /** Splits at the separator where it stands outside braces, brackets and quotes. */
    static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        StringBuilder part = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Quote characters toggle the quoted state and are kept in the part. Brackets are
            // counted together, not matched by kind, so "f({\"a\":1,\"b\":2});g()" split at ';'
            // gives two parts.
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && (c == '{' || c == '[' || c == '(')) {
                depth++;
            } else if (!quoted && (c == '}' || c == ']' || c == ')')) {
                depth--;
            } else if (!quoted && depth == 0 && c == separator) {
                parts.add(part.toString());
                part.setLength(0);
                continue;
            }
            part.append(c);
        }
        // The last part is always added, so empty text gives [""] and a trailing separator gives a
        // trailing empty part.
        parts.add(part.toString());
        return parts;
    }

    /**
     * Every window on screen (activities, dialogs, each followed by its popups), bottom first;
     * those smaller than the screen centred.
     */
    static void screen(Game game, File png) throws Exception {
        View base = game.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        // mViews and mParams are parallel lists, so index i of each describes the same window.
        // Copies keep the loops stable if windows change while drawing.
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(windows, "mViews"));
        List<WindowManager.LayoutParams> params = new ArrayList<>(ReflectionHelpers.<List<WindowManager.LayoutParams>>getField(windows, "mParams"));
        for (int i = 0; i < views.size(); i++) {
            // Each top-level window is drawn in list order, bottom first, followed by the
            // sub-windows whose token is that window's token, so popups land on their owner.
            if (!isSubWindow(params.get(i))) {
                draw(canvas, views.get(i));
                for (int j = 0; j < views.size(); j++) {
                    if (isSubWindow(params.get(j)) && params.get(j).token == views.get(i).getWindowToken()) {
                        draw(canvas, views.get(j));
                    }
                }
            }
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static boolean isSubWindow(WindowManager.LayoutParams params) {
        return params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    static void draw(Canvas canvas, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            canvas.save();
            // The bitmap is the decor view's size, e.g. 1280x720 px for 640x360dp at xhdpi. A
            // full-size decor view gets no offset; an 800x400 dialog is shifted by (240, 160).
            canvas.translate((canvas.getWidth() - view.getWidth()) / 2f, (canvas.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
