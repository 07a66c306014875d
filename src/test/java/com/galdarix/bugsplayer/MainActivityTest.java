/*
 * Checks that MainActivity logs default values on start, then fetched values once a config file
 * exists.
 */
package com.galdarix.bugsplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startTellsDefaultsThenFetchedValues() throws Exception {
        File config = new File("target/ads");
        // With no file at the URL, the startup fetch cannot read values, so the first log line
        // should show the defaults 50, 50 and 0.
        config.delete();
        System.setProperty("remoteconfig.url", config.toURI().toString());
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Files.writeString(config.toPath(), "admob=30\ncauly=70\ndown=1\n");
        // The failed fetch left the stub's fetchedAt at 0, so this fetch reads the new file
        // instead of reusing a cached result.
        RemoteConfigHelper.getInstance().fetchConfig();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MainActivity");
        // One line is expected per success callback: one at startup and one after this fetch.
        assertEquals(2, logs.size());
        assertEquals("admob 50, cauly 50, down 0", logs.get(0).msg);
        assertEquals("admob 30, cauly 70, down 1", logs.get(1).msg);
    }
}
