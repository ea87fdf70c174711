package com.draroza.lib_apublic.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page through the system share sheet: its title, text and address as one text.
 */
public class ShareUtil {

    public static void share(Activity activity, String title, String content, String url) {
        share(activity, title, content, url, null);
    }

    /** chooserTitle: the share sheet's title, null for the usual one. */
    public static void share(Activity activity, String title, String content, String url, String chooserTitle) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, content, url}) {
            if (!StringUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, chooserTitle == null ? "分享到" : chooserTitle));
    }
}
