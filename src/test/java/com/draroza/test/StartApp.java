package com.draroza.test;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.draroza.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The start command (not part of the test runs): the stand-in server, then the app launched from the manifest's
 * launcher as the host does it. It grants the permissions each screen asks for, as a user would, follows the
 * screens the app opens itself and leaves a screenshot of each in target/screens/, then ends.
 * Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        File screens = new File("target/screens");
        screens.mkdirs();
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            assertNotNull("no launcher activity in the manifest", launcher);
            launch.setClassName(app, launcher.activityInfo.name);
            Intent next = launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            while (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                grantAsked(app, activity);
                runFor(1000);
                shoot(activity, new File(screens, screen.getSimpleName().replace("Activity", "").toLowerCase() + ".png"));
                System.out.println("start: " + screen.getName() + (activity.isFinishing() ? " (finished)" : ""));
                next = null;
                for (int waited = 0; next == null && waited < 10000; waited += 25) {
                    next = shadowOf(app).getNextStartedActivity();
                    if (next == null || next.getComponent() == null) {
                        next = null;
                        runFor(25);
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app run for the given time: the main looper's clock goes on and replies from other threads arrive. */
    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 25) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    /** Answers the screen's permission request the way a user who allows everything does. */
    private static void grantAsked(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    private static void shoot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
