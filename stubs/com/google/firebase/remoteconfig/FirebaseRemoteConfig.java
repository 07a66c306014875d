// Stand-in for Firebase Remote Config: fetch reads key=value lines from the URL in the
// system property remoteconfig.url.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig
{
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private Map<String, Object> defaults;
    private Properties fetched, active = new Properties();
    private long fetchedAt;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    /**
     * Reads synchronously on the calling thread and returns an already finished task, unlike
     * Firebase, which fetches over the network in the background.
     */
    public Task<Void> fetch(long cacheExpiration) {
        if (System.currentTimeMillis() - fetchedAt >= cacheExpiration * 1000) {
            try (InputStream in = new URL(System.getProperty("remoteconfig.url")).openStream()) {
                Properties values = new Properties();
                values.load(in);
                fetched = values;
                fetchedAt = System.currentTimeMillis();
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    public void activateFetched() {
        active = fetched;
    }

    public long getLong(String key) {
        return Long.parseLong(String.valueOf(active.getOrDefault(key, defaults.getOrDefault(key, 0))));
    }
}
