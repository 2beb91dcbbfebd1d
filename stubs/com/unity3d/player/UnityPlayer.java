package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view. No engine runs here: the player is an empty view
 * that the activity shows, and UnitySendMessage, the way Java answers the game's C# scripts,
 * prints each message and keeps it in {@link #messages} ({gameObject, method, message}), oldest
 * first.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        System.out.println("UnitySendMessage(\"" + gameObject + "\", \"" + method + "\", \"" + message + "\")");
    }
}
