/*
 * Loads ad-related settings from Firebase Remote Config, copies them into static fields of
 * CommonUtil, then notifies the registered listener. setRemoteConfigListener stores the listener,
 * installs in-code defaults and starts a fetch. fetchConfig uses the config object set there, so
 * it must not run before that call. Both the success and failure paths of the fetch end in
 * applyRemoteConfig, so the listener hears back either way.
 */
package com.galdarix.bugsplayer;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigHelper
{
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    RemoteConfigListener mRemoteConfigListener;

    /**
     * Holder class: the JVM creates the instance only when getInstance first touches it, and class
     * initialization makes that creation thread-safe.
     */
    private static class Singleton {
        private static final RemoteConfigHelper instance = new RemoteConfigHelper();
    }

    public static RemoteConfigHelper getInstance() {
        return RemoteConfigHelper.Singleton.instance;
    }

    private RemoteConfigHelper()    {
    }

    public void setRemoteConfigListener(RemoteConfigListener listener) {
        mRemoteConfigListener = listener;

        // Firebase Remote Config 초기화
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();

        // These defaults apply until fetched values are activated, and also when a fetch fails:
        // admob and cauly start at 50 each, down at 0.
        Map<String, Object> remoteConfigValues = new HashMap<>();

        remoteConfigValues.put("admob", 50);
        remoteConfigValues.put("cauly", 50);
        remoteConfigValues.put("down", 0);

        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(remoteConfigValues);

        fetchConfig();
    }

    public void fetchConfig() {

        // Values cached within this many seconds are reused instead of making a new server
        // request.
        long cacheExpiration = 3600; // 1시간 (3600초)
        // 서버로부터 데이터를 가져옴
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Fetched values are invisible to getLong until activated, so this must
                        // come before applyRemoteConfig.
                        mFirebaseRemoteConfig.activateFetched();
                        applyRemoteConfig();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("RemoteConfigHelper", "Error fetching config: " + e.getMessage());
                        // On failure, getLong returns the defaults or any earlier activated
                        // values.
                        applyRemoteConfig();
                    }
                });
    }

    private void applyRemoteConfig() {
        // Remote Config에서 정보 가져오기
        CommonUtil.adfit = 0;
        CommonUtil.admob = (int)mFirebaseRemoteConfig.getLong("admob");
        CommonUtil.cauly = (int)mFirebaseRemoteConfig.getLong("cauly");
        CommonUtil.useDown = (int)mFirebaseRemoteConfig.getLong("down");

        mRemoteConfigListener.onSuccess();
    }
}
