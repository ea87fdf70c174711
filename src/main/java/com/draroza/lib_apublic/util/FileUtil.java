package com.draroza.lib_apublic.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.draroza.lib_apublic.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the photo chooser and the web pages: the app's picture folder (in its cache), streams and bitmaps
 * written into it, and files read back whole.
 */
public class FileUtil {

    static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    /** The folder the chosen and taken pictures go to. */
    public static String getCachePath() {
        return getCacheDir(BaseApplication.getInstance()).getPath();
    }

    /** Copies the stream to dir/name and closes it; returns the file's path, or null when it cannot be written. */
    public static String saveStream(String dir, String name, InputStream in) {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap as a JPEG named name into the picture folder. */
    public static File saveToFile(Bitmap bitmap, Context context, String name) {
        File dir = getCacheDir(context);
        dir.mkdirs();
        return BitmapUtil.saveBitmapToFile(bitmap, 90, new File(dir, name).getPath(), Bitmap.CompressFormat.JPEG);
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int count = in.read(data, read, data.length - read);
                if (count < 0) {
                    return null;
                }
                read += count;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
