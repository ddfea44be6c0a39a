/*
 * Wraps parsed JSON so that callers read fields with defaults instead of handling org.json
 * exceptions. The string constructor decides once whether the text is an object, an array or
 * neither. Key-based getters read only the object, while getJsonArrayListJson reads only the
 * array. Child objects come back as new wrappers around the same nested JSONObject, so reads can
 * go to any depth, and toString writes whichever of the two is held.
 */
package libx.android.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only view of a JSON text (an object or an array). Reads never throw: a missing or
 * mistyped value gives the default, and text that is no JSON gives an invalid wrapper.
 */
public class JsonWrapper {

    /**
     * At most one of jsonObject and jsonArray is set; when both are null the wrapper is invalid.
     */
    @Nullable
    private final JSONObject jsonObject;
    @Nullable
    private final JSONArray jsonArray;

    public JsonWrapper(@Nullable String json) {
        JSONObject object = null;
        JSONArray array = null;
        if (json != null && !json.trim().isEmpty()) {
            try {
                // nextValue reads a single JSON value, so a bare number, string or literal such as
                // "42" or "true" is neither an object nor an array, and the wrapper stays invalid.
                Object value = new JSONTokener(json).nextValue();
                if (value instanceof JSONObject) {
                    object = (JSONObject) value;
                } else if (value instanceof JSONArray) {
                    array = (JSONArray) value;
                }
            } catch (Throwable e) {
                CommonLog.e("safeThrowable", e);
            }
        }
        this.jsonObject = object;
        this.jsonArray = array;
    }

    public JsonWrapper(@Nullable JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        this.jsonArray = null;
    }

    public JsonWrapper(@Nullable JSONArray jsonArray) {
        this.jsonObject = null;
        this.jsonArray = jsonArray;
    }

    public boolean isValid() {
        return jsonObject != null || jsonArray != null;
    }

    @NonNull
    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    @NonNull
    public String getString(@NonNull String key, @NonNull String defaultValue) {
        // The isNull check keeps a JSON null from coming back as the text "null". A number comes
        // back as its text, so 5 gives "5".
        if (jsonObject == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return defaultValue;
        }
        return jsonObject.optString(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        // optInt also converts other numbers and numeric text, so 3.9 gives 3 and "12" gives 12.
        return jsonObject == null ? defaultValue : jsonObject.optInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, 0L);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return jsonObject == null ? defaultValue : jsonObject.optLong(key, defaultValue);
    }

    public double getDouble(@NonNull String key) {
        return getDouble(key, 0.0);
    }

    public double getDouble(@NonNull String key, double defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        // Numeric text such as "NaN" parses to NaN, and that case also returns the default.
        double value = jsonObject.optDouble(key, defaultValue);
        return Double.isNaN(value) ? defaultValue : value;
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        // optBoolean also accepts the text "true" or "false".
        return jsonObject == null ? defaultValue : jsonObject.optBoolean(key, defaultValue);
    }

    /**
     * The object under the key, or null when there is none.
     */
    @Nullable
    public JsonWrapper getJsonNode(@NonNull String key) {
        // A value that is present but is not an object also gives null.
        JSONObject node = jsonObject == null ? null : jsonObject.optJSONObject(key);
        return node == null ? null : new JsonWrapper(node);
    }

    /**
     * The objects of the array under the key; empty when there is none.
     */
    @NonNull
    public List<JsonWrapper> getJsonNodeList(@NonNull String key) {
        return toList(jsonObject == null ? null : jsonObject.optJSONArray(key));
    }

    /**
     * The objects of this wrapper's own array; empty when it holds no array.
     */
    @NonNull
    public List<JsonWrapper> getJsonArrayListJson() {
        return toList(jsonArray);
    }

    /**
     * The numbers of the array under the key; empty when there is none.
     */
    @NonNull
    public List<Long> getLongList(@NonNull String key) {
        ArrayList<Long> list = new ArrayList<>();
        JSONArray array = jsonObject == null ? null : jsonObject.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                // Items that are not numbers are skipped and fractions are cut off, so [1, "2",
                // 2.7] gives [1, 2].
                if (item instanceof Number) {
                    list.add(((Number) item).longValue());
                }
            }
        }
        return list;
    }

    @NonNull
    private static List<JsonWrapper> toList(@Nullable JSONArray array) {
        ArrayList<JsonWrapper> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Items that are not objects are dropped, so list positions can differ from array
                // positions.
                if (item != null) {
                    list.add(new JsonWrapper(item));
                }
            }
        }
        return list;
    }

    @NonNull
    @Override
    public String toString() {
        if (jsonObject != null) {
            return jsonObject.toString();
        }
        return jsonArray != null ? jsonArray.toString() : "";
    }
}
