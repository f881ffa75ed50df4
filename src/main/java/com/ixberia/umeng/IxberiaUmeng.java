/*
 * Bridges a Unity game to Umeng analytics: Unity calls the instance methods, which forward to
 * MobclickAgent or UMConfigure. Static helpers use reflection to reach Unity's UnityPlayer and
 * Android's hidden application globals, so the class needs no compile-time link to either.
 * getActivity caches the Unity activity in a static field shared by every instance, and CallUnity
 * sends messages back to a named Unity GameObject.
 */
package com.ixberia.umeng;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class IxberiaUmeng {

    private static final String TAG = "=======Umeng========";
    private static Activity unityActivity;

    public static boolean CallUnity(String objName, String msgName, String msgValue)
    {
        try {
            Class<?> jc = Class.forName("com.unity3d.player.UnityPlayer");//取得UnityPlayer Class
            Method m = jc.getMethod("UnitySendMessage", String.class, String.class, String.class);//取得UnitySendMessage函数 参数为String,String,String
            // UnitySendMessage is static, so the class object passed as receiver is ignored. The
            // method returns true when the call went through, and false when UnityPlayer or the
            // method wasn't found or the call threw.
            m.invoke(jc, objName, msgName, msgValue);//调用UnityPlayer类的UnitySendMessage函数和参数
            return true;
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Activity getActivity() {
        // The first non-null activity is kept for good, so later calls never see a newer Unity
        // activity. A failed lookup leaves the field null and is retried on the next call.
        if(null == unityActivity) {
            try {
                Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                unityActivity = (Activity) unityPlayer.getDeclaredField("currentActivity").get(unityPlayer);
            } catch (ClassNotFoundException e) {
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
        }
        return unityActivity;
    }
    public static Application getCurApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getDeclaredMethod("currentApplication");
            currentApplication.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }

        Application app = null;
        try {
            Class<?> appGlobals = Class.forName("android.app.AppGlobals");
            Method initialApplication = appGlobals.getDeclaredMethod("getInitialApplication");
            initialApplication.setAccessible(true);
            // getInitialApplication is static, hence the null receiver. Any reflection failure
            // leaves app null, which Init and the event methods then pass to the SDK.
            app = (Application) initialApplication.invoke(null);
        } catch (Exception e) {
            // ignore
        }
        return app;
    }




    /**
     * Configures the SDK with the key Unity hands over; the SDK ignores a second init.
     */
    public void Init(String key) {
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(true);
        // The channel is passed as null here, unlike the asset-driven setup in
        // APPApplication.onCreate.
        UMConfigure.init(getCurApplication(), key, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        Log.i(TAG, "Init:" + key);
    }

    public void onResume() {
        // getActivity may return null when Unity's activity can't be reached, and that null goes
        // straight to MobclickAgent.
        MobclickAgent.onResume(getActivity());
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        MobclickAgent.onPause(getActivity());
        Log.i(TAG, "onPause");
    }

    public void onEvent(String eventID) {
        MobclickAgent.onEvent(getCurApplication(), eventID);
        Log.i(TAG, "onEvent:" + eventID);
    }

    public void onEvent(String eventID, String Label) {
        MobclickAgent.onEvent(getCurApplication(), eventID, Label);
        Log.i(TAG, "onEvent:" + eventID + "   Label:" + Label);
    }

    public void onEventObject(String eventID, Map<String, Object> params) {
        MobclickAgent.onEventObject(getCurApplication(), eventID, params);
        Log.i(TAG, "onEventObject:" + eventID);
    }
}
