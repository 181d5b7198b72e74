/*
 * Shows the more-apps screen. A ListView from activity_more_app is bound to an apps_adapter built
 * over the activity's list, so the adapter shows what is in that list.
 */
package com.Music.app.ringtones.view;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.Music.app.ringtones.R;
import com.Music.app.ringtones.adapters.apps_adapter;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class moreApp extends  AppCompatActivity {
    private apps_adapter adapter;
    private ArrayList list;
    private ListView listApp;
    private UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        list = new ArrayList();
        listApp = findViewById(R.id.list_apps);
        adapter = new apps_adapter(list, this);
        listApp.setAdapter(adapter);
    }

    /**
     * Releases the native ad, when one is held, before the activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
