/*
 * Handles a logout broadcast by clearing stored login data, closing the tracked activities, then
 * opening the login screen.
 */
package com.draroza.manage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draroza.lib_apublic.util.AppActivities;
import com.draroza.lib_apublic.util.CommonUtils;
import com.draroza.manage.activity.LoginActivity;

/**
 * Logout (action com.draroza.manager.FORCE_OFFLINE): the stored login goes, every open screen
 * closes and Login opens.
 */
public class ForceOfflineReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CommonUtils.clearLogin();
        AppActivities.finishAll();
        Intent login = new Intent(context, LoginActivity.class);
        // A receiver's context need not be an activity, and starting an activity from a
        // non-activity context requires this flag.
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(login);
    }
}
