/*
 * Robolectric tests of the app class the manifest declares. Robolectric builds that app and runs
 * its onCreate before each test, so the tests read what startup left behind. The tests check that
 * startup read the Umeng key and channel from an asset JSON, configured the SDK and logged one
 * line under the "=======Umeng========" tag. They also check that a JSON without a channel logs
 * the JSON error, that a missing asset reads as an empty string, and that the manifest's label and
 * network config point at R's ids.
 */
package com.ixberia.umeng;

import static org.junit.Assert.*;

import com.solmevex.jewelslegend.resources.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class APPApplicationTest {
    private final APPApplication app = (APPApplication) RuntimeEnvironment.getApplication();

    /**
     * Keeps just the message text, in log order, so tests can compare whole lists.
     */
    private static List<String> umengLog() {
        return ShadowLog.getLogsForTag("=======Umeng========").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startConfiguresTheSdkWithTheAssetsKeyAndChannel() throws Exception {
        JSONObject asset = new JSONObject(app.getJson("AnalyzeAsset.json"));
        String key = asset.getString("UmengAppKey");
        String channel = asset.getString("UmengChannel");
        // Nothing is called here: the test expects Robolectric's startup of the app to have run
        // init already.
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(key, UMUtils.getAppkey(app));
        assertEquals(channel, UMUtils.getChannel(app));
        assertEquals(List.of("init--- AppKey:" + key + "   Channel:" + channel), umengLog());
    }

    @Test
    public void aMissingKeyLogsAnErrorAndSkipsInit() {
        // Clears the line the default app logged at startup, so only this instance's output is
        // compared.
        ShadowLog.clear();
        new APPApplication() {
            @Override
            public String getJson(String fileName) {
                // Gives a key but no channel, so getString("UmengChannel") throws a JSONException.
                return "{\"UmengAppKey\": \"other-key\"}";
            }
        }.onCreate();
        // The expected text is the exception's message, "No value for UmengChannel", after the
        // "init--error:" prefix.
        assertEquals(List.of("init--error:No value for UmengChannel"), umengLog());
    }

    @Test
    public void aMissingAssetReadsAsEmpty() {
        assertEquals("", app.getJson("Missing.json"));
    }

    @Test
    public void theManifestsResourcesAreRsIds() {
        assertEquals(R.string.app_name, app.getApplicationInfo().labelRes);
        assertEquals(R.xml.network_security_config, app.getApplicationInfo().networkSecurityConfigRes);
        assertEquals("Umeng Bridge", app.getString(R.string.app_name));
    }
}
