/*
 * Converts lists to JSON text and back with one shared Gson, passing the text to f.d under a key
 * and reading it back from f.b by that same key.
 */
package com.prilania.base.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.d.f;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {

    private static Gson gson = new Gson();

    public static final String KEY_WALLPAPER_PHONE = "KEY_WALLPAPER_PHONE";
    public static final String KEY_WALLPAPER_COMPUTER = "KEY_WALLPAPER_COMPUTER";


    public static final <T> List<T> getList(Context context,String key, Class<T> clazz) {
        String json = f.b(context,key);
        // Built from clazz, so Gson builds instances of clazz rather than generic maps.
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        List<T> result = gson.fromJson(json, type);
        // Gson returns null for null input, so callers get an empty list rather than null.
        return result == null ? new ArrayList<>() : result;
    }

    public static final boolean setList(Context context,String key, List list) {
        f.d(context,key, gson.toJson(list));
        // Returns true unconditionally, so the result never reports whether f.d succeeded.
        return true;
    }
}
