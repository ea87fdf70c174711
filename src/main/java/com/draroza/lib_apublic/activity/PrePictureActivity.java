/*
 * Full-screen preview of a just-captured photo with back and confirm buttons. start launches it
 * for a result with the photo path, and onCreate wires the buttons and calls loadPicture.
 * loadPicture decodes a reduced bitmap, on first creation rotates it by the display rotation and
 * writes it back over the same file, then shows it. Confirm finishes with result code 100, which
 * the caller reads as acceptance; back finishes with the default result. onDestroy recycles the
 * bitmap.
 */
package com.draroza.lib_apublic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.util.BitmapUtil;

public class PrePictureActivity extends Activity implements View.OnClickListener {
    private ImageView backButton;       //返回
    private ImageView confirmButton;    //完成
    private ImageView imageView;
    private Bitmap bitmap;

    /**
     * context must be an Activity because of the cast; the result reaches that activity's
     * onActivityResult under requestCode.
     */
    public static void start(Context context, String filePath, int requestCode) {
        Intent intent = new Intent(context, PrePictureActivity.class);
        intent.putExtra("filePath", filePath);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_preview_picture_back) {
            finish();
        } else if (v.getId() == R.id.iv_preview_picture_confirm) {
            // No intent is attached, since the caller already knows the path it passed in.
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_picture);

        imageView = this.findViewById(R.id.iv_preview_picture_image);
        backButton = this.findViewById(R.id.iv_preview_picture_back);
        confirmButton = this.findViewById(R.id.iv_preview_picture_confirm);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        //加载图片（重建时文件已转正，不再旋转）
        this.loadPicture(savedInstanceState == null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (this.bitmap != null) {
            // Recycling frees the pixel memory at once; the field is then cleared so nothing draws
            // the recycled bitmap.
            this.bitmap.recycle();
        }
        this.bitmap = null;
    }

    public void loadPicture(boolean rotate) {
        String filePath = this.getIntent().getStringExtra("filePath");

        bitmap = BitmapUtil.compress(filePath, 720, 1280); //加载图片
        // A null result leaves the image view empty and skips the rotation and the save.
        if (bitmap == null) {
            return;
        }

        if (rotate) {
            Matrix matrix = new Matrix();
            // Uses the same angle the camera preview was set to, so the stored image matches what
            // the user saw; e.g. on a display at ROTATION_0 the bitmap is turned 90 degrees.
            matrix.setRotate(TackPictureActivity.getDisplayRotation(this));

            // The true flag filters while transforming; the rotated copy replaces the field, so
            // onDestroy recycles the rotated bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            //压缩后保存到文件
            BitmapUtil.saveBitmapToFile(this.bitmap, 100, filePath, Bitmap.CompressFormat.JPEG);
        }

        imageView.setImageBitmap(bitmap);
    }

}
