/*
 * Registers itself as RemoteConfigHelper's listener when created, then logs CommonUtil's admob,
 * cauly and useDown values each time the helper reports success.
 */
package com.galdarix.bugsplayer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class MainActivity extends Activity implements RemoteConfigListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteConfigHelper.getInstance().setRemoteConfigListener(this);
    }

    @Override
    public void onSuccess() {
        Log.i("MainActivity", "admob " + CommonUtil.admob + ", cauly " + CommonUtil.cauly
                + ", down " + CommonUtil.useDown);
    }
}
