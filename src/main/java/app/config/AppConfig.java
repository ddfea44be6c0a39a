/*
 * Reads app configuration values from resources by id and memoizes them in static maps. Each
 * public getter passes a resource id and a label to one of two private loaders, which check the
 * cache, load on a miss, cache only usable values and log the outcome.
 */
package app.config;

import com.base.sys.utils.CheckUtils;
import com.base.sys.utils.ResourceUtils;
import com.galvavik.android.LayoutResourceIds;
import com.galvavik.android.ResourceIds3;
import com.galvavik.android.sys.AppLog;

import java.util.HashMap;

public class AppConfig {

    /**
     * Keyed by resource id; only non-empty strings are stored.
     */
    private static HashMap<Integer, String> stringCache = new HashMap();
    private static HashMap<Integer, Integer> intCache = new HashMap();

    public static int getAppPackId() { return getIntValue(LayoutResourceIds.readResA, "app_pack_id"); }

    public static String getAppShortName() { return getStringValue(ResourceIds3.appShortName, "app_short_name"); }

    public static String getAppsFlyerKey() { return getStringValue(ResourceIds3.appsFlyerKey, "key_appsflyer"); }

    public static String getBuglyKey() { return getStringValue(ResourceIds3.buglyKey, "key_bugly");}


    /**
     * The key argument only appears in log text and is never used for lookup.
     */
    private static int getIntValue(int id, String key) {
        Integer tmp = intCache.get(id);
        if (CheckUtils.isNull(tmp)) {
            int loaded = ResourceUtils.getInteger(id);
            tmp = loaded;
            // Values that CheckUtils.isInvalid rejects stay out of the cache, so every later call
            // reloads them.
            if (!CheckUtils.isInvalid(loaded)) {
                intCache.put(id, tmp);
            }
        }
        Integer v = tmp;

        if (CheckUtils.isInvalid(v)) {
            AppLog.error("getKeyValueInt Error:" + key + " = " + v);
        } else {
            // A valid pack id is logged only in debug mode, while every other valid int is always
            // logged.
            if (LayoutResourceIds.readResA == id) {
                if (AppContext.instance.isAppDebug()) {
                    AppLog.info("getKeyValueString:" + key + " = " + v);
                }
            } else {
                AppLog.info("getKeyValueString:" + key + " = " + v);
            }
        }

        return v;
    }

    private static String getStringValue(int id, String key) {
        String tmp = stringCache.get(id);
        if (CheckUtils.isEmpty(tmp)) {
            tmp = ResourceUtils.getString(id);
            // Empty results are not cached, so a missing string is fetched again on each call.
            if (!CheckUtils.isEmpty(tmp)) {
                stringCache.put(id, tmp);
            }
        }
        String value = tmp;

        if (CheckUtils.isEmpty(value)) {
            AppLog.error("getKeyValueString Error:" + key + " = " + value);
        } else {
            if (AppContext.instance.isAppDebug()) {
                AppLog.info("getKeyValueString:" + key + " = " + value);
            }
        }

        return value;
    }

}
