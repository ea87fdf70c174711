package com.draroza.lib_apublic.util;

import android.app.Activity;

/**
 * Readies the photo chooser (AvatarPopup) before it opens: the folder its pictures go to must exist, since the
 * camera screen writes the taken picture straight into it.
 */
public class ChooserUtil {

    public static void init(Activity activity) {
        FileUtil.getCacheDir(activity).mkdirs();
    }
}
