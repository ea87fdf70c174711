// Stand-in for JPush's cn.jpush.android.api.JPushInterface (not served by any registry here): only the
// member the app calls. No push service runs here, so the device has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** The push registration id of this device; "" while it is not registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
