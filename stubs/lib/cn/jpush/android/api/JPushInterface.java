// Stand-in for the JPush SDK's JPushInterface (a push service; not served by the registries here
// and not rebuilt): a small replacement with only the members this app calls. It keeps its state
// in the SharedPreferences file "JPushInterface" and logs.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Push registration id, alias and tags kept on the device. */
public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE);
    }

    /** Makes the registration id if there is none yet. */
    public static void init(Context context) {
        Log.i(TAG, "init, registration id " + getRegistrationID(context));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        Log.i(TAG, "setAlias(" + sequence + ") " + alias);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        Log.i(TAG, "setTags(" + sequence + ") " + tags);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType, String extras) {
        Log.i(TAG, "notification opened: msgId=" + msgId + " romType=" + romType + " extras=" + extras);
    }

    /** A random id made on first use and kept afterwards. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
