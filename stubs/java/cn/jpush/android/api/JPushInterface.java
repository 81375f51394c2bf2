// Stand-in for JPush's JPushInterface, with no push server behind it: init gives the device a
// registration ID of its own (random, kept in the app's preferences) and tells the app's
// JPushMessageReceiver that it registered and is connected; the alias is kept with the ID.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registrationId";
    private static final String KEY_ALIAS = "alias";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, "");
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        if (debugMode) {
            Log.d("JPushInterface", "registered as " + registrationId);
        }
        send(context, new Intent().putExtra("event", "register").putExtra("registrationId", registrationId));
        send(context, new Intent().putExtra("event", "connected").putExtra("connected", true));
    }

    /** The registration ID, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void send(Context context, Intent intent) {
        intent.setAction(JPushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
