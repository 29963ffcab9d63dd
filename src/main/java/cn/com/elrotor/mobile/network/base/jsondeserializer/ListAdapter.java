/*
 * Gson deserializer that turns any non-array JSON value into an empty list and logs it, so list
 * fields never fail on a wrong type.
 */
package cn.com.elrotor.mobile.network.base.jsondeserializer;

import android.util.Log;

import cn.com.elrotor.mobile.base.util.GsonUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ListAdapter implements JsonDeserializer<List<?>> {
    @Override
    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null is not an array either, so it also yields an empty list; the log line reads
        // "null" for it.
        if (!json.isJsonArray() || json.isJsonNull()) {
                Log.e("CustomJsonDeserializer", json.isJsonNull() ? "null" : json.toString() + " is not array.");
            return Collections.emptyList();
        }
        // Arrays are passed with the requested list type to GsonUtils.fromJson.
        return GsonUtils.fromJson(json, typeOfT);
    }
}
