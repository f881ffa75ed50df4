// Stand-in for Unity's player, which no registry serves: only what IxberiaUmeng reaches by
// reflection. The Unity side sets currentActivity; a message is logged, not sent to a game object.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String objName, String methodName, String value) {
        Log.i("UnityPlayer", "UnitySendMessage " + objName + "." + methodName + "(" + value + ")");
    }
}
