/*
 * Reads the Umeng app key and channel from a bundled JSON asset when the application process
 * starts, then initializes the Umeng SDK with them and logs the outcome. getJson supplies the
 * asset text that onCreate parses.
 */
package com.ixberia.umeng;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class APPApplication extends Application {

    private static final String TAG = "=======Umeng========";

    @Override
    public void onCreate() {
        super.onCreate();

        String json = getJson( "AnalyzeAsset.json");
        try {
            // Both keys are required, because getString throws JSONException when either is
            // absent. A missing key, or asset text that isn't a JSON object, skips SDK setup and
            // only logs the error.
            JSONObject obj = new JSONObject(json);
            String appKey = obj.getString("UmengAppKey");
            String channel = obj.getString("UmengChannel");

            UMConfigure.setProcessEvent(true);
            UMConfigure.setLogEnabled(true);
            UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
            Log.i(TAG, "init--- AppKey:" + appKey + "   Channel:" + channel);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "init--error:" + e.getMessage());
        }

    }

    public String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which leaves JSON whitespace between tokens
                // harmless. If reading fails, the method returns whatever was read before the
                // failure.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
