// Stand-in for JPush (cn.jpush.android.api.JPushInterface): keeps the push alias on the device, no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The alias lives in its own preferences file, so clearing the app's settings leaves it alone. */
public class JPushInterface {

    private static final String PREFS = "jpush_stub";
    private static final String KEY_ALIAS = "alias";

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    /** The alias set last, or null after deleteAlias; for tests to read. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
