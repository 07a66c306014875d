/*
 * Callback run after RemoteConfigHelper copies the settings, whether or not the fetch succeeded.
 */
package com.galdarix.bugsplayer;

public interface RemoteConfigListener
{
    void onSuccess();
}
