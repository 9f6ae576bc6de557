// Stand-in for the maker's preference helper (com.viterbi.*, not served): strings kept in
// SharedPreferences.
package com.viterbi.common.d;

import android.content.Context;
import android.content.SharedPreferences;

public class f {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public static String b(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void d(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
