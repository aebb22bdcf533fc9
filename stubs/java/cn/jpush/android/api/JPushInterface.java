// Stand-in for the JPush SDK: no push service; the registration id is the system property stub.jpush.registrationId (default "").
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, Object callback) {
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty("stub.jpush.registrationId", "");
    }
}
