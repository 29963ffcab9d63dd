/*
 * Gson deserializer that turns objects, arrays and JSON null into an empty string and logs them.
 */
package cn.com.elrotor.mobile.network.base.jsondeserializer;

import android.util.Log;

import cn.com.elrotor.mobile.base.util.GsonUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringAdapter  implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Numbers and booleans are primitives too, so they pass this check and go to
        // GsonUtils.fromJson.
        if (!json.isJsonPrimitive()) {
                Log.e("CustomJsonDeserializer", json.isJsonNull() ? "null" : json.toString() + " is not string.");
            return "";
        }
        return GsonUtils.fromJson(json, typeOfT);
    }
}
