/*
 * Drives a session through IxberiaUmeng, then checks the SDK's own storage. It checks three
 * things: no error logs, a session id in shared preferences, and the event names in a local
 * database. UnityPlayer.currentActivity must be set before onResume, since the check for error
 * logs depends on a usable activity.
 */
package com.ixberia.umeng;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** In a JVM of its own: the SDK keeps the activities and events of the process's first app. */
@RunWith(RobolectricTestRunner.class)
public class IxberiaUmengSessionTest {
    @Test
    public void sessionAndEventsReachTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so it is live when the
        // session calls run.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Drops logs from startup, so the check for error logs sees only the calls below.
        ShadowLog.clear();
        IxberiaUmeng umeng = new IxberiaUmeng();
        umeng.onResume();
        umeng.onEvent("level_start");
        umeng.onEvent("level_end", "win");
        umeng.onEventObject("purchase", Collections.singletonMap("item", "gem"));
        umeng.onPause();
        // The SDK logs an error for a null activity or context.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.type == Log.ERROR));
        // A session id under "session_id" in "umeng_general_config" shows that onResume began a
        // session.
        assertNotNull(app.getSharedPreferences("umeng_general_config", 0).getString("session_id", null));
        // Called before the database is read; the test expects the events in ua.db only after
        // this.
        MobclickAgent.onKillProcess(app);
        List<String> ids = new ArrayList<>();
        try (SQLiteDatabase db = app.openOrCreateDatabase("ua.db", 0, null);
                Cursor c = db.rawQuery("SELECT __e FROM __et", null)) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        // containsAll lets the table hold other rows; the list is the failure message, to show
        // what was stored.
        assertTrue(ids.toString(), ids.containsAll(List.of("level_start", "level_end", "purchase")));
    }
}
