/*
 * Works out whether data collection is on for one named app. The constructor checks, in order, a
 * value stored in that app's shared preferences, then a boolean flag in the manifest meta-data,
 * and uses true if neither is found. On API 24 and above, the preferences come from
 * device-protected storage. The Publisher is only stored.
 */
package app.firebase.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

public class DataCollectionPreferences {
    public final Publisher callbacks;
    public final Context appContext;
    public boolean enabled;
    public final SharedPreferences prefs;

    public DataCollectionPreferences(Context context, String appName, Publisher callbacks) {
        Context appContext = context;
        // Device-protected storage can be read before the user unlocks the device, so the setting
        // is available during direct boot.
        if (Build.VERSION.SDK_INT >= 24) {
            appContext = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.appContext = appContext;
        this.prefs = this.appContext.getSharedPreferences("com.google.firebase.common.prefs:" + appName, 0);
        this.callbacks = callbacks;
        boolean z = true;
        // A stored preference wins over the manifest. The true default in getBoolean never
        // applies, because the key's presence is checked first.
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            this.enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        try {
            PackageManager packageManager = this.appContext.getPackageManager();
            Bundle bundle = null;
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA. Without it, metaData is not filled in.
                ApplicationInfo appInfo = packageManager.getApplicationInfo(this.appContext.getPackageName(), 128);
                if (appInfo != null) {
                    bundle = appInfo.metaData;
                }
                if (bundle != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    z = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // z is still true if the package manager is null, the package is not found, or the
        // manifest lacks the key.
        this.enabled = z;
    }
}
