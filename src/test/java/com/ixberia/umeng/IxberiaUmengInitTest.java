/*
 * Checks that Init configures the SDK with the key the Unity side passes. The Config sets a plain
 * Application, so no startup code configures the SDK first.
 */
package com.ixberia.umeng;

import static org.junit.Assert.*;

import android.app.Application;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A plain Application, in a JVM of its own, leaves the SDK unconfigured for Init. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxberiaUmengInitTest {
    @Test
    public void initConfiguresTheSdkWithUnitysKey() {
        // Precondition: it must be false here, or the later assertTrue would prove nothing.
        assertFalse(UMConfigure.getInitStatus());
        new IxberiaUmeng().Init("unity-key");
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("unity-key", UMUtils.getAppkey(RuntimeEnvironment.getApplication()));
    }
}
