/*
 * Takes a photo with the Camera API into a path given by the caller and returns that path after
 * the user confirms it. onCreate asks for camera permission; on grant a SurfaceView is added,
 * surfaceCreated opens the camera and starts the preview, and surfaceDestroyed releases it.
 * Shutter taps or the camera key start one capture at a time, guarded by capturing.
 * PictureTakenCallback writes the JPEG bytes, restarts the preview and opens PrePictureActivity
 * with request code 1. A result of 100 from it is passed back to the caller with the path in
 * "filePath".
 */
package com.draroza.lib_apublic.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.permissionlib.PermissionActivity;
import com.draroza.lib_apublic.permissionlib.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TackPictureActivity extends PermissionActivity implements SurfaceHolder.Callback, View.OnClickListener, PermissionHelper.PermissionResultListener {
    private String fileName;                //文件名称
    /**
     * Built in onCreate from the "dir" and "fileName" extras; every capture overwrites this same
     * file.
     */
    private String filePath;                //文件路径
    private FrameLayout previewContainer;    //预览容器
    /**
     * Set when takePicture is called and cleared when its callback ends, on error or on restart,
     * so a second capture cannot start while one is pending.
     */
    private boolean capturing;                //是否正在拍照中
    private ImageView backButton;           //返回键
    private ImageView focusButton;          //自动对焦
    private ImageView flashButton;          //闪光灯
    private ImageView exampleImage;         //示例图片
    private ImageView takeButton;           //开始拍照

    private Camera camera;
    /**
     * Scratch copy shared by the settings methods; each reads fresh parameters from the camera,
     * edits them and writes them back.
     */
    private Camera.Parameters cameraParams = null;

    public static void start(Context context, String dir, String fileName, int requestCode) {
        // Passing 0 as exampleResId leaves the example image unset.
        startForResult(context, dir, fileName, 0, requestCode);
    }

    /**
     * context must be an Activity because of the cast; the confirmed path comes back to its
     * onActivityResult under requestCode.
     */
    public static void startForResult(Context context, String dir, String fileName, int exampleResId, int requestCode) {
        Intent intent = new Intent(context, TackPictureActivity.class);
        intent.putExtra("dir", dir);
        intent.putExtra("fileName", fileName);
        intent.putExtra("exampleResId", exampleResId);

        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        super.onPermissionDenied(requestCode, perms);
        // Without the camera there is nothing to show, so a denial closes the screen.
        finish();
    }

    private void requestCameraPermission() {
        //添加相机预览
        this.requestPermission(new PermissionCallback() {

            @Override
            public void onGranted() {
                // The preview surface is added only once permission is held, because
                // surfaceCreated opens the camera straight away.
                addSurfaceView();
            }
        }, R.string.permission_camera, Manifest.permission.CAMERA);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_take_picture_back) {
            this.finish();
            return;
        } else if (v.getId() == R.id.iv_take_picture_flash) {

            // The button's selected state records whether the torch is on; each tap flips both.
            if (v.isSelected()) {
                v.setSelected(false);
                this.turnFlashOff();
            } else {
                v.setSelected(true);
                this.turnFlashOn();
            }
            return;
        } else if (v.getId() == R.id.iv_take_picture_focus) {
            if (camera != null) {
                this.autoFocus();
            }
            return;
        } else if (v.getId() == R.id.iv_take_picture_take) {
            // Ignored before the camera is open or while an earlier capture is still pending.
            if (camera != null && !capturing) {
                capturing = true;   //正在拍照中

                camera.takePicture(null, null, new PictureTakenCallback());
            }
            return;
        }
    }

    /**
     * Maps the display rotation to degrees for Camera.setDisplayOrientation and for the bitmap
     * rotation in PrePictureActivity, as (90 minus the display angle) mod 360: ROTATION_0 gives
     * 90, ROTATION_90 gives 0, ROTATION_180 gives 90 - 180 = -90, wrapped to 270, and ROTATION_270
     * gives 180.
     */
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 90;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            //从预览图片进入，确定后返回文件路径
            case 1:
                // 100 is the result PrePictureActivity sets on confirm; after back this screen
                // stays open so the user can take the photo again.
                if (resultCode == 100) {
                    Intent intent = new Intent();
                    intent.putExtra("filePath", filePath);
                    setResult(100, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 自动聚焦，回调参数表示是否对焦成功
     */
    private void autoFocus() {
        if (camera == null) return;
        // Switches to AUTO mode for a single focus run; on success the run is cancelled and
        // continuous-picture focus is set, except on one device model, which is kept in AUTO. A
        // failed run leaves AUTO set.
        cameraParams = camera.getParameters();
        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(cameraParams);
        camera.autoFocus(new Camera.AutoFocusCallback() {

            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    camera.cancelAutoFocus();
                    if (!Build.MODEL.equals("KORIDY H30")) {
                        cameraParams = camera.getParameters();
                        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//连续对焦
                        camera.setParameters(cameraParams);
                    } else {
                        cameraParams = camera.getParameters();
                        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        camera.setParameters(cameraParams);
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //触屏后定位对焦
            this.autoFocus();
        }

        // Returning true consumes every touch; only ACTION_DOWN starts a focus run.
        return true;
    }

    /**
     * 拍照
     */
    private final class PictureTakenCallback implements Camera.PictureCallback {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The order matters: the file is written first, the preview is restarted because it
            // stops after a capture, then the preview screen opens and capturing is cleared. Any
            // exception also clears capturing so the shutter works again.
            try {
                //数据保存到文件系统
                saveImage(data);

                Toast.makeText(getApplicationContext(), "拍照成功", Toast.LENGTH_SHORT).show();

                //重新打开预览图
                camera.startPreview();

                //拍照完成后自动打开预览窗口
                openPrePicture();

                //允许重新拍照
                capturing = false;
            } catch (Exception e) {
                e.printStackTrace();
                capturing = false;
            }
        }
    }

    @Override
    protected void onRestart() {
        // Clears the flag whenever the screen returns from being stopped, such as after
        // PrePictureActivity closes.
        super.onRestart();

        //允许重新拍照
        capturing = false;
    }

    /**
     * 允许重新拍照时拍照
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Repeat count 0 means holding the key takes only one photo; the event is still passed
            // to the superclass afterwards.
            if (camera != null && event.getRepeatCount() == 0 && !capturing) {
                capturing = true;   //正在拍照中

                camera.takePicture(null, null, new PictureTakenCallback());
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate and setContentView so the window is laid out
        // full-screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tack_picture);
        //初始化控制
        this.previewContainer = this.findViewById(R.id.fl_container);
        this.backButton = this.findViewById(R.id.iv_take_picture_back);
        this.focusButton = this.findViewById(R.id.iv_take_picture_focus);
        this.flashButton = this.findViewById(R.id.iv_take_picture_flash);
        this.exampleImage = this.findViewById(R.id.iv_take_picture_example);
        this.takeButton = this.findViewById(R.id.iv_take_picture_take);
        this.backButton.setOnClickListener(this);
        this.focusButton.setOnClickListener(this);
        this.flashButton.setOnClickListener(this);
        this.takeButton.setOnClickListener(this);

        //请求权限
        this.requestCameraPermission();

        //文件名称、路径
        this.fileName = this.getIntent().getStringExtra("fileName");
        this.filePath = this.getIntent().getStringExtra("dir") + File.separator + fileName;
        int exampleResId = this.getIntent().getIntExtra("exampleResId", 0);
        // 0 means no example image, so the layout's own content stays.
        if (exampleResId != 0) {
            this.exampleImage.setImageResource(exampleResId);
        }
    }

    /**
     * 关闭闪光灯
     */
    public void turnFlashOff() {
        if (camera == null) return;
        cameraParams = camera.getParameters();
        cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(cameraParams);
    }

    /**
     * 打开闪光灯
     */
    public void turnFlashOn() {
        if (camera == null) return;
        cameraParams = camera.getParameters();
        // TORCH keeps the light on continuously, during preview as well as capture.
        cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(cameraParams);
    }

    /**
     * 获取摄像头权限，添加预览view
     */
    private void addSurfaceView() {
        SurfaceView surfaceView = new SurfaceView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(lp);
        previewContainer.addView(surfaceView);
        // Push-buffer type is needed by camera previews on old Android versions and is ignored on
        // newer ones.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the screen awake while the preview surface is shown.
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //打开相机
        this.openCamera();

        try {
            // openCamera has already started the preview; failures here are only logged, leaving
            // the screen without a preview.
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(getDisplayRotation(this));
            camera.startPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            // Runs a focus each time the surface gets a size, e.g. after its first layout.
            autoFocus();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera when the surface goes away so other apps can use it; a new surface
        // reopens it through surfaceCreated.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera; an already open
            // camera is reused.
            camera = Camera.open();
        }

        cameraParams = camera.getParameters();

        //1.设置预览大小
        this.setPreviewSize();

        //2.设置图片大小
        this.setPictureSize();

        cameraParams.setPictureFormat(PixelFormat.JPEG);
        cameraParams.setJpegQuality(100);

        // Preview size, picture size, format and quality are all applied in this one setParameters
        // call.
        camera.setParameters(cameraParams);

        camera.setDisplayOrientation(getDisplayRotation(this));
        camera.startPreview();

        //取消自动对焦
        camera.cancelAutoFocus();
    }

    /**
     * 设置预览大小
     */
    private void setPreviewSize() {
        // Starts from the first listed size and takes any size at least as wide and as tall as the
        // current pick; e.g. 640x480, 1920x1080, 1280x720 gives 1920x1080, while 1920x1080 then
        // 1440x1440 keeps 1920x1080 because 1440 is narrower. At least one supported size is
        // required.
        List<Camera.Size> list = cameraParams.getSupportedPreviewSizes();

        //设置预览大小
        int width = 0;
        int height = 0;

        if (list.size() > 1) {
            width = list.get(0).width;
            height = list.get(0).height;

            for (Camera.Size size : list) {
                if (size.width >= width && size.height >= height) {
                    width = size.width;
                    height = size.height;
                }
            }
        } else {
            width = list.get(0).width;
            height = list.get(0).height;
        }

        cameraParams.setPreviewSize(width, height);
    }

    /**
     * 设置图片大小
     */
    private void setPictureSize() {
        // Same selection rule as setPreviewSize, applied to the supported picture sizes.
        List<Camera.Size> list = cameraParams.getSupportedPictureSizes();

        //设置图片大小
        int width = 0;
        int height = 0;

        if (list.size() > 1) {
            width = list.get(0).width;
            height = list.get(0).height;

            for (Camera.Size size : list) {
                if (size.width >= width && size.height >= height) {
                    width = size.width;
                    height = size.height;
                }
            }
        } else {
            width = list.get(0).width;
            height = list.get(0).height;
        }

        cameraParams.setPictureSize(width, height);
    }

    public void saveImage(byte[] data) throws IOException {
        //输出文件
        File file = new File(filePath);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(data);
        }
    }

    private void openPrePicture() {
        // Request code 1 matches the case handled in onActivityResult.
        PrePictureActivity.start(this, this.filePath, 1);
    }
}
