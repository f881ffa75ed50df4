/*
 * Runnable walkthrough of the calls a Unity game makes. It sets the activity, calls Init with a
 * key, opens a session, sends three kinds of events, closes the session and sends a message back
 * to a game object. It asserts nothing; its output is the log, which it prints.
 */
package com.ixberia.umeng;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import java.util.Collections;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Unity's part, run by `mvn test -Dtest=UnityExample`: the host starts the app, then the game calls. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @BeforeClass
    public static void printLog() {
        // Sends Robolectric's captured logs to standard output, so a run shows each SDK and
        // UnityPlayer line.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        IxberiaUmeng umeng = new IxberiaUmeng();
        umeng.Init("your-umeng-appkey");
        umeng.onResume();
        umeng.onEvent("level_start");
        umeng.onEvent("level_end", "win");
        umeng.onEventObject("purchase", Collections.singletonMap("item", "gem"));
        umeng.onPause();
        // The return value is ignored; the printed UnitySendMessage line shows the delivery.
        IxberiaUmeng.CallUnity("Analytics", "OnReport", "sent");
    }
}
