/*
 * Collects key/value pairs into one org.json object, which toString writes out as text. Each
 * append method returns the same builder for chaining, and both collection methods build a
 * JSONArray first and pass it through append, so every write gets the same null and error
 * handling.
 */
package libx.android.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Builds a JSON object by appending key/value pairs; toString gives its text. A null value is
 * left out.
 */
public class JsonBuilder {

    private final JSONObject jsonObject = new JSONObject();

    @NonNull
    public JsonBuilder append(@NonNull String key, @Nullable Object value) {
        // A nested builder is unwrapped to its JSONObject so that it is written as an object and
        // not as its text.
        if (value instanceof JsonBuilder) {
            value = ((JsonBuilder) value).jsonObject;
        }
        if (value != null) {
            try {
                // A key put twice keeps the last value.
                jsonObject.put(key, value);
            } catch (Throwable e) {
                CommonLog.e("safeThrowable", e);
            }
        }
        return this;
    }

    @NonNull
    public JsonBuilder appendCollectionString(@NonNull String key, @Nullable Collection<String> values) {
        JSONArray array = new JSONArray();
        // A null collection still writes an empty array under the key.
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        return append(key, array);
    }

    @NonNull
    public JsonBuilder appendCollectionJsonBuilder(@NonNull String key, @Nullable Collection<JsonBuilder> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (JsonBuilder value : values) {
                array.put(value.jsonObject);
            }
        }
        return append(key, array);
    }

    @NonNull
    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
