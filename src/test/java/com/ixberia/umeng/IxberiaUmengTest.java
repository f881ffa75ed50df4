/*
 * Tests the static helpers of IxberiaUmeng: forwarding a message to UnityPlayer, the activity it
 * returns and the application it returns. Each test reads Unity's side through UnityPlayer's
 * static field and log.
 */
package com.ixberia.umeng;

import static org.junit.Assert.*;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IxberiaUmengTest {
    @Test
    public void callUnityDeliversToThePlayer() {
        assertTrue(IxberiaUmeng.CallUnity("Analytics", "OnReport", "sent"));
        // UnityPlayer logs "objName.methodName(value)" under the "UnityPlayer" tag, so the first
        // entry shows the exact call.
        assertEquals("UnitySendMessage Analytics.OnReport(sent)", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
    }

    @Test
    public void getActivityKeepsTheActivityUnitySet() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        UnityPlayer.currentActivity = activity;
        assertSame(activity, IxberiaUmeng.getActivity());
        // Clearing the field after the first read checks that getActivity then still returns the
        // activity it saw earlier.
        UnityPlayer.currentActivity = null;
        assertSame(activity, IxberiaUmeng.getActivity());
    }

    @Test
    public void getCurApplicationGivesTheRunningApp() {
        assertSame(RuntimeEnvironment.getApplication(), IxberiaUmeng.getCurApplication());
    }
}
