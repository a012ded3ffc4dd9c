/*
 * Converts org.json trees into plain Java collections and decodes the payload part of an ID token
 * into a claims map. The two converters call each other, so the nesting depth of the input becomes
 * the recursion depth.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    public static final Logger3 LOG = new Logger3("JSONParser");

    /**
     * Nested arrays become ArrayLists and nested objects become JsonMaps, while other elements,
     * including JSONObject.NULL, are added unchanged.
     */
    public static ArrayList jsonArrayToList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object obj = array.get(i);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            list.add(obj);
        }
        return list;
    }

    // Decodes the payload (second part) of an ID token into a map.
    public static Map decodeIdToken(String str) {
        CommonUtils.checkNotEmpty(str);
        TokenMatcher matcher = new TokenMatcher();
        List parts = new Pattern2(new TypedDelegate(matcher, 5)).split(str);
        // A token with fewer than two parts has no payload, so an empty map is returned instead of
        // failing.
        if (parts.size() < 2) {
            LOG.log("Invalid idToken");
            return new HashMap();
        }
        String payload = (String) parts.get(1);
        try {
            // The decoded bytes are read as UTF-8 JSON, and an empty payload makes parseJsonMap
            // return null, which is replaced by an empty map.
            Map claims = parseJsonMap(new String(payload == null ? null : Base64.decode(payload, 11), "UTF-8"));
            return claims != null ? claims : new HashMap();
        } catch (UnsupportedEncodingException e) {
            LOG.log("Unable to decode token");
            return new HashMap();
        }
    }

    public static JsonMap parseJsonMap(String str) {
        // Null or empty input yields null rather than an exception.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(str);
            if (object != JSONObject.NULL) {
                return jsonObjectToMap(object);
            }
            return null;
        } catch (Exception e) {
            throw new JsonParsingException(e);
        }
    }

    /**
     * Each value is converted the same way jsonArrayToList converts elements, then stored under
     * its key.
     */
    public static JsonMap jsonObjectToMap(JSONObject object) throws JSONException {
        JsonMap map = new JsonMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object obj = object.get(next);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            map.put(next, obj);
        }
        return map;
    }
}
