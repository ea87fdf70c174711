/*
 * Checks the shared photo screens under Robolectric: the camera screen with its permission
 * request, flash, focus and capture, the preview screen that confirms or retakes a picture, and
 * the photo pager with a single-photo popup. Robolectric's Camera and SurfaceView shadows act as
 * the hardware, and the test reads the screen's camera through reflection. Pictures are JPEG files
 * that WebTest.jpeg writes into FileUtil's cache path. Result code 100 carries a confirmed path
 * from the preview back to the camera and from the camera to its caller.
 */
package com.draroza.test;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.draroza.lib_apublic.R;
import com.draroza.lib_apublic.activity.LookPhotoActivity;
import com.draroza.lib_apublic.activity.PrePictureActivity;
import com.draroza.lib_apublic.activity.TackPictureActivity;
import com.draroza.lib_apublic.util.FileUtil;
import com.draroza.lib_apublic.widget.ShowPhotoPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import static com.draroza.test.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W2 camera and preview (Robolectric's camera shadow is the device), W3 photo pager and photo popup. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the camera for car.jpg in the cache path, checks that CAMERA was the permission asked
     * for, grants it only when grant is PERMISSION_GRANTED, then delivers the answer with the
     * screen's own request code and drains the looper so the screen reacts before the test goes
     * on.
     */
    private TackPictureActivity openCamera(int grant) {
        Intent intent = new Intent(app, TackPictureActivity.class).putExtra("dir", FileUtil.getCachePath()).putExtra("fileName", "car.jpg");
        // The directory has to exist before the screen starts, so that a capture can write car.jpg
        // into it.
        new File(FileUtil.getCachePath()).mkdirs();
        TackPictureActivity camera = Robolectric.buildActivity(TackPictureActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        }
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grant});
        ShadowLooper.idleMainLooper();
        return camera;
    }

    @Test
    public void cameraPreviewsFlashesFocusesTakesAndConfirms() {
        TackPictureActivity camera = openCamera(PackageManager.PERMISSION_GRANTED);
        SurfaceView preview = (SurfaceView) ((FrameLayout) camera.findViewById(R.id.fl_container)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback is what starts the preview in this
        // test.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The screen's private camera field is read so the test can check the shadow's state and
        // the parameters the screen set.
        Camera device = ReflectionHelpers.getField(camera, "camera");
        assertTrue(shadowOf(device).isPreviewing());
        assertEquals(640, device.getParameters().getPreviewSize().width);

        // Each click on the flash view toggles it, first to torch and selected, then back to off.
        click(camera, R.id.iv_take_picture_flash);
        assertTrue(camera.findViewById(R.id.iv_take_picture_flash).isSelected());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, device.getParameters().getFlashMode());
        click(camera, R.id.iv_take_picture_flash);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, device.getParameters().getFlashMode());
        click(camera, R.id.iv_take_picture_focus);
        assertTrue(shadowOf(device).hasRequestedAutoFocus());

        // A capture must toast, write car.jpg and start PrePictureActivity for a result with that
        // path in filePath.
        click(camera, R.id.iv_take_picture_take);
        assertEquals("拍照成功", ShadowToast.getTextOfLatestToast());
        String path = FileUtil.getCachePath() + File.separator + "car.jpg";
        assertTrue(new File(path).exists());
        Intent previewScreen = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(PrePictureActivity.class.getName(), previewScreen.getComponent().getClassName());
        assertEquals(path, previewScreen.getStringExtra("filePath"));

        // retake: the preview closes without a result and the camera stays; confirm: the path goes back
        shadowOf(camera).receiveResult(previewScreen, Activity.RESULT_CANCELED, null);
        assertTrue(!camera.isFinishing());
        // Result 100 from the preview makes the camera finish with 100 and pass the same path
        // back.
        shadowOf(camera).receiveResult(previewScreen, 100, null);
        assertTrue(camera.isFinishing());
        assertEquals(100, shadowOf(camera).getResultCode());
        assertEquals(path, shadowOf(camera).getResultIntent().getStringExtra("filePath"));
    }

    @Test
    public void cameraClosesWhenThePermissionIsDenied() {
        // A denied permission must close the camera and toast the permission text.
        TackPictureActivity camera = openCamera(PackageManager.PERMISSION_DENIED);
        assertTrue(camera.isFinishing());
        assertEquals(app.getString(R.string.permission_camera), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewShowsThePictureTurnedUprightAndConfirmsOrRetakes() throws Exception {
        // The file starts out 400 wide and 300 tall.
        File picture = WebTest.jpeg(new File(FileUtil.getCachePath(), "pre.jpg"), 400, 300);
        Intent intent = new Intent(app, PrePictureActivity.class).putExtra("filePath", picture.getPath());
        // turning the device recreates the screen: the picture saved upright is not turned again
        PrePictureActivity retake = Robolectric.buildActivity(PrePictureActivity.class, intent).setup().recreate().get();
        assertNotNull(((ImageView) retake.findViewById(R.id.iv_preview_picture_image)).getDrawable());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding only the bounds shows the saved file is now 300 by 400, so it was turned once;
        // turning it again after recreate would have given 400 by 300.
        BitmapFactory.decodeFile(picture.getPath(), bounds);
        assertEquals(300, bounds.outWidth);
        assertEquals(400, bounds.outHeight);
        click(retake, R.id.iv_preview_picture_back);
        assertTrue(retake.isFinishing());
        // Back closes the preview with RESULT_CANCELED, the answer the camera test treats as a
        // retake.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(retake).getResultCode());

        PrePictureActivity confirm = Robolectric.buildActivity(PrePictureActivity.class, intent).setup().get();
        click(confirm, R.id.iv_preview_picture_confirm);
        assertTrue(confirm.isFinishing());
        // Confirm returns 100, the code the camera screen passes on together with the path.
        assertEquals(100, shadowOf(confirm).getResultCode());
    }

    @Test
    public void photoPagerOpensAtThePositionAndPopupShowsOnePhoto() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(WebTest.jpeg(new File(FileUtil.getCachePath(), "p1.jpg"), 60, 40).getPath());
        photos.add(WebTest.jpeg(new File(FileUtil.getCachePath(), "p2.jpg"), 40, 60).getPath());
        // Two photos of different shapes, with the pager asked to open at index 1.
        Intent intent = new Intent(app, LookPhotoActivity.class).putStringArrayListExtra("imgPathList", photos).putExtra("position", 1);
        LookPhotoActivity look = Robolectric.buildActivity(LookPhotoActivity.class, intent).setup().get();
        ViewPager pager = look.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The image loads after setup, so the test waits until a page holds a drawable.
        assertTrue(TestSupport.idleUntil(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null));

        // The popup is built directly with the first path; rl_close must dismiss it.
        ShowPhotoPopup popup = new ShowPhotoPopup(look, photos.get(0));
        popup.show();
        ImageView photo = popup.getContentView().findViewById(R.id.iv_advertising);
        assertTrue(TestSupport.idleUntil(() -> photo.getDrawable() != null));
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rl_close).performClick();
        assertTrue(!popup.isShowing());

        click(look, R.id.iv_back);
        assertTrue(look.isFinishing());
    }
}
