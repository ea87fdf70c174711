package com.draroza.lib_apublic.util;

import android.app.Activity;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * Pictures shown from a URL, and pictures a web page hands over as base64 text written to files.
 */
public class ImageFileUtils {

    private static final ImageFileUtils instance = new ImageFileUtils();

    public static ImageFileUtils getInstance() {
        return instance;
    }

    public void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    /** Readies the folder the handed-over pictures are written to. */
    public static void init() {
        new File(FileUtil.getCachePath()).mkdirs();
    }

    /** Writes the base64 picture (plain or a "data:" URL) to a file; null when there is none or it is no base64. */
    public static File decodeToFile(Activity activity, String base64) {
        if (StringUtils.isEmpty(base64)) {
            return null;
        }
        byte[] data;
        try {
            data = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String path = FileUtil.saveStream(FileUtil.getCacheDir(activity).getPath(), "share_" + System.currentTimeMillis() + ".jpg",
                new ByteArrayInputStream(data));
        return path == null ? null : new File(path);
    }
}
