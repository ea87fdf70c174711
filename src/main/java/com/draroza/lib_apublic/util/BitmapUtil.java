package com.draroza.lib_apublic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures read scaled down to a size and written back to files.
 */
public class BitmapUtil {

    /** The picture at path scaled down (keeping its sides' ratio) to fit maxWidth x maxHeight; null when it is none. */
    public static Bitmap compress(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes the bitmap to path in the format at the quality (0-100); returns the file, or null when it cannot be written. */
    public static File saveBitmapToFile(Bitmap bitmap, int quality, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
