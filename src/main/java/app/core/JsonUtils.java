/*
 * Compares JSON values structurally. jsonEquals recurses through JSONObject and JSONArray,
 * comparing objects by key set and per-key value regardless of key order, arrays element by
 * element in order, and any other pair, including mixed kinds, with equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    static {
        Pattern.compile("\\\\.");
        Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    }

    public static boolean jsonEquals(Object first, Object second) {
        boolean keyEqual;
        boolean itemEqual;
        // Two nulls match; exactly one null never does.
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if ((first instanceof JSONObject) && (second instanceof JSONObject)) {
            JSONObject object = (JSONObject) first;
            JSONObject otherObject = (JSONObject) second;
            // Equal lengths plus every key of the first present in the second means the key sets
            // are identical.
            if (object.length() != otherObject.length()) {
                return false;
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (!otherObject.has(next)) {
                    return false;
                }
                try {
                    Intrinsics.checkNotNull(next);
                    keyEqual = jsonEquals(object.get(next), otherObject.get(next));
                } catch (JSONException e) {
                    keyEqual = false;
                }
                if (!keyEqual) {
                    return false;
                }
            }
        } else if ((first instanceof JSONArray) && (second instanceof JSONArray)) {
            JSONArray array = (JSONArray) first;
            JSONArray otherArray = (JSONArray) second;
            if (array.length() != otherArray.length()) {
                return false;
            }
            int i = 0;
            // Order matters here: [1,2] and [2,1] fail at index 0, while {"a":1,"b":2} and
            // {"b":2,"a":1} match.
            while (i < array.length()) {
                try {
                    itemEqual = jsonEquals(array.get(i), otherArray.get(i));
                } catch (JSONException e) {
                    itemEqual = false;
                }
                if (!itemEqual) {
                    return false;
                }
                i++;
            }
        } else {
            // An object paired with an array, or any non-container pair, lands here and is decided
            // by equals.
            return first.equals(second);
        }
        return true;
    }
}
