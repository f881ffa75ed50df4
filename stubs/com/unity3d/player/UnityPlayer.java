package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player, which no registry serves: only what IxberiaUmeng reaches by
 * reflection. The Unity side sets currentActivity; a message is logged instead of reaching a game
 * object.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String objName, String methodName, String value) {
        Log.i("UnityPlayer", "UnitySendMessage " + objName + "." + methodName + "(" + value + ")");
    }
}
